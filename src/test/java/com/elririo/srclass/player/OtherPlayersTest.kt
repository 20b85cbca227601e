/*
 * Opens each remaining player screen through one helper and checks only the first thing it loads.
 * YoutubePlayer2 points a plain WebView at the embed address, while the other three go through
 * IFramePage, whose ready callbacks make them call loadVideo from second 0.
 */
package com.elririo.srclass.player

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.elririo.srclass.R
import com.elririo.srclass.YoutubePlayer2
import com.elririo.srclass.screens.player.CYPPlayer
import com.elririo.srclass.screens.player.YTPlayer
import com.elririo.srclass.screens.player.YtPlayer3
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The other player screens open and load the video they are given (CYPPlayer2: StreamLookupTest). */
@RunWith(RobolectricTestRunner::class)
class OtherPlayersTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each pair is put as a string extra; setup takes the activity through create, start and
     * resume before it is returned.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(app, type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun eachPlayerLoadsTheVideoItIsGiven() {
        val embed = open(YoutubePlayer2::class.java, "vId" to "M7lc1UVf-VE").findViewById<WebView>(R.id.youtube_player_view)
        assertEquals("https://www.youtube.com/embed/M7lc1UVf-VE", shadowOf(embed).lastLoadedUrl)

        assertEquals("javascript:loadVideo('aqz-KE-bpKQ',0.0)", IFramePage(open(YTPlayer::class.java, "link" to "aqz-KE-bpKQ")).lastCall)
        // YtPlayer3 and CYPPlayer get no extras, yet each still loads one particular video.
        assertEquals("javascript:loadVideo('jVkpnPSxOkM',0.0)", IFramePage(open(YtPlayer3::class.java)).lastCall)
        assertEquals("javascript:loadVideo('pX0jXyuj7QE',0.0)", IFramePage(open(CYPPlayer::class.java)).lastCall)
    }
}
