/*
 * Drives offline downloads end to end under Robolectric. A DOPlayer1 download button passes
 * through Dexter's permission screen to MyDownloadService, and the app's download manager runs the
 * download until the button reads "Watch Offline". A finished download is then listed by
 * DownloadScreen and played again with the backend stopped. Finally, a notification's cancel
 * intent removes one of two queued downloads. Each test runs after setUp, which prepares the
 * backend and waits for the manager. The request helper builds the same request DOPlayer1 sends,
 * so tests can enqueue without the button, and results are read back from the manager's
 * downloadIndex and currentDownloads.
 */
package com.elririo.srclass.download

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.screens.player.DOPlayer1
import com.elririo.srclass.screens.player.download.DownloadScreen
import com.elririo.srclass.screens.player.download.MyDownloadService
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.Util
import com.karumi.dexter.DexterActivity
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Downloads for offline through DOPlayer1, MyDownloadService and DownloadScreen, and cancelling one. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    /**
     * The Robolectric application, used as the context for intents, services, permissions and
     * shadows throughout.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every read returns whatever
     * DownloadHost.downloadManager is at that moment, including after setUp has called
     * DownloadHost.newProcess.
     */
    private val manager get() = DownloadHost.downloadManager

    @Before
    fun setUp() {
        // The order matters: reset and sign in, then DownloadHost.newProcess, then wait until the
        // manager is initialised. Tests read manager.downloadIndex and currentDownloads directly,
        // and the wait keeps them from reading a manager that is still loading.
        TestBackend.reset()
        TestBackend.signIn()
        DownloadHost.newProcess()
        assertTrue(TestBackend.waitFor { manager.isInitialized })
    }

    /** DOPlayer1 as VideoItem1 starts it for a video with an https:// link. */
    private fun openPlayer(videoId: String, title: String, link: String) = Robolectric.buildActivity(DOPlayer1::class.java,
        Intent(app, DOPlayer1::class.java).putExtra("title", title).putExtra("vId", link).putExtra("videoId", videoId)
            .putExtra("isLive", false).putExtra("sDate", 0L).putExtra("eDate", 0L)).setup().get()

    /** The request DOPlayer1 hands to MyDownloadService: the download id and the title/id/link JSON. */
    private fun request(videoId: String, title: String, link: String) = DownloadRequest.Builder(videoId, Uri.parse(link))
        .setData(Util.getUtf8Bytes(JSONObject().put("title", title).put("id", videoId).put("link", link).toString())).build()

    /**
     * Each polling round idles the main looper by 50 ms so that playback events posted to the main
     * thread can advance. The helper is true once the player reaches STATE_ENDED, and false if
     * TestBackend.waitFor stops polling first.
     */
    private fun played(player: Player) = TestBackend.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        player.playbackState == Player.STATE_ENDED
    }

    @Test
    fun downloadButtonDownloadsTheVideoToCompletion() {
        // The network is validated before the click, so the download can start running instead of
        // waiting in the queue (compare the cancel test, which skips this).
        DownloadHost.networkValidated()
        val link = DownloadHost.media("zeroes.wav")
        val screen = openPlayer("v_poly_zeroes", "Zeroes of a Polynomial", link)
        // button3 is the player's download button. Clicking it starts Dexter's permission
        // activity, which is picked up from the application's started activities below.
        screen.binding.button3.performClick()

        // Dexter asks for the video permission in its own screen, and the user allows it
        val asking = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The Dexter activity must ask for exactly one permission, READ_MEDIA_VIDEO, and nothing
        // else.
        val asked = shadowOf(asking).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO), asked.requestedPermissions.toList())
        // The grant is recorded in the shadow before the result is delivered, so a later
        // permission check agrees with the PERMISSION_GRANTED result passed to
        // onRequestPermissionsResult.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // peekNextStartedService leaves the service intent queued, unlike nextStartedService, so
        // DownloadHost.startedService can still pick it up on the next line.
        assertTrue(TestBackend.waitFor { shadowOf(app).peekNextStartedService() != null })
        val service = DownloadHost.startedService(MyDownloadService::class.java)
        // The foreground notification must sit on the channel whose id is ApiConstants3().APPNAME.
        assertEquals(ApiConstants3().APPNAME, shadowOf(service).lastForegroundNotification.channelId)
        // The label turns to "Watch Offline" once the download finishes. waitFor is given 20_000
        // here to leave room for the whole transfer.
        assertTrue(TestBackend.waitFor(20_000) { screen.binding.button3.text == "Watch Offline" })

        val download = manager.downloadIndex.getDownload("v_poly_zeroes")!!
        assertEquals(Download.STATE_COMPLETED, download.state)
        // 32044 is the full length of the media. The same figure is the content length
        // DownloadsTest gives its fake downloads.
        assertEquals(32044L, download.bytesDownloaded)
        // The request data round-trips as JSON. Reading back "title", "id" and "link" must return
        // the values the player was opened with, in that order.
        val data = JSONObject(Util.fromUtf8Bytes(download.request.data))
        assertEquals(listOf("Zeroes of a Polynomial", "v_poly_zeroes", link), listOf("title", "id", "link").map { data.getString(it) })
    }

    @Test
    fun downloadScreenListsTheDownloadAndPlaysItOffline() {
        DownloadHost.networkValidated()
        val link = DownloadHost.media("motion.wav")
        // This enqueues the request directly with foreground set to true, skipping the button and
        // the permission screen that the first test covers.
        DownloadService.sendAddDownload(app, MyDownloadService::class.java, request("v_motion", "Motion: Demo Lecture", link), true)
        DownloadHost.startedService(MyDownloadService::class.java)
        // The list is opened only after the index records STATE_COMPLETED, so DownloadScreen has a
        // finished download to show.
        assertTrue(TestBackend.waitFor(20_000) { manager.downloadIndex.getDownload("v_motion")?.state == Download.STATE_COMPLETED })

        // The port is read from ApiConstants3().SERVER before stopping, so the finally block can
        // restart the server on the same port.
        val port = URL(ApiConstants3().SERVER).port
        BackendServer.stop() // offline from here on
        // try/finally restarts the backend even when an assertion fails, so later tests still have
        // a server to talk to.
        try {
            val screen = Robolectric.buildActivity(DownloadScreen::class.java, Intent(app, DownloadScreen::class.java)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.smRec)
            // Exactly one row is expected: the single completed download.
            assertEquals(1, list.adapter!!.itemCount)
            // The RecyclerView is measured and laid out at 1080×1920 so it binds view holders.
            // Without this, findViewHolderForAdapterPosition(0) would return null.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Motion: Demo Lecture", row.findViewById<TextView>(R.id.titleTextView).text.toString())
            val view = row.findViewById<Button>(R.id.viewButton)
            assertEquals("View Video", view.text.toString())
            view.performClick()

            // The player is built from the intent that the row's "View Video" click started, so it
            // receives the extras DownloadScreen put in.
            val player = Robolectric.buildActivity(DOPlayer1::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            // vId must carry the original link stored in the request, not a local path.
            assertEquals(link, player.vId)
            // The first play runs with the backend stopped. After it ends, the button reads "Watch
            // Offline", and clicking it loads a media item whose id is the download id "v_motion",
            // which is played to the end again.
            assertTrue(played(player.player))
            assertEquals("Watch Offline", player.binding.button3.text.toString())
            player.binding.button3.performClick()
            assertEquals("v_motion", player.player.currentMediaItem!!.mediaId)
            assertTrue(played(player.player))
        } finally {
            BackendServer.start(port)
        }
    }

    @Test
    fun cancelActionRemovesOnlyTheDownloadItNames() {
        // with the network not yet validated, both downloads wait in the queue
        DownloadService.sendAddDownload(app, MyDownloadService::class.java, request("v_motion", "Motion: Demo Lecture", DownloadHost.media("motion.wav")), true)
        val service = DownloadHost.startedService(MyDownloadService::class.java)
        DownloadService.sendAddDownload(app, MyDownloadService::class.java, request("v_poly_zeroes", "Zeroes of a Polynomial", DownloadHost.media("zeroes.wav")), true)
        // The service already exists, so the second add is delivered by hand: the queued intent
        // goes straight to onStartCommand, with start id 2 following the first start.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        // Both requests must reach the manager before the notification is read.
        assertTrue(TestBackend.waitFor { manager.currentDownloads.size == 2 })

        // the progress notification's cancel action names the first download
        val cancel = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        // The cancel intent uses the action package name + ".cancelDownload" and names the first
        // queued download, "v_motion", in its "downloadId" extra.
        assertEquals(app.packageName + ".cancelDownload", cancel.action)
        assertEquals("v_motion", cancel.getStringExtra("downloadId"))
        // The cancel intent is delivered with start id 3. Only the download it names may go: one
        // remains, it is "v_poly_zeroes", and "v_motion" is gone from the index.
        service.onStartCommand(cancel, 0, 3)
        assertTrue(TestBackend.waitFor { manager.currentDownloads.size == 1 })
        assertEquals("v_poly_zeroes", manager.currentDownloads.single().request.id)
        assertNull(manager.downloadIndex.getDownload("v_motion"))
    }
}
