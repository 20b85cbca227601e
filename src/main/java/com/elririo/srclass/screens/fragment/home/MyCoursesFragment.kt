/*
 * Shows the courses the signed-in user owns. onCreateView binds the views, builds a
 * CoursesViewModel through CsesViewModelProviderFactory with a CSESRepository, and observes
 * myCoursesDatas. It then asks for courses using the stored "mob" value. Each Resource that
 * arrives goes to handleMyCourses: Loading shows the progress bar, Error hides it and logs the
 * message, and Success fills a new GroupieAdapter with only those courses for which isBought
 * returns true.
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
import com.elririo.srclass.adapter.gpie.CoursesItem3
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.model.MyCoursesData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.xwray.groupie.GroupieAdapter

class MyCoursesFragment : Fragment() {
    lateinit var smRec: RecyclerView
    lateinit var pb: ProgressBar
    lateinit var courseViewModel: CoursesViewModel
    lateinit var noCourseView : LinearLayout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_my_courses, container, false)
        // These lateinit views must be assigned before the observer below can deliver data,
        // because handleMyCourses uses all three.
        smRec = view.findViewById(R.id.smRec)
        pb = view.findViewById(R.id.progressBar2)
        noCourseView = view.findViewById(R.id.nocourseview)
        val repository = CSESRepository(view.context)
        val viewmodelproviderfactory = CsesViewModelProviderFactory(requireActivity().application, repository)
        // The ViewModel is scoped to this fragment, so ViewModelProvider returns the same instance
        // while the fragment lives.
        courseViewModel = ViewModelProvider(this,viewmodelproviderfactory)[CoursesViewModel::class.java]
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // so the handler never touches views from a dead layout.
        courseViewModel.myCoursesDatas.observe(viewLifecycleOwner){
            data -> handleMyCourses(data)
        }
        fetchCourses(view)
        return view
    }
    private fun fetchCourses(view: View){
        val mob = UserSharedDataPreferenceHelper(view.context).getUserData("mob")
        // The class value is fixed here, so this screen asks for that class only.
        courseViewModel.myCourses(mob.toString(),false,false,"class9th")
    }

    private fun showProgressBar(){
        pb.visibility = View.VISIBLE
    }

    private fun hideProgressBar(){
        pb.visibility = View.GONE
    }

    private fun handleMyCourses(response: Resource<MyCoursesData>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                val list = arrayListOf<CourseData>()
                val item = GroupieAdapter()
                val pcid = response.data!!.pcid
                // The empty view depends only on pcid being empty, not on how many courses pass
                // the isBought filter below. It is never set back to hidden.
                if (pcid.size == 0){
                    noCourseView.visibility = View.VISIBLE
                }
                for (i in response.data!!.courses){
                    list.add(i)
                    // Only courses bought (an unexpired "cid::date" entry in pcid) are shown
                    if (response.data.isBought(i.id)) {
                        item.add(CoursesItem3(i))
                    }
                }
                // Each Success installs a new layout manager and adapter, so the list is rebuilt
                // rather than updated.
                smRec.layoutManager = LinearLayoutManager(context)
                smRec.adapter = item
            }

            is Resource.Error -> {
                hideProgressBar()
                // Errors are only logged. The user sees the progress bar disappear with no
                // message.
                if (response.message != null) {
                    Log.d("error", response.message.toString())
                }
            }

            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }
}
