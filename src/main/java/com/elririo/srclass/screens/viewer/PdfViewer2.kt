/*
 * Shows a screen whose content comes entirely from the activity_pdf_viewer2 layout, with no
 * further setup.
 */
package com.elririo.srclass.screens.viewer

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.elririo.srclass.R

class PdfViewer2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer2)
    }
}
