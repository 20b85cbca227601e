/*
 * Runs one download through com.welmelix.widevine's WelmeLixDownloadService and checks it end to
 * end. The foreground notification uses DownloadHelper's download channel. The helper's download
 * manager records the download as completed with all its bytes. Exactly one posted notification
 * carries the request data as its big text and "Download completed" as its title.
 */
package com.elririo.srclass.download

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import com.elririo.srclass.TestBackend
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** com.welmelix.widevine's download service runs a download to completion, with its notifications. */
@RunWith(RobolectricTestRunner::class)
class WelmeLixDownloadTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun serviceDownloadsFromTheStandInToCompletion() {
        TestBackend.reset()
        DownloadHost.newProcess()
        // The network is validated before the request is sent, so the download runs immediately
        // instead of waiting in the queue.
        DownloadHost.networkValidated()
        // The request data is the bare title in UTF-8, not the title/id/link JSON the app's own
        // service uses. The notification's big text is later matched against this same string.
        val request = DownloadRequest.Builder("v_motion", Uri.parse(DownloadHost.media("motion.wav")))
            .setData(Util.getUtf8Bytes("Motion: Demo Lecture")).build()
        DownloadService.sendAddDownload(app, WelmeLixDownloadService::class.java, request, true)
        val service = DownloadHost.startedService(WelmeLixDownloadService::class.java)
        // The foreground notification must use the channel id that DownloadHelper reports.
        assertEquals(DownloadHelper.getInstance().getDownloadChannelId(), shadowOf(service).lastForegroundNotification.channelId)

        val manager = DownloadHelper.getInstance(app).getDownloadManager()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications are matched by their big text, since the completion notice repeats the
        // request data there.
        val isDone = { n: Notification -> n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString() == "Motion: Demo Lecture" }
        // the index is written on the manager's thread before the main thread hears of it and posts the notice
        assertTrue(TestBackend.waitFor(20_000) { notifications.allNotifications.any(isDone) })
        assertEquals(Download.STATE_COMPLETED, manager.downloadIndex.getDownload("v_motion")!!.state)
        assertEquals(32044L, manager.downloadIndex.getDownload("v_motion")!!.bytesDownloaded)
        // single fails if two notifications carry the same big text, so exactly one completion
        // notice may be posted.
        val done = notifications.allNotifications.single(isDone)
        assertEquals("Download completed", done.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString())
    }
}
