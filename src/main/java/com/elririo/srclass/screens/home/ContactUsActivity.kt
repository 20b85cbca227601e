/*
 * Opens a screen that only shows the activity_contact_us2 layout, with no behaviour of its own.
 */
package com.elririo.srclass.screens.home

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.elririo.srclass.R

class ContactUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us2)
    }
}
