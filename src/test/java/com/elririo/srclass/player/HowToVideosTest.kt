/*
 * Drives two screens under Robolectric: the how-to list and the player. The list must fill from
 * the backend, draw its first row and start the player with three string extras. The player's
 * controls are checked only through the JavaScript calls it makes into its page and the views it
 * updates. The player test needs no sign-in; it feeds the page's bridge with duration, time and
 * state reports, idles the main looper so the posted callbacks run, then reads back labels,
 * progress and the last loaded URL. Each popup menu is fetched as the latest one Robolectric
 * recorded, so it must be read right after the tap that opens it.
 */
package com.elririo.srclass.player

import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.screens.player.YTplayer2
import com.elririo.srclass.screens.users.HTUVideos
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The how-to videos listed by HTUVideos, and YTplayer2 with its custom controls. */
@RunWith(RobolectricTestRunner::class)
class HowToVideosTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun htuVideosListsTheCollectionAndOpensYTplayer2() {
        // The backend is reset and a user signed in before the screen opens, because the list is
        // loaded from the backend in the background.
        TestBackend.reset()
        TestBackend.signIn()
        val screen = Robolectric.buildActivity(HTUVideos::class.java, Intent(app, HTUVideos::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.smRec)
        assertTrue(TestBackend.waitFor { list.adapter?.itemCount == 2 })
        // Until it is measured and laid out, the RecyclerView has no children, and
        // findViewHolderForAdapterPosition below would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("How to sign in", row.findViewById<TextView>(R.id.vid_title).text.toString())
        row.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(YTplayer2::class.java.name, started.component!!.className)
        // The title, vId and videoId extras are read in that order and compared as one list.
        assertEquals(listOf("How to sign in", "M7lc1UVf-VE", "h_login"), listOf("title", "vId", "videoId").map { started.getStringExtra(it) })
    }

    @Test
    fun ytPlayer2PlaysWithItsCustomControls() {
        val screen = Robolectric.buildActivity(YTplayer2::class.java, Intent(app, YTplayer2::class.java)
            .putExtra("title", "How to sign in").putExtra("vId", "M7lc1UVf-VE").putExtra("videoId", "h_login")).setup().get()
        // Building the page reports the network as up and the player as ready; the player then
        // loads the video from its vId extra at second 0.
        val host = IFramePage(screen)
        assertEquals("javascript:loadVideo('M7lc1UVf-VE',0.0)", host.lastCall)

        host.bridge.sendVideoDuration("120")
        host.bridge.sendVideoCurrentTime("30")
        host.idle()
        assertEquals("02:00", screen.findViewById<TextView>(R.id.exo_duration).text.toString())
        assertEquals("00:30", screen.findViewById<TextView>(R.id.exo_position).text.toString())
        // The bar holds the percent of the duration played: 30 of 120 seconds is 25.
        assertEquals(25, screen.findViewById<SeekBar>(R.id.exo_progress).progress)

        screen.findViewById<View>(R.id.exo_play).performClick()
        assertEquals("javascript:playVideo()", host.lastCall)
        host.bridge.sendStateChange("PLAYING")
        host.idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.exo_pause).visibility)
        screen.findViewById<View>(R.id.exo_ffwd).performClick()
        assertEquals("javascript:seekTo(40.0)", host.lastCall)
        // Rewind gives 20, not 30, because both seeks step 10 seconds from the last reported time
        // of 30 and not from the previous seek target.
        screen.findViewById<View>(R.id.exo_rew).performClick()
        assertEquals("javascript:seekTo(20.0)", host.lastCall)
        screen.findViewById<View>(R.id.exo_pause).performClick()
        assertEquals("javascript:pauseVideo()", host.lastCall)

        screen.findViewById<View>(R.id.exo_playback_speed).performClick()
        val speeds = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("0.25x", "0.5x", "1x", "1.5x", "2x"), (0 until speeds.menu.size()).map { speeds.menu.getItem(it).title.toString() })
        // Item 4 is the fifth entry, 2x; choosing it both relabels the speed button and sets the
        // page's playback rate.
        shadowOf(speeds).onMenuItemClickListener.onMenuItemClick(speeds.menu.getItem(4))
        assertEquals("2x", screen.findViewById<TextView>(R.id.exo_playback_speed).text.toString())
        assertEquals("javascript:setPlaybackRate(2.0)", host.lastCall)

        screen.findViewById<View>(R.id.quality).performClick()
        val settings = ShadowPopupMenu.getLatestPopupMenu()
        // The first item of the settings popup opens a second popup of qualities; picking that
        // popup's fourth entry leaves playVideo as the page's last call.
        shadowOf(settings).onMenuItemClickListener.onMenuItemClick(settings.menu.getItem(0))
        val qualities = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(qualities).onMenuItemClickListener.onMenuItemClick(qualities.menu.getItem(3))
        assertEquals("javascript:playVideo()", host.lastCall)

        // a tap on the player hides the shown controls, the next shows them again
        screen.findViewById<View>(R.id.remainingLayout).performClick()
        // The controls become INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.layoutControl).visibility)
        screen.findViewById<View>(R.id.remainingLayout).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutControl).visibility)
    }
}
