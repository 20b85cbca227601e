package com.elririo.srclass.player

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.elririo.srclass.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Plays the host's part for android-youtube-player's page in an activity: the network is up and the IFrame page reports to its bridge. */
class IFramePage(activity: Activity) {
    val page: WebView
    val bridge: YouTubePlayerBridge

    init {
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
        page = webViewIn(activity.findViewById<YouTubePlayerView>(R.id.youtube_player_view))!!
        bridge = shadowOf(page).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        idle()
    }

    /** The last call the player made into the page. */
    val lastCall: String get() = idle().let { shadowOf(page).lastLoadedUrl }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
