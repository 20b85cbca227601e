/*
 * Checks how a video's playable streams are found. The extractor's callback result is filtered to
 * itags it knows that have a plain address, and CYPPlayer2ViewModel keeps the muxed subset. This
 * is checked first through the CYPPlayer2 screen and then by calling the extractor and the view
 * model directly. Both lookups run in the background, so each assertion waits with
 * TestBackend.waitFor until its value is no longer null.
 */
package com.elririo.srclass.player

import android.content.Intent
import android.util.SparseArray
import android.webkit.WebView
import com.elririo.srclass.CYPPlayer2
import com.elririo.srclass.CYPPlayer2ViewModel
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.ytbextractor.VideoMeta
import com.elririo.srclass.ytbextractor.YoutubeExtractor
import com.elririo.srclass.ytbextractor.YtFile
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** CYPPlayer2's stream lookup through ytbextractor against the stand-in's watch address. */
@RunWith(RobolectricTestRunner::class)
class StreamLookupTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each test starts from freshly reset backend data.
     */
    @Before
    fun setUp() = TestBackend.reset()

    private fun media(name: String) = "https://localhost:" + (URL(com.elririo.srclass.constants.ApiConstants3().SERVER).port + 1) + "/media/" + name

    @Test
    fun cypPlayer2LoadsTheVideoAndFindsItsStream() {
        val screen = Robolectric.buildActivity(CYPPlayer2::class.java, Intent(app, CYPPlayer2::class.java).putExtra("videoId", "M7lc1UVf-VE")).setup().get()
        assertEquals("https://www.youtube.com/embed/M7lc1UVf-VE", shadowOf(screen.findViewById<WebView>(R.id.youtube_player_view)).lastLoadedUrl)
        assertTrue(TestBackend.waitFor { screen.videoStreamURL != null })
        // The stream played is the first entry of the list, the 360p one.
        assertEquals(media("poly-360.wav"), screen.videoStreamURL)
        assertEquals(listOf("360p", "720p"), screen.videoUrlList.map { it.qualityLabel })
    }

    @Test
    fun extractorKeepsKnownItagsWithAPlainAddress() {
        // Stays null until the listener runs, which is what the wait below polls for.
        var files: SparseArray<YtFile>? = null
        val extractor = YoutubeExtractor(app)
        extractor.setOnAsyncTaskListener(object : YoutubeExtractor.OnAsyncTaskListener {
            override fun onPreExecute() {}
            override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?) { files = ytFiles }
        })
        extractor.start("M7lc1UVf-VE")
        assertTrue(TestBackend.waitFor { files != null })
        // 37 is signature-protected (no plain address) and 399 is an itag it does not know
        val found = files!!
        assertEquals(listOf(18, 22, 137, 140), (0 until found.size()).map { found.keyAt(it) }.sorted())
        // Itag 140 reports height -1, since it is audio only.
        assertEquals(listOf(360, 720, 1080, -1), listOf(18, 22, 137, 140).map { found.get(it).format.height })
        assertEquals(listOf("mp4", "mp4", "mp4", "m4a"), listOf(18, 22, 137, 140).map { found.get(it).format.ext })

        // CYPPlayer2ViewModel turns the muxed ones into its list and plays the first
        val model = CYPPlayer2ViewModel(app)
        model.extractVideoUrls("M7lc1UVf-VE")
        // This matches the result through the screen: the list holds only the 360p and 720p
        // streams, itags 18 and 22.
        assertTrue(TestBackend.waitFor { model.videoStreamURL.value != null })
        assertEquals(media("poly-360.wav"), model.videoStreamURL.value)
        assertEquals(listOf("360p", "720p"), model.videoUrlList.value!!.map { it.qualityLabel })
    }
}
