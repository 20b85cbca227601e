/*
 * Activity that only shows the activity_csubject layout.
 */
package com.elririo.srclass.screens.courses

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elririo.srclass.R

class CSubject : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_csubject)
    }
}
