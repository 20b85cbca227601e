/*
 * Shows one kind of free material, chosen by the "contentType" intent extra. fetchContent matches
 * "Free Notes", "Free Tests" or "Free Videos", sets the title and asks MaterialViewModel for that
 * list. All three LiveData are observed, and every handler maps Resource states the same way:
 * Loading shows the progress bar, Error hides it and logs, and Success hides it and puts a new
 * GroupieAdapter on the shared smRec. A value that matches no branch leaves the title unset and
 * fetches nothing, so nothing is ever shown.
 */
package com.elririo.srclass.screens.home

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.elririo.srclass.adapter.gpie.NotesItem1
import com.elririo.srclass.adapter.gpie.TestItem1
import com.elririo.srclass.adapter.gpie.VideoItem1
import com.elririo.srclass.databinding.ActivityFreeContentBinding
import com.elririo.srclass.model.PdfData
import com.elririo.srclass.model.TestData
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

class FreeContent : AppCompatActivity() {
    lateinit var binding: ActivityFreeContentBinding
    lateinit var materialViewModel: MaterialViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFreeContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val contentType = intent.getStringExtra("contentType")
        val viewmodelproviderfactory = SMViewModelProviderFactory(this.application,SMRepository(this))
        materialViewModel = ViewModelProvider(this,viewmodelproviderfactory)[MaterialViewModel::class.java]
        // All three observers are attached before fetchContent runs. They share smRec and progress
        // bar, so whichever handler receives Success last owns the list.
        materialViewModel.notesDatas.observe(this){ data -> handleNotes(data)}
        materialViewModel.videosDatas.observe(this){ data -> handleVideos(data)}
        materialViewModel.testsDatas.observe(this){ data -> handleTests(data)}
        fetchContent("$contentType")
        binding.backButton.setOnClickListener{
            finish()
        }

    }

    private fun fetchNotes(){
        materialViewModel.allNotes("")
    }

    private fun fetchVideos(){
        materialViewModel.allVideos("",false)
    }

    private fun fetchTests(){
        materialViewModel.allTests("")
    }


    private fun handleNotes(response: Resource<List<PdfData>>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                val list = arrayListOf<PdfData>()
                val item = GroupieAdapter()
                // item.add(0, …) inserts each entry at the front, so the list shows data in
                // reverse order. For example, a response of [A, B, C] displays C, B, A.
                for (i in response.data!!){
                    list.add(i)
                    item.add(0,NotesItem1(i,true))
                }
                binding.smRec.layoutManager = LinearLayoutManager(this)
                binding.smRec.adapter = item
                // The check runs after the adapter is set. The empty view becomes visible only
                // when the response held no entries and is never hidden again.
                if (list.size == 0){
                    binding.nocontentview.visibility = View.VISIBLE
                }
            }

            is Resource.Error -> {
                hideProgressBar()
                if (response.message != null) {
                    Log.d("error", response.message.toString())
                }
            }

            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }

    private fun handleVideos(response: Resource<List<VideoData>>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                val list = arrayListOf<VideoData>()
                val item = GroupieAdapter()
                for (i in response.data!!){
                    list.add(i)
                    // Insertion at index 0 reverses the order here as well, exactly as for notes.
                    item.add(0,VideoItem1(i,true))
                }
                binding.smRec.layoutManager = LinearLayoutManager(this)
                binding.smRec.adapter = item
                if (list.size == 0){
                    binding.nocontentview.visibility = View.VISIBLE
                }
            }

            is Resource.Error -> {
                hideProgressBar()
                if (response.message != null) {
                    Log.d("error", response.message.toString())
                }
            }

            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }

    private fun handleTests(response: Resource<List<TestData>>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                val list = arrayListOf<TestData>()
                val item = GroupieAdapter()
                for (i in response.data!!){
                    list.add(i)
                    // Tests are reversed in the same way before display.
                    item.add(0,TestItem1(i,true))
                }
                binding.smRec.layoutManager = LinearLayoutManager(this)
                binding.smRec.adapter = item
                if (list.size == 0){
                    binding.nocontentview.visibility = View.VISIBLE
                }
            }

            is Resource.Error -> {
                hideProgressBar()
                if (response.message != null) {
                    Log.d("error", response.message.toString())
                }
            }

            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }

    /**
     * Both progress helpers act on the same progressBar2, so any handler's Loading or result
     * changes what every handler shows.
     */
    fun hideProgressBar(){
        binding.progressBar2.visibility= View.GONE
    }
    fun showProgressBar(){
        binding.progressBar2.visibility = View.VISIBLE
    }

    /**
     * The comparisons are exact and case-sensitive, so "free notes" or an extra trailing space
     * selects nothing. Each title is set with a leading space.
     */
    fun fetchContent(contentType : String){
        if (contentType == "Free Notes"){
            binding.titleTextView.text = " Free Notes"
            fetchNotes()
        }else if (contentType == "Free Tests"){
            binding.titleTextView.text = " Free Tests"
            fetchTests()
        }else if (contentType == "Free Videos"){
            binding.titleTextView.text = " Free Videos"
            fetchVideos()
        }
    }

}
