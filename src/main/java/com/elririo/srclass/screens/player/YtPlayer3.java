/*
 * Hosts a YouTube player view, hides the IFrame's built-in controls and, once the player is ready,
 * installs the library's default control UI and starts one fixed video. The view follows the
 * activity lifecycle, so it is driven by the activity's start, stop and destroy.
 */
package com.elririo.srclass.screens.player;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.elririo.srclass.R;

public class YtPlayer3 extends AppCompatActivity {
    private YouTubePlayerView youTubePlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_player3);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        initYouTubePlayerView();
    }

    private void initYouTubePlayerView() {
        // Registering the view as a lifecycle observer lets it pause and release the player
        // together with the activity.
        getLifecycle().addObserver(youTubePlayerView);

        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            // Runs only once the player is ready, because the default UI controller needs a live
            // YouTubePlayer to control.
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // using pre-made custom ui
                DefaultPlayerUiController defaultPlayerUiController = new DefaultPlayerUiController(youTubePlayerView, youTubePlayer);


                youTubePlayerView.setCustomPlayerUi(defaultPlayerUiController.getRootView());

                defaultPlayerUiController.showYouTubeButton(false);

                // Loads the video from second 0 if the lifecycle is resumed, and otherwise only
                // cues it so it does not play in the background.
                YouTubePlayerUtils.loadOrCueVideo(
                        youTubePlayer, getLifecycle(),
                        "jVkpnPSxOkM", 0f
                );
            }
        };

        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(0) // hide default controls to show custom UI
                .build();

        // Initializes with these options and the listener, whose onReady carries out all further
        // setup.
        youTubePlayerView.initialize(listener, options);

    }
}
