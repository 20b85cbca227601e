/*
 * Lists the videos fetched through MaterialViewModel. onCreateView gets the fragment-scoped view
 * model and looks up the list, progress bar and empty-state views. It registers an observer on
 * videosDatas and then starts the fetch. handleVideos reacts to each posted Resource by showing or
 * hiding the progress bar. On success it rebuilds the adapter, and when nothing came back it makes
 * the empty-state view visible.
 */
package com.elririo.srclass.screens.fragment.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.adapter.gpie.VideoItem1
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

class FreeVideos : Fragment() {
    lateinit var materialViewModel: MaterialViewModel
    lateinit var pb: ProgressBar
    lateinit var recyclerView: RecyclerView
    lateinit var nocontentview:LinearLayout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_free_content, container, false)

        val repository = SMRepository(v.context)
        // The factory takes the host activity's application (HomeActivity or HomeActivity3).
        val viewModelProviderFactory =
            SMViewModelProviderFactory(requireActivity().application, repository)
        materialViewModel =
            ViewModelProvider(this, viewModelProviderFactory).get(MaterialViewModel::class.java)

        recyclerView = v.findViewById(R.id.smRec)
        pb= v.findViewById(R.id.progressBar2)
        nocontentview = v.findViewById(R.id.nocontentview)

        // The observer is tied to the view lifecycle and is set up before fetchVideos, so no
        // posted state is missed.
        materialViewModel.videosDatas.observe(viewLifecycleOwner) { response ->
            handleVideos(response)
        }
        fetchVideos()

        return v
    }

    private fun fetchVideos() {
        materialViewModel.allVideos("",false)
    }
    /**
     * Loading shows the progress bar, while Success and Error hide it; errors produce only a log
     * entry.
     */
    private fun handleVideos(response: Resource<List<VideoData>>) {
        when (response) {

            is Resource.Success -> {
                hideProgressBar()
                val listVideos: MutableList<VideoData> =
                    ArrayList()
                val adapter = GroupieAdapter()
                // A null data list on Success throws at the double-bang operator. Adding every
                // item at index 0 reverses the order, so X, Y display as Y, X.
                for (video in response.data!!) {
                    listVideos.add(video)
                    adapter.add(0, VideoItem1(video,true))
                }
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter

                // The empty-state view is shown only when the success list held zero videos.
                if(listVideos.size==0)
                {
                    nocontentview.visibility=View.VISIBLE
                }

            }
            is Resource.Error -> {
                hideProgressBar()
                response.message?.let { message ->
                    Log.d("error", message)
                }
            }
            is Resource.Loading -> {
                showProgressBar()

            }
        }
    }


    fun hideProgressBar() {
        pb.visibility = View.GONE
    }

    fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }
}
