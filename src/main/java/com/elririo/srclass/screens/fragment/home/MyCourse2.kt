/*
 * Lists the courses the signed-in user has bought. onCreateView binds the list, progress bar and
 * empty-state views, builds CoursesViewModel through its factory and subscribes handleMyCourses to
 * myCoursesDatas before requesting courses for the stored mobile number. Loading shows the
 * progress bar and Error hides it and logs the message. Success hides it, toggles the empty-state
 * view and installs a new adapter holding only the bought courses.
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
import com.elririo.srclass.adapter.gpie.PurchasedCoursesItem2
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.model.MyCoursesData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.xwray.groupie.GroupieAdapter

class MyCourse2 : Fragment() {

    lateinit var courseViewModel: CoursesViewModel
    lateinit var smRec :RecyclerView
    lateinit var pb :ProgressBar
    lateinit var noCourseView : LinearLayout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_my_course2, container, false)
        smRec = view.findViewById(R.id.smRec)
        pb = view.findViewById(R.id.progressBar2)
        noCourseView = view.findViewById(R.id.nocourseview)


        val repo = CSESRepository(view.context)

        val vmp = CsesViewModelProviderFactory(requireActivity().application,repo)
        courseViewModel = ViewModelProvider(this,vmp)[CoursesViewModel::class.java]

        // The observer is registered before fetchCourses so that every state the request posts
        // reaches handleMyCourses.
        courseViewModel.myCoursesDatas.observe(viewLifecycleOwner){ response ->
            handleMyCourses(response)

        }

        fetchCourses(view)
        return view
    }
    private fun fetchCourses(root: View){

        var mob = UserSharedDataPreferenceHelper(root.context).getUserData("mob").toString()
        // The two false flags and the class value are fixed here, so each opening of this screen
        // asks for the same course set for the stored mobile number.
        courseViewModel.myCourses(mob,false,false,"class9th")

    }
    private fun showProgressBar(){
        pb.visibility = View.VISIBLE
    }
    private fun hideProgressBar(){
        pb.visibility = View.GONE
    }
    private fun handleMyCourses(response: Resource<MyCoursesData>) {
        when(response)
        {
            is Resource.Error -> {

                hideProgressBar()
                response.message?.let { message ->
                    Log.d("error",message)
                }
            }
            is Resource.Loading -> {
                showProgressBar()
            }
            is Resource.Success -> {
                hideProgressBar()
                val courseList = mutableListOf<CourseData>()
                // A new adapter is built for each Success and assigned to smRec below, so every
                // result replaces the whole list instead of merging into it.
                val groupAdapter = GroupieAdapter()
                val pcids : MutableList<String> = response.data!!.pcid
                // The empty-state view follows the size of the purchased id list, not the number
                // of rows added below.
                if(pcids.size == 0)
                {
                    noCourseView.visibility = View.VISIBLE

                }
                else{

                    noCourseView.visibility = View.GONE
                }
                response.data!!.courses.forEach { courseData ->
                    courseList.add(courseData)
                    // Only courses that isBought reports as bought become rows, and the callback
                    // passed to each row does nothing.
                    if(response.data.isBought(courseData.id))
                        groupAdapter.add(PurchasedCoursesItem2(courseData,true){
                            // No action for the view-more popup here

                        })

                }

                smRec.layoutManager = LinearLayoutManager(context)
                smRec.adapter = groupAdapter



            }
            else -> Unit
        }

    }
}
