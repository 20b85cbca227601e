/*
 * Keeps the activity's extraction flow in a ViewModel, publishing its results through LiveData
 * instead of activity fields. extractVideoUrls unhashes the given id and starts YoutubeExtractor.
 * A non-empty result builds a new list, publishes it and sets the stream URL to the first entry.
 * An empty or null result bumps the attempt counter and may retry. Observers read the three values
 * through getters that expose the mutable holders as read-only LiveData.
 */
package com.elririo.srclass;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elririo.srclass.exo.model.YTMedia;
import com.elririo.srclass.util.HashingManager;
import com.elririo.srclass.ytbextractor.VideoMeta;
import com.elririo.srclass.ytbextractor.YoutubeExtractor;
import com.elririo.srclass.ytbextractor.YtFile;

import java.util.ArrayList;
import java.util.List;

public class CYPPlayer2ViewModel extends AndroidViewModel {
    /**
     * The initial value is an empty list, so observers do not see null before the first
     * extraction.
     */
    private final MutableLiveData<List<YTMedia>> videoUrlList = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> videoStreamURL = new MutableLiveData<>();
    /**
     * A successful extraction does not reset this counter; only setAttemptToReload does, so later
     * calls to extractVideoUrls share whatever retry budget is left.
     */
    private final MutableLiveData<Integer> attemptToReload = new MutableLiveData<>(1);

    public CYPPlayer2ViewModel(@NonNull Application application) {
        super(application);
    }

    public void setVideoUrlList(List<YTMedia> videoUrls) {
        videoUrlList.setValue(videoUrls);
    }

    public void setVideoStreamURL(String url) {
        videoStreamURL.setValue(url);
    }

    public void setAttemptToReload(int value) {
        attemptToReload.setValue(value);
    }

    public void incrementAttemptToReload() {
        Integer currentValue = attemptToReload.getValue();
        if (currentValue != null) {
            attemptToReload.setValue(currentValue + 1);
        }
    }

    public void extractVideoUrls(String videoId) {
        // Passes the Application held by AndroidViewModel, since the ViewModel has no activity
        // context of its own.
        YoutubeExtractor youtubeExtractor = new YoutubeExtractor(getApplication());

        youtubeExtractor.setOnAsyncTaskListener(new YoutubeExtractor.OnAsyncTaskListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {

                if (ytFiles != null && ytFiles.size()!= 0) {
                    // Builds a new list for each result instead of changing the published one, so
                    // setValue hands observers a new object.
                    List<YTMedia> newVideoUrlList = new ArrayList<>();
                    // Process the extracted video URLs
                    if (null != ytFiles.get(18)) {
                        YTMedia ytMedia360p = new YTMedia();
                        ytMedia360p.setQualityLabel(ytFiles.get(18).getFormat().getHeight() + "p");
                        ytMedia360p.setExt(ytFiles.get(18).getFormat().getExt());
                        ytMedia360p.setHeight(ytFiles.get(18).getFormat().getHeight());
                        ytMedia360p.setUrl(ytFiles.get(18).getUrl());
                        newVideoUrlList.add(ytMedia360p);
                    }
                    if (null != ytFiles.get(22)) {
                        YTMedia ytMedia720p = new YTMedia();
                        ytMedia720p.setQualityLabel(ytFiles.get(22).getFormat().getHeight() + "p");
                        ytMedia720p.setExt(ytFiles.get(22).getFormat().getExt());
                        ytMedia720p.setHeight(ytFiles.get(22).getFormat().getHeight());
                        ytMedia720p.setUrl(ytFiles.get(22).getUrl());
                        newVideoUrlList.add(ytMedia720p);
                    }
                    if (null != ytFiles.get(37)) {
                        YTMedia ytMedia1080p = new YTMedia();
                        ytMedia1080p.setQualityLabel(ytFiles.get(37).getFormat().getHeight() + "p");
                        ytMedia1080p.setExt(ytFiles.get(37).getFormat().getExt());
                        ytMedia1080p.setHeight(ytFiles.get(37).getFormat().getHeight());
                        ytMedia1080p.setUrl(ytFiles.get(37).getUrl());
                        newVideoUrlList.add(ytMedia1080p);
                    }

                    // Update LiveData with new video URL list and stream URL
                    setVideoUrlList(newVideoUrlList);
                    // An empty list is still published, but the stream URL keeps its previous
                    // value.
                    if (!newVideoUrlList.isEmpty()) {
                        setVideoStreamURL(newVideoUrlList.get(0).getUrl());
                    }

                } else {
                    // Retry extraction if it fails
                    incrementAttemptToReload();

                    if (attemptToReload.getValue() <= 3) {
                        extractVideoUrls(videoId);
                    }
                }
            }
        });

        // Start extraction with unhashed video ID
        youtubeExtractor.start(HashingManager.getUnHashed(videoId));
    }

    // LiveData getters
    public LiveData<List<YTMedia>> getVideoUrlList() {
        return videoUrlList;
    }

    public LiveData<String> getVideoStreamURL() {
        return videoStreamURL;
    }

    public LiveData<Integer> getAttemptToReload() {
        return attemptToReload;
    }
}
