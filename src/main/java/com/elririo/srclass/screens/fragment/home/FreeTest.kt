/*
 * Shows the tests fetched through MaterialViewModel. onCreateView builds the view model and finds
 * the list, progress bar and empty-state views. It then subscribes to testsDatas and only after
 * that calls fetchTest. Every Resource the view model posts goes to handleTest. That method
 * toggles the progress bar and, on success, fills the list or reveals the empty-state view.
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
import com.elririo.srclass.adapter.gpie.TestItem1
import com.elririo.srclass.model.TestData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

class FreeTest : Fragment() {
    lateinit var materialViewModel: MaterialViewModel
    lateinit var pb: ProgressBar
    lateinit var recyclerView: RecyclerView
    lateinit var nocontentview:LinearLayout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_free_test, container, false)

        val repository = SMRepository(v.context)
        // The factory takes the host activity's application (HomeActivity or HomeActivity3).
        val viewModelProviderFactory =
            SMViewModelProviderFactory(requireActivity().application, repository)
        // The view model is scoped to this fragment, so the factory and the new repository are
        // only used when no instance exists yet.
        materialViewModel =
            ViewModelProvider(this, viewModelProviderFactory).get(MaterialViewModel::class.java)

        recyclerView = v.findViewById(R.id.smRec)
        pb= v.findViewById(R.id.progressBar2)
        nocontentview = v.findViewById(R.id.nocontentview)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and
        // subscribing before fetchTest lets every posted state reach handleTest.
        materialViewModel.testsDatas.observe(viewLifecycleOwner) { response ->
            handleTest(response)
        }
        fetchTest()

        return v
    }

    private fun fetchTest() {
        materialViewModel.allTests("")
    }

    /**
     * The progress bar shows on Loading and hides on Success or Error, and an error message is
     * only logged.
     */
    private fun handleTest(response: Resource<List<TestData>>) {
        when (response) {

            is Resource.Success -> {
                hideProgressBar()
                val listTest: MutableList<TestData> =
                    ArrayList()
                val adapter = GroupieAdapter()
                // Success must carry a non-null list, since the double-bang operator throws
                // otherwise. Each item is inserted at position 0, so the order comes out reversed:
                // A, B, C display as C, B, A.
                for (test in response.data!!) {
                    listTest.add(test)
                    adapter.add(0, TestItem1(test,true))
                }
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter
                // listTest copies the data only so that this check can tell whether it was empty.
                if(listTest.size==0)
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
