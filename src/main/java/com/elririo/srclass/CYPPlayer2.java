/*
 * Plays a video in an embedded player view and, alongside it, asks YoutubeExtractor for direct
 * stream links to the same video. The video id arrives hashed in the "videoId" intent extra and
 * goes through HashingManager.getUnHashed, both for the embed address and for extraction. onCreate
 * prepares a custom toast, loads the player and then starts extraction. The asynchronous callback
 * either fills videoUrlList and sets videoStreamURL, or restarts extraction while attemptToReload
 * allows it. Orientation changes resize the layout that holds the player and show or hide the
 * action bar.
 */
package com.elririo.srclass;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elririo.srclass.exo.model.YTMedia;
import com.elririo.srclass.util.HashingManager;
import com.elririo.srclass.yt.YTubePlayerView;
import com.elririo.srclass.ytbextractor.VideoMeta;
import com.elririo.srclass.ytbextractor.YoutubeExtractor;
import com.elririo.srclass.ytbextractor.YtFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CYPPlayer2 extends AppCompatActivity {

    public String videoStreamURL;
    private RelativeLayout linearLayout;
    /**
     * Starts as an immutable empty list; extractVideoUrls replaces it with a fresh ArrayList
     * before each extraction so the callback can add to it.
     */
    public List<YTMedia> videoUrlList = Collections.emptyList();
    private YTubePlayerView youtubePlayerView;
    private Toast toast;
    private View flashingMobileNumberView;
    /**
     * Counts extraction attempts starting at 1. An empty result re-runs extraction while the count
     * is at most 3: values 1, 2 and 3 each allow a retry, and at 4 the callback only logs, so at
     * most four extractions run.
     */
    int attemptToReload = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cypplayer3);

        LayoutInflater inflater = getLayoutInflater();
        flashingMobileNumberView = inflater.inflate(R.layout.flashing_customtoast, null);
        TextView flashingMobileNumber = flashingMobileNumberView.findViewById(R.id.flashingMobileNumber);
        flashingMobileNumber.setText("5550100000");
        toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(flashingMobileNumberView);

        // Must come after setContentView, because initPlayer looks up linearLayout and the player
        // view in the inflated layout.
        initPlayer();

        extractVideoUrls();
    }

    private void initPlayer() {
        linearLayout = findViewById(R.id.linearLayout);
        youtubePlayerView = findViewById(R.id.youtube_player_view);
        youtubePlayerView.setInstanceOfActivity(CYPPlayer2.this);
        // Appends the unhashed id to the embed path; when the extra is missing, getStringExtra
        // hands null to getUnHashed.
        youtubePlayerView.loadUrl("https://www.youtube.com/embed/" + HashingManager.getUnHashed(getIntent().getStringExtra("videoId")));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != youtubePlayerView) {
            youtubePlayerView.loadUrl("");
        }
    }

    public void setPortrait() {


        // Changing the LayoutParams field alone does not re-measure the view; the requestLayout
        // call that follows makes the new height take effect.
        linearLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize);
        linearLayout.requestLayout();

        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
        } catch (Exception e) {
        }
        // Locks portrait, whereas setLandscape releases the lock with SCREEN_ORIENTATION_USER so
        // the user's rotation setting decides again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setLandscape() {

        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception ignored) {
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        // MATCH_PARENT lets the player container fill its parent, replacing the fixed portrait
        // height taken from the dimension resource.
        linearLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        linearLayout.requestLayout();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources rather than from newConfig; any value
        // other than landscape or portrait leaves the layout unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            setLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortrait();
        }
    }

    public void extractVideoUrls() {

        videoUrlList = new ArrayList<>();

        YoutubeExtractor youtubeExtractor = new YoutubeExtractor(this);

        youtubeExtractor.setOnAsyncTaskListener(new YoutubeExtractor.OnAsyncTaskListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                // Extraction completes asynchronously, so a result that arrives once the activity
                // is finishing or destroyed is dropped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (ytFiles != null && ytFiles.size() != 0) {
                    // SparseArray.get returns null for an absent key, so only the entries keyed
                    // 18, 22 and 37 that exist are added, in that order. The label is the format
                    // height plus "p"; for example, a height of 720 gives "720p".
                    if (null != ytFiles.get(18)) {
                        YTMedia ytMedia360p = new YTMedia();
                        ytMedia360p.setQualityLabel(ytFiles.get(18).getFormat().getHeight() + "p");
                        ytMedia360p.setExt(ytFiles.get(18).getFormat().getExt());
                        ytMedia360p.setHeight(ytFiles.get(18).getFormat().getHeight());
                        ytMedia360p.setUrl(ytFiles.get(18).getUrl());
                        videoUrlList.add(ytMedia360p);
                    }
                    if (null != ytFiles.get(22)) {
                        YTMedia ytMedia720p = new YTMedia();
                        ytMedia720p.setQualityLabel(ytFiles.get(22).getFormat().getHeight() + "p");
                        ytMedia720p.setExt(ytFiles.get(22).getFormat().getExt());
                        ytMedia720p.setHeight(ytFiles.get(22).getFormat().getHeight());
                        ytMedia720p.setUrl(ytFiles.get(22).getUrl());
                        videoUrlList.add(ytMedia720p);
                    }
                    if (null != ytFiles.get(37)) {
                        YTMedia ytMedia1080p = new YTMedia();
                        ytMedia1080p.setQualityLabel(ytFiles.get(37).getFormat().getHeight() + "p");
                        ytMedia1080p.setExt(ytFiles.get(37).getFormat().getExt());
                        ytMedia1080p.setHeight(ytFiles.get(37).getFormat().getHeight());
                        ytMedia1080p.setUrl(ytFiles.get(37).getUrl());
                        videoUrlList.add(ytMedia1080p);
                    }

                    // Runs on the UI thread and takes the first list entry: key 18 when present,
                    // otherwise 22, otherwise 37. An empty list leaves videoStreamURL unchanged.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!videoUrlList.isEmpty()) {
                                videoStreamURL = videoUrlList.get(0).getUrl();
                            }
                        }
                    });

                } else {

                    // Retry the extraction a limited number of times
                    if (attemptToReload<=3){
                        attemptToReload++;

                        // Each retry builds a new extractor and resets videoUrlList to a new empty
                        // list.
                        extractVideoUrls();
                    }else {
                        Log.d("PlayerLog", "onExtractionComplete: "+ ytFiles + videoMeta);
                    }
                }
            }

        });
        youtubeExtractor.start(HashingManager.getUnHashed(getIntent().getStringExtra("videoId")));
    }

}
