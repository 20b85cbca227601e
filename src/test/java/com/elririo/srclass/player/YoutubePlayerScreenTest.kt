/*
 * Opens YoutubePlayerScreen with the extras of a running live class and checks it from outside
 * through a second Appwrite client. It covers the embed address, the secure and keep-screen-on
 * window flags, the delayed removal of the loading overlay, the live chat, and the user's presence
 * lists on the class's video document. The chat test mixes comments posted by another client with
 * one posted from the screen, and relies on short fixed pauses for realtime events to arrive. The
 * presence test opens the class twice, to show that leaving by back and leaving by destroy each
 * remove the user from the current list, while the all-time list keeps them once.
 */
package com.elririo.srclass.player

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.YoutubePlayerScreen
import com.elririo.srclass.constants.ApiConstants3
import io.appwrite.Client
import io.appwrite.ID
import io.appwrite.Query
import io.appwrite.services.Databases
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A running live class in YoutubePlayerScreen, started as VideoItem2 starts it. */
@RunWith(RobolectricTestRunner::class)
class YoutubePlayerScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so every use builds a new ApiConstants3.
     */
    private val c get() = ApiConstants3()
    /**
     * A separate client on the same project and endpoint, used to read and write the backend apart
     * from the screen.
     */
    private val databases get() = Databases(Client(app).setProject(c.PROJECT_ID).setEndpoint(c.ENDPOINT))

    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
    }

    /** The extras VideoItem2 puts for a live class that is running now. */
    private fun openLiveClass(): ActivityController<YoutubePlayerScreen> = Robolectric.buildActivity(YoutubePlayerScreen::class.java,
        Intent(app, YoutubePlayerScreen::class.java).putExtra("title", "Live: Algebra Doubt Session").putExtra("vId", "ScMzIvxBSi4")
            .putExtra("videoId", "v_live_now").putExtra("isLive", true).putExtra("chatOn", true)
            .putExtra("sDate", System.currentTimeMillis() - 86_400_000).putExtra("eDate", System.currentTimeMillis() + 86_400_000)).setup()

    /**
     * Reads one field of the class's document as a list; runBlocking is needed because the
     * Appwrite call suspends.
     */
    private fun liveUids(field: String) = runBlocking { databases.getDocument(c.DATABASE_ID, c.VID_COLLECTION_ID, "v_live_now").data[field] as List<*> }

    @Test
    fun liveClassPlaysTheEmbedWithLiveChat() {
        // sDate and eDate lie one day either side of now, so the class counts as running.
        val screen = openLiveClass().get()
        val page = screen.findViewById<WebView>(R.id.youtube_player_view)
        assertEquals("https://www.youtube.com/embed/ScMzIvxBSi4", shadowOf(page).lastLoadedUrl)
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        // the loading overlay goes 2 s after the page has loaded
        val overlay = screen.findViewById<View>(R.id.youtube_player_loadingOverView)
        // Robolectric's WebView does not finish loads by itself, so the client's onPageFinished is
        // called directly.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals(View.VISIBLE, overlay.visibility)
        // Moves the main looper's clock forward by 2 s so the delayed hide runs.
        shadowOf(screen.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, overlay.visibility)

        // the chat: the class's comments, a new one from another user as it is posted, and one's own through saveComment
        assertTrue(TestBackend.waitFor { screen.adapter.itemCount == 2 })
        // A plain 300 ms pause, since the condition is never true, before a comment is created
        // that the screen must receive as it is posted.
        TestBackend.waitFor(300) { false }
        runBlocking {
            databases.createDocument(c.DATABASE_ID, c.COMMENTS_COL_ID, ID.unique(), mapOf("commentContent" to "Please share the notes",
                "commenterName" to "Asha Verma", "uid" to "u_admin", "vid" to "v_live_now", "repliedTo" to "", "pic" to "", "isAdmin" to true))
        }
        assertTrue(TestBackend.waitFor { screen.adapter.itemCount == 3 })
        screen.binding.commentessage.setText("Thank you")
        screen.binding.post.performClick()
        assertTrue(TestBackend.waitFor {
            // The 2 seeded comments, the other user's comment and the user's own make 4.
            runBlocking { databases.listDocuments(c.DATABASE_ID, c.COMMENTS_COL_ID, listOf(Query.equal("vid", "v_live_now"))).total } == 4L
        })
        TestBackend.waitFor(500) { false }
        assertEquals(4, screen.adapter.itemCount) // one's own comment is not added a second time by the realtime event
        assertEquals("", screen.binding.commentessage.text.toString())
    }

    @Test
    fun presenceIsAddedOnOpenAndRemovedOnBackAndOnDestroy() {
        val first = openLiveClass()
        assertTrue(TestBackend.waitFor { "u_student" in liveUids("currentLiveUids") })
        assertTrue("u_student" in liveUids("liveUidsAll"))
        first.get().onBackPressed()
        // Back finishes the screen, and the presence removal is checked before the activity is
        // destroyed.
        assertTrue(first.get().isFinishing)
        assertTrue(TestBackend.waitFor { "u_student" !in liveUids("currentLiveUids") })
        assertTrue("u_student" in liveUids("liveUidsAll"))
        first.pause().stop().destroy()
        TestBackend.waitFor(1000) { false } // lets the first screen's removal on destroy reach the backend

        val second = openLiveClass()
        assertTrue(TestBackend.waitFor { "u_student" in liveUids("currentLiveUids") })
        second.pause().stop().destroy()
        assertTrue(TestBackend.waitFor { "u_student" !in liveUids("currentLiveUids") })
        // After two visits, the all-time list holds the user exactly once.
        assertEquals(listOf("u_student"), liveUids("liveUidsAll"))
    }
}
