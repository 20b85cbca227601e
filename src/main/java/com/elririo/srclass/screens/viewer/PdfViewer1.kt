/*
 * Shows a PDF (a note from NotesItem1, a test's solutions from TestResult): extras title, link and
 * downloadType. The file at link is fetched and handed to the PDFView; the download button, shown
 * unless downloadType is "None", saves it through the system DownloadManager, and a receiver for
 * the download's completion tells the user when it is done.
 */
package com.elririo.srclass.screens.viewer

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elririo.srclass.PlatformCalls
import com.elririo.srclass.R
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Viewing and downloading are separate: the page shows bytes fetched into memory, while the
 * download button has DownloadManager fetch the link again into a file.
 */
class PdfViewer1 : AppCompatActivity() {

    lateinit var pdfView: PDFView
    private var pdfTitle = ""
    private var link = ""
    /**
     * Id of the last enqueued download; it is -1 until the button is pressed, and each press
     * replaces it, so only the latest download is announced.
     */
    private var downloadId = -1L

    /**
     * The completion broadcast fires for every DownloadManager download, so its id is compared
     * with this screen's.
     */
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer1)

        // For anyone but admins, FLAG_SECURE blocks screenshots and keeps the window out of screen
        // recordings and the recent-apps preview.
        if (UserSharedDataPreferenceHelper(this).getUserData("admin") != "true") {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        // A missing extra becomes the string "null", so with no downloadType the button stays
        // visible.
        pdfTitle = intent.getStringExtra("title").toString()
        link = intent.getStringExtra("link").toString()
        val downloadType = intent.getStringExtra("downloadType").toString()
        supportActionBar?.title = pdfTitle

        pdfView = findViewById(R.id.pdfView)
        val downloadButton = findViewById<FloatingActionButton>(R.id.downloadingActionButton)
        downloadButton.visibility = if (downloadType == "None") View.GONE else View.VISIBLE
        downloadButton.setOnClickListener { downloadPdf() }

        // the completion broadcast comes from the system's download provider
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From Android 13 a receiver registered at runtime must state whether it is exported;
        // older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PlatformCalls.registerReceiver(this, onDownloadComplete, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(onDownloadComplete, filter)
        }

        // Loading starts after the receiver is registered and runs in the background, so the
        // screen appears before the PDF does.
        loadPdf()
    }

    private fun loadPdf() {
        lifecycleScope.launch {
            try {
                // The whole file is read into memory on the IO dispatcher, away from the main
                // thread.
                val bytes = withContext(Dispatchers.IO) { URL(link).readBytes() }
                // This runs back on lifecycleScope's main dispatcher, where the view may be
                // touched.
                pdfView.fromBytes(bytes).defaultPage(0).enableSwipe(true).load()
            } catch (e: Exception) {
                Log.d("PdfViewer1", e.toString())
                Toast.makeText(this@PdfViewer1, "Unable to open the PDF", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun downloadPdf() {
        // Example: the title "Unit 1: Sets" is saved as "Unit 1 Sets.pdf" in Downloads, because
        // only letters, digits, underscores, spaces, dots and hyphens are kept.
        val request = DownloadManager.Request(Uri.parse(link))
            .setTitle(pdfTitle)
            .setMimeType("application/pdf")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // file names may not hold characters such as ':'
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pdfTitle.replace(Regex("[^\\w .-]"), "") + ".pdf")
        // Enqueueing returns at once, and the system service fetches the file even if this screen
        // closes.
        downloadId = (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate; without it the receiver would leak along with
        // the destroyed activity.
        unregisterReceiver(onDownloadComplete)
    }
}
