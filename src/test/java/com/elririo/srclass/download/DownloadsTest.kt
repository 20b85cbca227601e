package com.elririo.srclass.download

import android.content.Intent
import android.net.Uri
import com.elririo.srclass.TestBackend
import com.elririo.srclass.screens.player.DOPlayer1
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.util.Util
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DOPlayer1's download button shows the percent of a download under way, "Watch Offline" for a finished one. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** DOPlayer1 as VideoItem1 starts it for a video with an https:// link; the button's label. */
    private fun label(videoId: String, title: String, link: String) = Robolectric.buildActivity(DOPlayer1::class.java,
        Intent(app, DOPlayer1::class.java).putExtra("title", title).putExtra("vId", link).putExtra("videoId", videoId)
            .putExtra("isLive", false).putExtra("sDate", 0L).putExtra("eDate", 0L)).setup().get().binding.button3.text.toString()

    /** A download as the app's DownloadManager keeps it, with the title/id/link JSON DOPlayer1 gives its requests. */
    private fun download(videoId: String, title: String, link: String, state: Int, percent: Float) = Download(
        DownloadRequest.Builder(videoId, Uri.parse(link))
            .setData(Util.getUtf8Bytes(JSONObject().put("title", title).put("id", videoId).put("link", link).toString())).build(),
        state, 0, 0, 32044, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE,
        DownloadProgress().apply { percentDownloaded = percent; bytesDownloaded = (32044 * percent / 100).toLong() })

    @Test
    fun downloadButtonShowsThePercentOrWatchOffline() {
        TestBackend.reset()
        TestBackend.signIn()
        assertTrue(TestBackend.waitFor { DownloadHost.downloadManager.isInitialized })
        // the index in the app's ExoPlayer database: one download under way, one done
        val index = DefaultDownloadIndex(ExoDatabaseProvider(app))
        index.putDownload(download("v_poly_zeroes", "Zeroes of a Polynomial", DownloadHost.media("zeroes.wav"), Download.STATE_DOWNLOADING, 42.5f))
        index.putDownload(download("v_motion", "Motion: Demo Lecture", DownloadHost.media("motion.wav"), Download.STATE_COMPLETED, 100f))

        assertEquals("42.5", label("v_poly_zeroes", "Zeroes of a Polynomial", DownloadHost.media("zeroes.wav")))
        assertEquals("Watch Offline", label("v_motion", "Motion: Demo Lecture", DownloadHost.media("motion.wav")))
        assertEquals("Download", label("v_poly_intro", "Polynomials: Introduction", DownloadHost.media("zeroes.wav")))
    }
}
