/*
 * Hosts a YouTube player view tied to the activity lifecycle and loads videos into it by id.
 * playFirstVideo registers a listener that keeps the player once it is ready and loads the given
 * video from the start. playVideo reuses that kept player, and rotation updates isFullScreen
 * before calling the full-screen hooks.
 */
package com.elririo.srclass.screens.player

import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.elririo.srclass.R

class YTPlayer : AppCompatActivity() {
    private var isFullScreen = false
    lateinit var youTubePlayerView: YouTubePlayerView
    lateinit var youTubePlayer: YouTubePlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ytplayer)

        // Initialize YouTubePlayerView
        youTubePlayerView = findViewById(R.id.youtube_player_view)
        // As a lifecycle observer the view follows the activity's lifecycle without manual calls.
        lifecycle.addObserver(youTubePlayerView)



        var link = intent.getStringExtra("link").toString()
        playFirstVideo(link)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Handle orientation changes here
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape orientation
            isFullScreen = true
            goToFullScreen()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait orientation
            isFullScreen = false
            returnToNormalScreen()
        }
    }

    fun goToFullScreen(){

    }

    fun returnToNormalScreen(){

    }
    fun isFullScreen(): Boolean {
        return isFullScreen
    }
    /**
     * Only sets the flag; the layout hooks are not called.
     */
    fun setFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
    }
    fun playFirstVideo(videoId: String) {
        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(player: YouTubePlayer) {
                youTubePlayer = player
                // Starts playback at 0 seconds.
                youTubePlayer.loadVideo(videoId, 0f)

            }
        })

    }

    /**
     * Needs onReady from playFirstVideo to have run first; before that, reading the lateinit
     * youTubePlayer throws.
     */
    fun playVideo(videoId: String) {
        youTubePlayer.loadVideo(videoId, 0f)

    }
}
