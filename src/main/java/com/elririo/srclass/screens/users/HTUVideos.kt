/*
 * Loads the list of how-to-use videos through MaterialViewModel and shows them in a vertical
 * RecyclerView. The observer on htuVideos is registered first, and then htuVideos() starts the
 * fetch. Each Resource state then drives the screen: Loading shows the progress bar, Success
 * builds the list, and Error hides the bar and only logs the message.
 */
package com.elririo.srclass.screens.users

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elririo.srclass.adapter.gpie.HTUVideoItem1
import com.elririo.srclass.databinding.ActivityHtuvideosBinding
import com.elririo.srclass.model.HTUVideoData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

class HTUVideos : AppCompatActivity() {
    lateinit var htuViewModel: MaterialViewModel
    lateinit var pb: ProgressBar
    lateinit var binding: ActivityHtuvideosBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityHtuvideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pb = binding.progressBar2
        val smRepository = SMRepository(this)
        val smViewModelProviderFactory = SMViewModelProviderFactory(application, smRepository)
        htuViewModel = ViewModelProvider(this,smViewModelProviderFactory)[MaterialViewModel::class.java]
        // Every emission goes through handleSmViewModel, so the progress bar follows Loading,
        // Success and Error.
        htuViewModel.htuVideos.observe(this, Observer { response ->
            handleSmViewModel(response)
        })
        htuViewModel.htuVideos()
        binding.backButton.setOnClickListener{
            finish()
        }
    }

    private fun handleSmViewModel(response: Resource<List<HTUVideoData>>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                // A new adapter is built and attached on every Success, replacing any earlier
                // list. An empty list shows an empty RecyclerView, while null data throws at the
                // !! below.
                val groupieAdapter = GroupieAdapter()
                for (x in response.data!!) {
                    // Each HTUVideoData becomes one Groupie item, in the order received.
                    val hiItem:HTUVideoItem1 = HTUVideoItem1(x)
                    groupieAdapter.add(hiItem)
                }

                binding.smRec.layoutManager = LinearLayoutManager(this)
                binding.smRec.adapter = groupieAdapter
            }
            is Resource.Error -> {
                hideProgressBar()
                // Errors are only logged under the "error" tag; the user sees just the progress
                // bar disappear.
                response.message?.let { message ->
                    Log.d("error", message.toString())
                }
            }
            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }

    private fun hideProgressBar() {
        pb.visibility = View.GONE

    }

    private fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }
}
