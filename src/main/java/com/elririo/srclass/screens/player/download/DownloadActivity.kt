/*
 * Activity holding a view binding and an empty Groupie adapter; onCreate shows the binding's
 * layout.
 */
package com.elririo.srclass.screens.player.download

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.elririo.srclass.databinding.ActivityDownloadBinding
import com.xwray.groupie.GroupieAdapter

class DownloadActivity : AppCompatActivity() {

    lateinit var binding: ActivityDownloadBinding
    val adapter = GroupieAdapter()

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       binding = ActivityDownloadBinding.inflate(layoutInflater)
       setContentView(binding.root)

   }

}
