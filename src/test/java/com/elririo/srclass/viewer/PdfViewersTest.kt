/*
 * Robolectric tests of the PDF screens against the TestBackend. A bought note's row, bound by
 * NotesItem1 in a bare host activity, starts PdfViewer1 through the intent it records. bytesIn
 * reads the bytes the viewer's PDFView received by reflection. The download is checked as the
 * request queued with DownloadManager, followed by a simulated completion broadcast. PdfViewer3 is
 * started directly with a solutions link and checked the same way; PdfViewer2 is only started.
 */
package com.elririo.srclass.viewer

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.adapter.gpie.NotesItem1
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.viewer.PdfViewer1
import com.elririo.srclass.screens.viewer.PdfViewer2
import com.elririo.srclass.screens.viewer.PdfViewer3
import com.github.barteksc.pdfviewer.PDFView
import com.xwray.groupie.GroupieViewHolder
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** PDF notes and solutions. */
@RunWith(RobolectricTestRunner::class)
class PdfViewersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
    }

    /** A bought note's row opens PdfViewer1, which hands the fetched PDF to its PDFView and downloads it. */
    @Test
    fun noteOpensInTheViewerAndDownloads() {
        // first throws if the category has no note whose downloadType is PRINT.
        val note = runBlocking { SMRepository(app).allNotes("cat_polynomials") }.data!!.first { it.downloadType == "PRINT" }
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflating against a throwaway FrameLayout without attaching keeps the layout params from
        // the row's XML.
        val row = LayoutInflater.from(list).inflate(R.layout.row_notes2, FrameLayout(list), false)
        NotesItem1(note, true).bind(GroupieViewHolder(row), 0)
        row.findViewById<View>(R.id.action_button).performClick()
        val started = shadowOf(list).nextStartedActivity

        val viewer = Robolectric.buildActivity(PdfViewer1::class.java, started).setup().get()
        // The PDF is fetched asynchronously, so the test waits until bytesIn finds bytes handed to
        // the view.
        assertTrue(TestBackend.waitFor { bytesIn(viewer.pdfView) != null })
        // The bytes must equal what the note's link serves when read directly.
        assertArrayEquals(URL(note.link).readBytes(), bytesIn(viewer.pdfView))
        assertTrue(String(bytesIn(viewer.pdfView)!!).startsWith("%PDF"))

        viewer.findViewById<View>(R.id.downloadingActionButton).performClick()
        val downloads = app.getSystemService(DownloadManager::class.java)
        // Request ids come from the shadow DownloadManager, so the first ten are scanned; first
        // throws if none of them holds a request.
        val id = (0L..9L).first { shadowOf(downloads).getRequest(it) != null }
        val request = shadowOf(shadowOf(downloads).getRequest(id))
        assertEquals(note.link, request.uri.toString())
        assertEquals("application/pdf", request.mimeType)
        // Completion is simulated by broadcasting the download-complete action with that id; the
        // viewer is expected to answer with a toast.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Download Completed" }
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast())
    }

    /** TestResult's solutions open in PdfViewer3 (a WebView on link, whose button downloads link); PdfViewer2 opens. */
    @Test
    fun solutionsOpenInPdfViewer3AndPdfViewer2Opens() {
        // Built on the configured endpoint, so the link is a storage view URL that the backend
        // serves.
        val link = "${com.elririo.srclass.constants.ApiConstants3().ENDPOINT}/storage/buckets/files/files/poly-solutions.pdf/view?project=srclass"
        val intent = Intent(app, PdfViewer3::class.java).putExtra("title", "Polynomials: Chapter Test")
            .putExtra("link", link).putExtra("downloadType", "PRINT")
        val viewer = Robolectric.buildActivity(PdfViewer3::class.java, intent).setup().get()
        assertEquals(link, shadowOf(viewer.findViewById<WebView>(R.id.webv)).lastLoadedUrl)
        // On this screen the view with id backButton is the one that queues the download.
        viewer.findViewById<View>(R.id.backButton).performClick()
        val downloads = app.getSystemService(DownloadManager::class.java)
        val id = (0L..9L).first { shadowOf(downloads).getRequest(it) != null }
        assertEquals(link, shadowOf(shadowOf(downloads).getRequest(id)).uri.toString())

        // Started with no extras, PdfViewer2 is only checked to reach a content view.
        assertNotNull(Robolectric.buildActivity(PdfViewer2::class.java).setup().get().findViewById(android.R.id.content))
    }

    /** The bytes the PDFView was given to decode (its native renderer can't run on the JVM). */
    private fun bytesIn(view: PDFView): ByteArray? {
        // Reads a private field by name; getDeclaredField throws NoSuchFieldException if the class
        // has none.
        fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        val configurator = field(view, "waitingDocumentConfigurator")
        val task = field(view, "decodingAsyncTask")
        // A configurator still waiting to be applied is checked before a started decoding task.
        // With neither, null tells the caller to keep waiting.
        val source = when {
            configurator != null -> field(configurator, "documentSource")
            task != null -> field(task, "docSource")
            else -> return null
        }
        // The cast assumes the document source keeps its bytes in a field named data.
        return field(source!!, "data") as ByteArray
    }
}
