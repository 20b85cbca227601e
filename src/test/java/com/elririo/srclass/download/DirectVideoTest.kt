package com.elririo.srclass.download

import android.content.Intent
import android.view.View
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.screens.player.DOPlayer1
import com.google.android.exoplayer2.Player
import io.appwrite.Client
import io.appwrite.Query
import io.appwrite.services.Databases
import java.net.URL
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A direct video plays in DOPlayer1, started as VideoItem1 starts it for an https:// link, with its comments. */
@RunWith(RobolectricTestRunner::class)
class DirectVideoTest {
    private val app = RuntimeEnvironment.getApplication()
    private val c get() = ApiConstants3()

    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
    }

    @Test
    fun doPlayer1PlaysTheLinkAndTakesComments() {
        val link = "https://localhost:" + (URL(c.SERVER).port + 1) + "/media/motion.wav"
        val controller = Robolectric.buildActivity(DOPlayer1::class.java, Intent(app, DOPlayer1::class.java)
            .putExtra("title", "Motion: Demo Lecture").putExtra("vId", link).putExtra("videoId", "v_motion")
            .putExtra("isLive", false).putExtra("sDate", 0L).putExtra("eDate", 0L)).create()
        val screen = controller.get()
        // the comment list shows the adapter that posts go to, before the comments have loaded too
        assertSame(screen.adapter, screen.binding.recComment.adapter)
        controller.start().postCreate(null).resume().visible()
        assertEquals(link, screen.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(screen.player.playWhenReady)
        // the 2 s clip plays to its end (the clock moves 50 ms a step)
        assertTrue(TestBackend.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); screen.player.playbackState == Player.STATE_ENDED })
        assertEquals(2000L, screen.player.duration)

        screen.binding.commentessage.setText("Clear explanation")
        screen.binding.post.performClick()
        assertEquals(1, screen.adapter.itemCount)
        val databases = Databases(Client(app).setProject(c.PROJECT_ID).setEndpoint(c.ENDPOINT))
        assertTrue(TestBackend.waitFor {
            runBlocking { databases.listDocuments(c.DATABASE_ID, c.COMMENTS_COL_ID, listOf(Query.equal("vid", "v_motion"))).total } == 1L
        })

        // leaving full screen brings the comments back and the player to its portrait height
        screen.goToFullScreen()
        screen.onBackPressed()
        assertEquals(View.VISIBLE, screen.binding.recComment.visibility)
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.potrairtsize), screen.binding.playerView.layoutParams.height)

        controller.pause()
        assertTrue(!screen.player.playWhenReady)
        controller.stop().destroy()
        assertEquals(Player.STATE_IDLE, screen.player.playbackState)
    }
}
