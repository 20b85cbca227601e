/*
 * Shows the activity_download layout and does nothing else; it has no logic or listeners of its
 * own.
 */
package com.elririo.srclass.screens.download

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elririo.srclass.R

class DownloadActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download)
    }
}
