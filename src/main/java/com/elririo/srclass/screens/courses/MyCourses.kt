/*
 * Shows a list of courses in a RecyclerView, filtered by flags passed in the launching Intent.
 * onCreate reads the isAll, isTestWise and isNotesWise extras and sets the title. It then builds
 * CoursesViewModel through CsesViewModelProviderFactory and observes two LiveData streams before
 * calling fetchCourses. Each observer maps a Resource state onto the progress bar, and on Success
 * it builds a new GroupieAdapter and installs it on smRec. The flags must be read before
 * fetchCourses runs, because both the request and handleMyCourses read them.
 */
package com.elririo.srclass.screens.courses

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elririo.srclass.adapter.gpie.CoursesItem2
import com.elririo.srclass.adapter.gpie.CoursesItem3
import com.elririo.srclass.databinding.ActivityMyCoursesBinding
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.model.MyCoursesData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.xwray.groupie.GroupieAdapter

class MyCourses : AppCompatActivity() {
    lateinit var courseViewModel: CoursesViewModel
    private lateinit var binding: ActivityMyCoursesBinding
    lateinit var pb: ProgressBar
    /**
     * Set once from Intent extras in onCreate; isNotesWise and isTestWise go to the view model
     * request, while isAll only affects which unbought courses handleMyCourses shows.
     */
    var isAll: Boolean = false
    var isNotesWise: Boolean = false
    var isTestWise: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCoursesBinding.inflate(layoutInflater)
        setContentView(binding.root)


        isAll = intent.getBooleanExtra("isAll", false)
        isTestWise = intent.getBooleanExtra("isTestWise", false)
        isNotesWise = intent.getBooleanExtra("isNotesWise", false)
        pb = binding.progressBar2

        // These checks are independent, so when several flags are true the last match wins: with
        // isAll and isNotesWise both set, the title ends up as Notes Courses.
        if (isAll) {
            binding.titleTextView.text = "  All Courses"
        }
        if (isTestWise) {
            binding.titleTextView.text = "  Test Courses"
        }
        if (isNotesWise) {
            binding.titleTextView.text = "  Notes Courses"
        }


        val csesRepository = CSESRepository(this)
        val csesViewModelProviderFactory =
            CsesViewModelProviderFactory(application, csesRepository)

        courseViewModel = ViewModelProvider(
            this,
            csesViewModelProviderFactory
        )[CoursesViewModel::class.java]

        // Observers are attached before fetchCourses so that the Loading state and any result
        // emitted by the request reach the handlers.
        courseViewModel.coursesDatas.observe(this) {
            handleCourses(it)
        }
        courseViewModel.myCoursesDatas.observe(this) {
            handleMyCourses(it)
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        // The category stored under "choosedCat" becomes the type argument of the request.
        fetchCourses(UserSharedDataPreferenceHelper(this).getUserData("choosedCat").toString())


    }


    private fun fetchCourses(type: String) {
        val mob=UserSharedDataPreferenceHelper(this).getUserData("mob").toString()
        // isAll is not sent; the server response is filtered by it locally in handleMyCourses.
        courseViewModel.myCourses(mob, isNotesWise, isTestWise, type)


    }


    private fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        pb.visibility = View.GONE
    }

    private fun handleCourses(it: Resource<List<CourseData>>) {
        when (it) {
            is com.elririo.srclass.utils.Resource.Success -> {
                hideProgressBar()
                val allCoursesList = arrayListOf<CourseData>()
                val groupAdapter = GroupieAdapter()

                // Success must carry non-null data or the !! throws; each item is inserted at
                // position 0, so the list shows in reverse of the received order.
                for (i in it.data!!) {
                    allCoursesList.add(i)
                    groupAdapter.add(
                        0,
                        CoursesItem2(
                            i
                        )
                    )
                }
                // The empty-state view is only ever made visible here, never hidden again on a
                // later non-empty result.
                if (allCoursesList.size == 0) {
                    binding.nocourseview.visibility = View.VISIBLE
                }
                binding.smRec.layoutManager = LinearLayoutManager(this)
                binding.smRec.adapter = groupAdapter
            }
            is com.elririo.srclass.utils.Resource.Error -> {
                // On failure the progress bar is hidden and the previous list, if any, stays in
                // place.
                hideProgressBar()
                if (it.message != null) {
                    Log.d("error", it.message.toString())
                }

            }
            is com.elririo.srclass.utils.Resource.Loading -> {
                showProgressBar()
            }
        }
    }


    private fun handleMyCourses(it: Resource<MyCoursesData>) {
        when (it) {
            is com.elririo.srclass.utils.Resource.Success -> {
                hideProgressBar()
                val allCoursesList = arrayListOf<CourseData>()
                val groupAdapter = GroupieAdapter()
                val purchasedId = it.data!!.pcid
                for (i in it.data.courses) {

                     // Bought courses always appear as CoursesItem3; unbought ones appear only in
                     // isAll mode, as CoursesItem3 when free and CoursesItem2 otherwise.
                     if (it.data.isBought(i.id)) {
                         allCoursesList.add(i)
                         groupAdapter.add(
                             CoursesItem3(
                                 i
                             )
                         )

                    } else {
                        // Example: one bought, one free and one paid course with isAll false shows
                        // only the bought one, and with isAll true it shows all three, only the
                        // paid one using CoursesItem2.
                        if (isAll) {
                            if (i.discountedAmount == 0) {
                                allCoursesList.add(i)
                                groupAdapter.add(
                                    CoursesItem3(
                                        i
                                    )
                                )
                            } else {
                                allCoursesList.add(i)
                                groupAdapter.add(
                                    CoursesItem2(
                                        i
                                    )
                                )
                            }
                        }
                    }

                }
                // Empty when nothing is bought and isAll is false, or when the response has no
                // courses.
                if (allCoursesList.size == 0) {
                    binding.nocourseview.visibility = View.VISIBLE
                }
                binding.smRec.layoutManager = LinearLayoutManager(this)
                binding.smRec.adapter = groupAdapter
            }
            is com.elririo.srclass.utils.Resource.Error -> {
                hideProgressBar()
                if (it.message != null) {
                    Log.d("error", it.message.toString())


                }

            }
            is com.elririo.srclass.utils.Resource.Loading -> {
                showProgressBar()
            }
        }
    }
}
