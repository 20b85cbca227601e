/*
 * Loads a link from the launching intent into a WebView and shows the intent's "title" extra in
 * the action bar. Unless the stored "admin" preference equals "true", the window is made secure,
 * which blocks screenshots, and is kept awake. Long presses are swallowed, and a button hands the
 * same link to the system download manager.
 */
package com.elririo.srclass.screens.viewer

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.elririo.srclass.databinding.ActivityPdfViewer3Binding
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper

class PdfViewer3 : AppCompatActivity() {


    private lateinit var binding: ActivityPdfViewer3Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewer3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        val sharedPre = UserSharedDataPreferenceHelper(this)
        // A missing "admin" value reads as null, which does not equal "true", so those users also
        // get the secure window.
        if (sharedPre.getUserData("admin").equals("true")){


        }
        else{
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // A missing extra becomes the text "null" rather than a null value.
        val title = intent.getStringExtra("title").toString()
        val url = intent.getStringExtra("link").toString()

        if (supportActionBar != null) {
            supportActionBar!!.title = title
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        binding.webv.settings.javaScriptEnabled = true
        binding.webv.loadUrl(url)
        // Returning true consumes the press, so no selection or link menu appears.
        binding.webv.setOnLongClickListener{
           true
        }
        binding.webv.isLongClickable = false

        binding.backButton.setOnClickListener{
            downloadToPhone()
        }

    }


    fun downloadToPhone(){

        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = Uri.parse(intent.getStringExtra("link"))
        val request = DownloadManager.Request(downloadUri)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        downloadManager.enqueue(request)

    }
}
