// Stand-in for android-youtube-player's custom-ui YouTubePlayerSeekBar: a SeekBar between the elapsed and total
// time labels. As a YouTubePlayerListener it follows onCurrentSecond/onVideoDuration; when the user lets go of
// the bar it seeks the player that reported those times.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.Locale;

public class YouTubePlayerSeekBar extends LinearLayout implements YouTubePlayerListener {
    private final TextView currentTime;
    private final TextView duration;
    private final SeekBar seekBar;
    private YouTubePlayer player;
    private boolean dragging;

    public YouTubePlayerSeekBar(Context context) {
        this(context, null);
    }

    public YouTubePlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        currentTime = new TextView(context);
        duration = new TextView(context);
        seekBar = new SeekBar(context);
        currentTime.setText(format(0));
        duration.setText(format(0));
        addView(currentTime);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(duration);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                currentTime.setText(format(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                // This seeks the player that last called one of this bar's callbacks, so a release
                // before any callback seeks nothing. The library's bar instead reports the new
                // position to a YouTubePlayerSeekBarListener that its owner sets.
                if (player != null) player.seekTo(bar.getProgress());
            }
        });
    }

    private static String format(float seconds) {
        int s = (int) seconds;
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        player = youTubePlayer;
        if (!dragging) seekBar.setProgress((int) second);
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float seconds) {
        player = youTubePlayer;
        seekBar.setMax((int) seconds);
        duration.setText(format(seconds));
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        player = youTubePlayer;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
    }

    @Override
    public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality quality) {
    }

    @Override
    public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate rate) {
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
    }

    @Override
    public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float loadedFraction) {
        seekBar.setSecondaryProgress((int) (loadedFraction * seekBar.getMax()));
    }

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        seekBar.setProgress(0);
    }

    @Override
    public void onApiChange(YouTubePlayer youTubePlayer) {
    }
}
