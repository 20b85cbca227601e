/*
 * Shows the main categories from AppConfig and saves the one the user taps. setupRecyclerView
 * turns the parallel title, icon and id arrays into rows, and each row's click calls setClass,
 * which stores the id under "choosedCat" and closes the screen.
 */
package com.elririo.srclass

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.elririo.srclass.adapter.gpie.ChooseMainCategoryItem
import com.elririo.srclass.config.AppConfig
import com.elririo.srclass.databinding.ActivityChooseMainCategoryBinding
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.xwray.groupie.GroupieAdapter

class ChooseMainCategory : AppCompatActivity() {

    lateinit var binding: ActivityChooseMainCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseMainCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()

        binding.backbtn.setOnClickListener { finish() }
    }

    fun setupRecyclerView() {
        val groupAdapter = GroupieAdapter()
        binding.chooseClassRecv.adapter = groupAdapter
        binding.chooseClassRecv.layoutManager = LinearLayoutManager(this)

        val appConfig = AppConfig()

        val icons = appConfig.MAIN_CATEGORY_ICONS
        val names = appConfig.MAIN_CATEGORY_TITLE
        val ids = appConfig.MAIN_CATEGORY_IDS

        // names drives the loop, so icons and ids must hold at least as many entries; for example,
        // three titles give three rows, and tapping the second row stores ids[1].
        for (i in names.indices) {
            val name = names[i]
            val icon = icons[i]
            val categoryId = ids[i]
            groupAdapter.add(ChooseMainCategoryItem(name, icon, categoryId) {
                // Throws if the matching id is null, since the value is forced non-null before it
                // is saved.
                setClass(ids[i]!!)
            })
        }
    }

    fun setClass(choosedCategory: String) {
        // Overwrites any earlier choice, because the same key is written every time.
        UserSharedDataPreferenceHelper(this).setUserData("choosedCat", choosedCategory)
        finish()
    }
}
