/*
 * Acts as a loading screen that resolves a course id into a full course and forwards to
 * CategoryList. onCreate reads the target id, sets up CoursesViewModel and observes myCoursesDatas
 * before requesting the list. When a Success arrives, handleMyCourses picks the course and its
 * purchase state and then calls goToCourse. goToCourse starts CategoryList and closes this screen,
 * so it never stays on the back stack after a successful load.
 */
package com.elririo.srclass.screens.courses

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.elririo.srclass.databinding.LoadingPageBinding
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.model.MyCoursesData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.category.CategoryList
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.xwray.groupie.GroupieAdapter
import java.io.Serializable

class PostCViewer : AppCompatActivity() {

    lateinit var courseViewModel: CoursesViewModel
    lateinit var pb: ProgressBar
    lateinit var binding : LoadingPageBinding
    var cid =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The string template turns a missing extra into the text "null", which then matches no
        // course id, so the first course is chosen.
        cid = "${intent.getStringExtra("cid")}"
        pb = binding.progressBar4

        val csesRepository = CSESRepository(this)
        val csesViewModelProviderFactory =
            CsesViewModelProviderFactory(application, csesRepository)

        courseViewModel = ViewModelProvider(
            this,
            csesViewModelProviderFactory
        )[CoursesViewModel::class.java]

        courseViewModel.myCoursesDatas.observe(this) {
            handleMyCourses(it)
        }

        fetchCourses()

    }
    private fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        pb.visibility = View.GONE
    }

    private fun fetchCourses() {
        val mob = UserSharedDataPreferenceHelper(this).getUserData("mob").toString()
        // Requests with both boolean flags false and no category type, unlike the filtered request
        // in MyCourses.
        courseViewModel.myCourses2(mob, false, false)
    }



    /**
     * pd carries the purchase state as the "isp" extra; "catId" is the id prefixed with "cid:",
     * and subjects must be Serializable at runtime or the cast throws ClassCastException.
     */
    fun goToCourse(data: CourseData,pd:Boolean) {
        startActivity(
            Intent(this, CategoryList::class.java)
                .putExtra("catName", data.title)
                .putExtra("imgid", data.imgid)
                .putExtra("cid",data.id)
                .putExtra("catId", "cid:" + data.id)
                .putExtra("isp",pd)
                .putExtra("wannaBuy",false)
                .putExtra("amount",data.amount)
                .putExtra("discountedAmount",data.discountedAmount)
                .putExtra("subjects",data.subjects as Serializable)
                .putExtra("validity",data.validity)
                .putExtra("isNotes",data.isNotes)
                .putExtra("isVideos",data.isVideos)
                .putExtra("isTests",data.isTests)
                .putExtra("isLive",data.isLive)
        )
        // Closing here means pressing back from CategoryList skips this loading page.
        finish()
    }

    private fun handleMyCourses(it: Resource<MyCoursesData>) {
        when (it) {
            is com.elririo.srclass.utils.Resource.Success -> {
                hideProgressBar()
                val allCoursesList = arrayListOf<CourseData>()
                val data2 = it.data!!
                for (i in data2.courses) {
                    allCoursesList.add(i)
                }
                Log.d("coursesDebug",allCoursesList.toString())
                // An empty list closes the screen without opening anything, which also keeps the
                // index lookup below safe.
                if (allCoursesList.isEmpty()) { finish(); return }
                val groupAdapter = GroupieAdapter()
                val purchasedId = it.data!!.pcid
                var pd=false
                // Falls back to the first course when no id matches; with no course the screen closes
                var pointer:Int = 0
                for ((index, i) in allCoursesList.withIndex()){
                    if(i.id==cid){
                        pointer = index
                        break
                    }
                }
                // Example: if the courses are A and B, cid is "B" and only B is bought, pointer
                // becomes 1 and pd is true.
                if (data2.isBought(allCoursesList.get(pointer).id)) {
                    pd=true
                }else{
                    pd=false
                }

                goToCourse(allCoursesList.get(pointer),pd)

            }
            is com.elririo.srclass.utils.Resource.Error -> {
                // On failure the screen stays open showing only the loading layout, with the
                // progress bar hidden.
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
