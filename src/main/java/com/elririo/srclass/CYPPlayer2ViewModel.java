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
    private final MutableLiveData<List<YTMedia>> videoUrlList = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> videoStreamURL = new MutableLiveData<>();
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
        YoutubeExtractor youtubeExtractor = new YoutubeExtractor(getApplication());

        youtubeExtractor.setOnAsyncTaskListener(new YoutubeExtractor.OnAsyncTaskListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {

                if (ytFiles != null && ytFiles.size()!= 0) {
                    List<YTMedia> newVideoUrlList = new ArrayList<>();
                    // Process the extracted video URLs
                    if (null != ytFiles.get(18)) {
                        YTMedia ytMediaHD = new YTMedia();
                        ytMediaHD.setQualityLabel(ytFiles.get(18).getFormat().getHeight() + "p");
                        ytMediaHD.setExt(ytFiles.get(18).getFormat().getExt());
                        ytMediaHD.setHeight(ytFiles.get(18).getFormat().getHeight());
                        ytMediaHD.setUrl(ytFiles.get(18).getUrl());
                        newVideoUrlList.add(ytMediaHD);
                    }
                    if (null != ytFiles.get(22)) {
                        YTMedia ytMediaFullHD = new YTMedia();
                        ytMediaFullHD.setQualityLabel(ytFiles.get(22).getFormat().getHeight() + "p");
                        ytMediaFullHD.setExt(ytFiles.get(22).getFormat().getExt());
                        ytMediaFullHD.setHeight(ytFiles.get(22).getFormat().getHeight());
                        ytMediaFullHD.setUrl(ytFiles.get(22).getUrl());
                        newVideoUrlList.add(ytMediaFullHD);
                    }
                    if (null != ytFiles.get(37)) {
                        YTMedia ytMediaFourKHD = new YTMedia();
                        ytMediaFourKHD.setQualityLabel(ytFiles.get(37).getFormat().getHeight() + "p");
                        ytMediaFourKHD.setExt(ytFiles.get(37).getFormat().getExt());
                        ytMediaFourKHD.setHeight(ytFiles.get(37).getFormat().getHeight());
                        ytMediaFourKHD.setUrl(ytFiles.get(37).getUrl());
                        newVideoUrlList.add(ytMediaFourKHD);
                    }

                    // Update LiveData with new video URL list and stream URL
                    setVideoUrlList(newVideoUrlList);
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
