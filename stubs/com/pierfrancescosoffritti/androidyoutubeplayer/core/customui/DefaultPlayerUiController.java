// Stand-in for android-youtube-player's custom-ui DefaultPlayerUiController: a control bar for a YouTubePlayerView
// (play/pause button, YouTubePlayerSeekBar, and a button that opens the current video on youtube.com), driven by
// the player's listener callbacks. getRootView() is what the caller hands to setCustomPlayerUi.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class DefaultPlayerUiController {
    private final FrameLayout root;
    private final TextView youTubeButton;
    private boolean playing;
    private String videoId;

    public DefaultPlayerUiController(YouTubePlayerView youTubePlayerView, YouTubePlayer youTubePlayer) {
        Context context = youTubePlayerView.getContext();
        root = new FrameLayout(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.argb(120, 0, 0, 0));
        ImageView playPause = new ImageView(context);
        playPause.setImageResource(android.R.drawable.ic_media_play);
        YouTubePlayerSeekBar seekBar = new YouTubePlayerSeekBar(context);
        youTubeButton = new TextView(context);
        youTubeButton.setText("YouTube");
        youTubeButton.setTextColor(Color.WHITE);
        bar.addView(playPause);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(youTubeButton);
        // The bar is always shown. The library's controller fades its controls out after a tap and
        // also has a fullscreen button, a menu and the video title, none of which exist here.
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        playPause.setOnClickListener(v -> {
            if (playing) youTubePlayer.pause();
            else youTubePlayer.play();
        });
        youTubeButton.setOnClickListener(v -> {
            if (videoId != null) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
            }
        });
        youTubePlayer.addListener(seekBar);
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
                playing = state == PlayerConstants.PlayerState.PLAYING;
                playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }

            @Override
            public void onVideoId(YouTubePlayer player, String id) {
                videoId = id;
            }
        });
    }

    public View getRootView() {
        return root;
    }

    public void showYouTubeButton(boolean show) {
        youTubeButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
