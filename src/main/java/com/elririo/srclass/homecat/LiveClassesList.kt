/*
 * An activity that only inflates activity_live_classes_list as its content view and holds no
 * state.
 */
package com.elririo.srclass.homecat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elririo.srclass.R

class LiveClassesList : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_classes_list)
    }
}
