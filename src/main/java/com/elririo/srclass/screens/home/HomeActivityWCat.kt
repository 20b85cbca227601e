/*
 * Shows a screen by inflating its generated view binding and setting the binding's root as the
 * content, with no further setup.
 */
package com.elririo.srclass.screens.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elririo.srclass.databinding.ActivityHomeWcatBinding

class HomeActivityWCat : AppCompatActivity() {
    lateinit var binding: ActivityHomeWcatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityHomeWcatBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }
}
