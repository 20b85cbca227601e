/*
 * Shows the free content category layout with no behaviour beyond setting it as the content.
 */
package com.elririo.srclass.screens.category

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elririo.srclass.R

class FreeContentCategory : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_content_category)
    }
}
