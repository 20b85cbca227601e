/*
 * Loads a list of PDF notes through a fragment-scoped MaterialViewModel and shows them in a
 * RecyclerView. onCreateView builds the view model, registers an observer on notesDatas with the
 * view lifecycle, and then requests the notes. handleNotes maps each Loading, Success or Error
 * emission onto the progress bar, the list and the empty-state view.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.adapter.gpie.NotesItem1
import com.elririo.srclass.model.PdfData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

class FreeNotes : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var pb: ProgressBar
    lateinit var nocontentview: LinearLayout
    lateinit var materialViewModel: MaterialViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_free_notes, container, false)

        val smRepository = SMRepository(view.context)
        val smViewModelProviderFactory = SMViewModelProviderFactory(
            requireActivity().application, smRepository
        )
        materialViewModel  = ViewModelProvider(
            this,
            smViewModelProviderFactory
        )[MaterialViewModel::class.java]

        recyclerView = view.findViewById(R.id.smRec)
        pb = view.findViewById(R.id.progressBar2)
        nocontentview = view.findViewById(R.id.nocontentview)


        // The observer is registered before fetchNotes runs, so the Loading emission of the first
        // request reaches handleNotes.
        materialViewModel.notesDatas.observe(
            viewLifecycleOwner, Observer { response ->
                handleNotes(response)
            })

        fetchNotes()

        return view
    }

    private fun fetchNotes() {
            materialViewModel.allNotes("")
    }

    fun hideProgressBar(){
        pb.visibility = View.GONE
    }

    fun showProgressBar(){
        pb.visibility = View.VISIBLE
    }

    /**
     * Each Success builds a fresh adapter instead of reusing one, so repeated emissions replace
     * the list rather than appending to it.
     */
    private fun handleNotes(response: Resource<List<PdfData>>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                val notesList = mutableListOf<PdfData>()
                val adapter = GroupieAdapter()

                for (note in response.data!!) {
                    notesList.add(note)
                    // Inserting at index 0 reverses the received order; a response of A, B, C is
                    // shown as C, B, A.
                    adapter.add(
                        0,
                        NotesItem1(
                            note,true
                        )
                    )
                }

                // The layout manager is set here on each success rather than once in onCreateView.
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter

                // The empty-state view is shown only when the response holds no notes.
                if (notesList.size == 0) {
                    nocontentview.visibility = View.VISIBLE
                }
            }
            is Resource.Error -> {
                // Errors are only logged; any list already shown stays in place.
                hideProgressBar()
                response.message?.let { message ->
                    Log.d("error", message.toString())
                }
            }
            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }

}
