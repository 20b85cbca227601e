package com.elririo.srclass.player

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.elririo.srclass.R
import com.elririo.srclass.YoutubePlayer2
import com.elririo.srclass.screens.player.CYPPlayer
import com.elririo.srclass.screens.player.YTPlayer
import com.elririo.srclass.screens.player.YtPlayer3
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Issue 6, job 4: the other player screens open and load the video they are given. */
@RunWith(RobolectricTestRunner::class)
class OtherPlayersTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(app, type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun eachPlayerLoadsTheVideoItIsGiven() {
        val embed = open(YoutubePlayer2::class.java, "vId" to "M7lc1UVf-VE").findViewById<WebView>(R.id.youtube_player_view)
        assertEquals("https://www.youtube.com/embed/M7lc1UVf-VE", shadowOf(embed).lastLoadedUrl)

        assertEquals("javascript:loadVideo('aqz-KE-bpKQ',0.0)", loadedByIFramePlayer(open(YTPlayer::class.java, "link" to "aqz-KE-bpKQ")))
        assertEquals("javascript:loadVideo('jVkpnPSxOkM',0.0)", loadedByIFramePlayer(open(YtPlayer3::class.java)))
        assertEquals("javascript:loadVideo('pX0jXyuj7QE',0.0)", loadedByIFramePlayer(open(CYPPlayer::class.java)))
    }

    /** Plays the host's part for android-youtube-player: the network is up, the IFrame page reports ready. */
    private fun loadedByIFramePlayer(activity: Activity): String {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        val page = webViewIn(activity.findViewById<YouTubePlayerView>(R.id.youtube_player_view))!!
        val bridge = shadowOf(page).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(page).lastLoadedUrl
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
