/*
 * Plays a YouTube video under a custom control overlay and switches between a portrait layout with
 * comments and a fullscreen landscape layout. onCreate finds the views, opens the
 * "VideoQualitySettings" preferences and starts the player. Once the player is ready, it inflates
 * controller_layout3, attaches a CustomPlayerUiController that receives the views, window and
 * player, and loads a fixed video id. fullscreenHandler requests an orientation, and
 * onConfigurationChanged reshapes the window when the new orientation arrives. Video quality is
 * read and written under the "video_quality" key.
 */
package com.elririo.srclass.screens.player

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.elririo.srclass.R

class CYPPlayer : AppCompatActivity() {
    lateinit var youTubePlayerView: YouTubePlayerView
    lateinit var root: RelativeLayout
    lateinit var secondaryContainer: LinearLayout
    lateinit var commentLayout: LinearLayout
    /**
     * True after fullscreenHandler last asked for landscape; onConfigurationChanged does not
     * change it.
     */
    var fullscreen = false
    private lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cypplayer)

        youTubePlayerView = findViewById(R.id.youtube_player_view)
        root = findViewById(R.id.root)
        secondaryContainer = findViewById(R.id.secondaryContainer)
        commentLayout = findViewById(R.id.linearLayout2)

        sharedPreferences = getSharedPreferences("VideoQualitySettings", Context.MODE_PRIVATE)

        playFirstVideo("")

    }

    private fun playFirstVideo(videoId: String) {
        // Registers the player view as a lifecycle observer so it follows the activity's lifecycle
        // events.
        lifecycle.addObserver(youTubePlayerView)
        val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val customPlayerUi: View = youTubePlayerView.inflateCustomPlayerUi(R.layout.controller_layout3)
                youTubePlayer.addListener(
                    CustomPlayerUiController(
                        this@CYPPlayer,
                        root,
                        window,
                        customPlayerUi,
                        youTubePlayer,
                        youTubePlayerView,
                        secondaryContainer)
                )
                // Plays at once if the lifecycle is resumed, otherwise only cues the video; either
                // way it starts at 0 seconds.
                youTubePlayer.loadOrCueVideo(lifecycle, "pX0jXyuj7QE", 0f)
            }
        }
        // controls(0) hides the player's built-in controls, so only the inflated custom UI drives
        // playback.
        val options = IFramePlayerOptions.Builder().controls(0).build()
        youTubePlayerView.initialize(listener, options)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the comment area, hides the navigation bar in sticky immersive mode,
        // sets the fullscreen window flag and stretches the player to fill the root.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            commentLayout.visibility = View.GONE
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            youTubePlayerView.layoutParams = layoutParams
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait undoes the landscape steps: the player wraps its content again, and the
            // comments and system bars come back.
            youTubePlayerView.wrapContent()
            commentLayout.visibility = View.VISIBLE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Example: with fullscreen false, a call requests landscape and sets it to true; the next call
     * requests portrait and sets it back to false.
     */
    fun fullscreenHandler(v: View) {
        requestedOrientation =
            if (fullscreen) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        fullscreen = !fullscreen
    }

    fun doNothing(v: View) {

    }

    private fun getVideoQualityFromStorage(): String {
        // Returns "auto1" when no quality has been saved yet.
        return sharedPreferences.getString("video_quality", "auto1") ?: "auto2"
    }

    /**
     * apply() writes to disk in the background, but the new value can be read from memory right
     * away.
     */
    private fun setVideoQualityToStorage(videoQuality: String) {
        sharedPreferences.edit().putString("video_quality", videoQuality).apply()
    }
}
