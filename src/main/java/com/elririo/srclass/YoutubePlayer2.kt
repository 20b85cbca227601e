/*
 * Plays a YouTube video in an embedded web player: the video id arrives in the "vId" intent extra,
 * initPlayer loads the embed page for it, and a loading overlay covers the player until the page
 * reports it has finished. The activity forwards its lifecycle to YTubePlayerView through pause,
 * resume, stop loading and destroy. On rotation to portrait it leaves full screen, shows the
 * action bar and lets the system choose the orientation again. Every lateinit view must be
 * assigned before any lifecycle callback touches it.
 */
package com.elririo.srclass

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elririo.srclass.callback.OkCallback
import com.elririo.srclass.yt.YTubePlayerView

class YoutubePlayer2 : AppCompatActivity() {
    private lateinit var linearLayout: RelativeLayout
    private lateinit var youtube_player_loadingOverView: RelativeLayout
    private lateinit var videoTitle: TextView
    private lateinit var youtubePlayerView: YTubePlayerView
    private lateinit var videoId: String
    private lateinit var downloadButton: Button
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_youtube_player2)
        initUI()
        initPlayer()
    }


    override fun onDestroy() {
        super.onDestroy()
        youtubePlayerView.destroy()
    }

    override fun onPause() {
        youtubePlayerView.onPause()
        super.onPause()
    }

    override fun onResume() {
        youtubePlayerView.onResume()
        super.onResume()

    }

    override fun onStop() {
        youtubePlayerView.stopLoading()
        super.onStop()
    }

    private fun initUI() {
        linearLayout = findViewById(R.id.linearLayout)
        youtube_player_loadingOverView = findViewById(R.id.youtube_player_loadingOverView)
        videoTitle = findViewById(R.id.videoTitle)
        youtubePlayerView = findViewById(R.id.youtube_player_view)
        // A missing extra becomes the text "null" here, so the embed URL then ends in null.
        videoId = getIntent().getStringExtra("vId").toString()
        downloadButton = findViewById(R.id.downloadButton)

        // Tapping the overlay only shows a toast; the overlay stays visible and keeps taking taps
        // until the page has loaded.
        youtube_player_loadingOverView.setOnClickListener({
            Toast.makeText(this@YoutubePlayer2, "Please wait", Toast.LENGTH_SHORT).show()
        })
        // Hide the loading overlay shortly after the page has finished loading
        youtubePlayerView.setPageLoadFinishedListener(object : OkCallback {
            override fun onOk() {
                val handler: Handler = Handler()
                // The 2000 ms delay keeps the overlay up two seconds after the page finishes; for
                // example, a page done at 5 s is uncovered at 7 s.
                handler.postDelayed({ youtube_player_loadingOverView.setVisibility(View.GONE) },
                    2000)
            }
        })
    }

    private fun initPlayer() {
        youtubePlayerView.setInstanceOfActivity(this)
        // Clearing cache and history before loading makes the embed page fetch fresh each time.
        youtubePlayerView.clearCache(true)
        youtubePlayerView.clearHistory()
        val url = "https://www.youtube.com/embed/" + videoId
        youtubePlayerView.loadUrl(url)
    }

    /**
     * Called only when the activity handles orientation changes itself; otherwise the activity is
     * recreated instead.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortrait()
        }
    }

    private fun setPortrait() {
        youtubePlayerView.hideFullScreen()


        linearLayout.requestLayout()

        // The null check together with the catch means a missing action bar is skipped and the
        // layout is left as it is.
        try {
            if (supportActionBar != null) {
                supportActionBar!!.show()
            }
        } catch (ignored: Exception) {
        }

        // UNSPECIFIED lets the system pick the orientation again after leaving full screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    private fun setLandscape() {
    }
}
