package com.elririo.srclass.download

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.Util
import com.welmelix.widevine.service.WelmeLixDownloadService
import helper.DownloadHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 7, job 5: com.welmelix.widevine's download service runs a download to completion, with its notifications. */
@RunWith(RobolectricTestRunner::class)
class WelmeLixDownloadWip {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun serviceDownloadsFromTheStandInToCompletion() {
        backend.BackendServer.ensureStarted()
        val request = DownloadRequest.Builder("v_motion", Uri.parse("https://localhost:8791/media/motion.wav"))
            .setData(Util.getUtf8Bytes("Motion: Demo Lecture")).build()
        DownloadService.sendAddDownload(app, WelmeLixDownloadService::class.java, request, true)
        val service = Robolectric.buildService(WelmeLixDownloadService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()

        val manager = DownloadHelper.getInstance(app).getDownloadManager()
        val deadline = System.currentTimeMillis() + 20_000
        while (manager.downloadIndex.getDownload("v_motion")?.state != Download.STATE_COMPLETED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("DBG notMet=" + manager.notMetRequirements + " paused=" + manager.downloadsPaused + " init=" + manager.isInitialized + " current=" + manager.currentDownloads.map { it.state })
        val download = manager.downloadIndex.getDownload("v_motion")!!
        assertEquals(Download.STATE_COMPLETED, download.state)
        assertEquals(2L * 8000 * 2 + 44, download.bytesDownloaded)

        assertEquals("welmelix_downloads", shadowOf(service).lastForegroundNotification.channelId)
        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Motion: Demo Lecture" }
        assertEquals("Download completed", done.extras.getCharSequence(Notification.EXTRA_TITLE))
    }
}
