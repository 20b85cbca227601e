/*
 * Connects a custom control layout to a YouTube player, turning taps on play, pause, skip, speed,
 * settings and the seek bar into player calls. As a player listener, it also updates those same
 * views from state, second and duration events. The constructor attaches a YouTubePlayerTracker to
 * the player and binds the views. Later callbacks write playerState, currentPosition and
 * totalDuration, which the click handlers read to work out seek targets. Until onVideoDuration has
 * fired, totalDuration is 0, so every seek or progress value that scales by it is computed from
 * zero.
 */
package com.elririo.srclass.screens.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.elririo.srclass.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CustomPlayerUiController extends AbstractYouTubePlayerListener {

    private final Context context;
    private final YouTubePlayerTracker playerTracker;
    private final YouTubePlayer youTubePlayer;
    private LinearLayout remainingLayout;
    private ImageButton playButton;
    private ImageButton pauseButton;
    private Window window;
    private ImageButton rewindButton;
    private ImageButton ffwdButton;
    private View progressbar;
    private TextView playBackTxtv;
    private TextView videoCurrentTimeTextView;
    private TextView videoDurationTextView;
    private SeekBar exoProgress;
    private RelativeLayout layoutControl;
    private RelativeLayout controller_container;
    private LinearLayout controllerLayout2;
    private LinearLayout controllerLayout1;
    /**
     * Last state passed to onStateChange; it is null until the first state event, so before then
     * the skip handlers treat the player as not playing.
     */
    private PlayerConstants.PlayerState playerState;
    /**
     * Seconds from onCurrentSecond and onVideoDuration; both start at 0 and are the only inputs to
     * the skip and seek-bar arithmetic.
     */
    private float currentPosition;
    private float totalDuration;
    private View panel;
    private RelativeLayout root;
    private ImageView settingImgv;
    private TextView positionTxtv;
    private TextView durationTxtv;
    /**
     * True means the control rows are visible; it starts true to match the layout, and
     * changeControllerShow flips it on each tap.
     */
    private Boolean controllerLayoutShown = true;
    private boolean fullscreen = false;
    /**
     * Each entry becomes a menu item with "x" appended. After parsing, it must equal one of the
     * literal branches in setPlaybackRate, or selecting it changes only the label.
     */
    private String[] playbackRates = {"0.25","0.5","1","1.5","2"};
    private String[] resizeMode = {"Fit","Fill","Zoom"};
    private LinearLayout secondaryContainer;
    private final YouTubePlayerView youTubePlayerView;
    private String selectedSetting;
    /**
     * Entries of the settings popup; showSettingOptions only acts on "Quality", matched
     * case-insensitively.
     */
    private String[] settingOptions ={"Quality"};


    /**
     * Stores the collaborators, then registers a tracker so the play and pause handlers can ask
     * for the live player state. customPlayerUi must contain every id that initViews looks up,
     * because a missing view comes back null and the setOnClickListener call on it throws.
     */
    CustomPlayerUiController(Context context, RelativeLayout root, Window window, View customPlayerUi, YouTubePlayer youTubePlayer, YouTubePlayerView youTubePlayerView, LinearLayout secondaryContainer) {
        this.context = context;
        this.window = window;
        this.youTubePlayer = youTubePlayer;
        this.root = root;
        this.youTubePlayerView = youTubePlayerView;
        this.secondaryContainer = secondaryContainer;

        playerTracker = new YouTubePlayerTracker();
        youTubePlayer.addListener(playerTracker);

        initViews(customPlayerUi);

    }

    /**
     * Finds the controls in the inflated layout and installs every click and seek listener, all of
     * which call straight into youTubePlayer.
     */
    private void initViews(View view) {
        controllerLayout1 = view.findViewById(R.id.l1);
        remainingLayout = view.findViewById(R.id.remainingLayout);
        controllerLayout2 = view.findViewById(R.id.ll_video_controller);
        playButton = view.findViewById(R.id.exo_play);
        pauseButton = view.findViewById(R.id.exo_pause);
        durationTxtv = view.findViewById(R.id.exo_duration);
        positionTxtv = view.findViewById(R.id.exo_position);
        exoProgress = view.findViewById(R.id.exo_progress);
        rewindButton = view.findViewById(R.id.exo_rew);
        settingImgv = view.findViewById(R.id.quality);
        ffwdButton = view.findViewById(R.id.exo_ffwd);
        playBackTxtv = view.findViewById(R.id.exo_playback_speed);
        controller_container = view.findViewById(R.id.controller_container);
        layoutControl = view.findViewById(R.id.layoutControl);

        ImageView fullscreenIcon = view.findViewById(R.id.exo_fullscreen_icon);

        playBackTxtv.setOnClickListener(view1 -> showSpeedOptions());

        // Passes the current flag, which changeControllerShow inverts, so each tap on the empty
        // area toggles the controls.
        remainingLayout.setOnClickListener(view1 -> {
            changeControllerShow(controllerLayoutShown);
        });

        settingImgv.setOnClickListener(view1 -> {
            showSettingOptions();
        });

        // Both the play and pause buttons toggle based on the tracker's state rather than on the
        // playerState field, so either one pauses a playing video and starts any other.
        playButton.setOnClickListener(view1 -> {
            if (playerTracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                youTubePlayer.pause();
            } else {
                youTubePlayer.play();
            }
        });

        pauseButton.setOnClickListener(view1 -> {
            if (playerTracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                youTubePlayer.pause();
            } else {
                youTubePlayer.play();
            }
        });

        ffwdButton.setOnClickListener(v -> {
            // Skips 10 seconds ahead, and if that overshoots, lands 3 seconds before the end: at
            // 95 of 100 the target is 105, so 97 is used.
            float duration=currentPosition+10f;
            if (duration>totalDuration)duration=totalDuration-3f;
            youTubePlayer.seekTo(duration);
            // Re-pauses after the seek when the player was not playing, so skipping does not
            // resume a paused video.
            if (playerState!= PlayerConstants.PlayerState.PLAYING){
               youTubePlayer.pause();
            }

        });

        rewindButton.setOnClickListener(v -> {
            // Skips 10 seconds back, clamped at the start: at 4 seconds the target is -6, so 0 is
            // used.
            float duration=currentPosition-10f;
            if (duration<0)duration=0;
            youTubePlayer.seekTo(duration);

            if (playerState!= PlayerConstants.PlayerState.PLAYING){
                youTubePlayer.pause();
            }
        });

        exoProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the programmatic setProgress in onCurrentSecond also
                // triggers this callback and must not seek again. Progress is a percentage, so 25
                // with a 200-second video seeks to 50 seconds.
                if (fromUser) {
                    float newPosition = (float) progress / 100 * totalDuration;
                    youTubePlayer.seekTo(newPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The parameter shadows the field and holds the old value. The two control rows are set to
     * GONE and collapse, while layoutControl is INVISIBLE and keeps its space.
     */
    private void changeControllerShow(Boolean controllerLayoutShown) {
        this.controllerLayoutShown = !controllerLayoutShown;

        if (this.controllerLayoutShown) {
            controllerLayout1.setVisibility(View.VISIBLE);
            controllerLayout2.setVisibility(View.VISIBLE);
            layoutControl.setVisibility(View.VISIBLE);

        } else {
            controllerLayout1.setVisibility(View.GONE);
            controllerLayout2.setVisibility(View.GONE);
            layoutControl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the rates as "0.25x" and so on. On selection, the "x" is stripped and the rest parsed,
     * so "1.5x" becomes 1.5f, which sets both the label and the player rate.
     */
    private void showSpeedOptions() {
        PopupMenu popupMenu = new PopupMenu(context, playBackTxtv);
        Menu menu = popupMenu.getMenu();
        for (String option : playbackRates) {
            menu.add(option + "x");
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (youTubePlayer != null) {

                    String selectedOption = item.getTitle().toString();
                    float rate = Float.parseFloat(selectedOption.replace("x", ""));
                    playBackTxtv.setText(selectedOption);
                    setPlaybackRate(rate);

                }

                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Exact equality works because 0.25, 0.5, 1, 1.5 and 2 are all exactly representable as
     * floats; any other value matches no branch and leaves the player's rate unchanged.
     */
    private void setPlaybackRate(float rate) {


        if (rate == 0.25) {
            youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_0_25);
        } else if (rate == 0.5) {
            youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_0_5);
        } else if (rate == 1) {
            youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_1);
        } else if (rate == 1.5) {
            youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_1_5);
        } else if (rate == 2) {
            youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_2);
        }
    }


    @Override
    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {

        playerState = state;

        if (state == PlayerConstants.PlayerState.PLAYING) {
            // Handle UI changes when the video is playing
            controller_container.setBackgroundColor(Color.TRANSPARENT);
            // Applies a low-alpha black tint over the controls while playing, and clears the
            // container's own background.
            layoutControl.setBackgroundColor(Color.parseColor("#30000000"));
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        } else if (state == PlayerConstants.PlayerState.PAUSED) {
            // Handle UI changes when the video is paused
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);

        }


    }


    /**
     * Builds a popup from settingOptions anchored on the settings icon; choosing Quality opens a
     * second popup from changeQuality.
     */
    public void showSettingOptions() {
        PopupMenu popupMenu = new PopupMenu(context, settingImgv, R.style.MyPopupMenu);
        Menu menu = popupMenu.getMenu();
        List<String> settingList = Arrays.asList(settingOptions);
        if (settingList.size() != 0) {
            for (String option : settingList) {
                menu.add(option);
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    selectedSetting = item.getTitle().toString();

                    if (youTubePlayer != null) {
                        if (selectedSetting.equalsIgnoreCase("Quality")) {
                            changeQuality();
                        }
                    }

                    return false;
                }
            });
            popupMenu.show();
        }

    }

    /**
     * Offers fixed quality labels under the settings icon; choosing any entry pauses and then
     * immediately resumes the player.
     */
    private void changeQuality() {
        PopupMenu popupMenu = new PopupMenu(context, settingImgv, R.style.MyPopupMenu);
        Menu menu = popupMenu.getMenu();
        List<String> qualityOption=new ArrayList<String>(Arrays.asList(
                "240p",
                "360p",
                "480p",
                "720p",
                "1080p"

        ));

        if (qualityOption.size() != 0) {
            for (String option : qualityOption) {
                menu.add(option);
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    youTubePlayer.pause();
                    youTubePlayer.play();

                    return false;
                }
            });
            popupMenu.show();
        }

    }

    @Override
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
    }

    @Override
    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
        // Stores the position for the skip buttons and shows it as text. The seek bar is set to
        // the percentage played, so second 30 of 120 gives progress 25.
        this.currentPosition = second;
        positionTxtv.setText(convertDuration(second));

        float progress = (second / totalDuration) * 100;
        exoProgress.setProgress((int) progress);
        // Within 2 seconds of the end, for example 118.5 of 120, it shows the full duration,
        // rewinds to 0 and pauses, so playback stops at the start instead of running out.
        if (second >= totalDuration - 2) {
            positionTxtv.setText(convertDuration(this.totalDuration));
            youTubePlayer.seekTo(0f);

            youTubePlayer.pause();
        }
    }

    @Override
    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
        // Sets the scale used by the seek-bar, skip and end-of-video arithmetic, and shows the
        // total length.
        this.totalDuration = duration;
        durationTxtv.setText(convertDuration(duration));

    }

    /**
     * Splits seconds into hours, minutes and seconds by truncation; the hour field appears only
     * when non-zero. For example, 125 gives "02:05" and 3725 gives "1:02:05".
     */
    public static String convertDuration(double val) {
        int hrs = (int) (val / 3600);
        int min = (int) ((val % 3600) / 60);
        int sec = (int) (val % 60);

        if (hrs == 0) {
            return String.format("%02d:%02d", min, sec);
        } else {
            return String.format("%d:%02d:%02d", hrs, min, sec);
        }

    }
}
