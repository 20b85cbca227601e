/*
 * Shows a course's detail page from intent extras: name, prices, validity, image, description
 * bullets and three content tiles. The buy button passes the course on to BuyCourseActivity, and
 * the full-content button passes it on to CategoryList. The fields filled in onCreate are the only
 * source for both setup methods and both outgoing intents, so those setups must run after the
 * extras are read.
 */
package com.elririo.srclass.screens.courses

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.adapter.gpie.CourseContentDescItem
import com.elririo.srclass.adapter.gpie.CourseDescItem
import com.elririo.srclass.databinding.ActivityCourseViewer2Binding
import com.elririo.srclass.model.CourseContDescData
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.model.CourseDescData
import com.elririo.srclass.screens.category.CategoryList
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.xwray.groupie.GroupieAdapter
import java.io.Serializable
import kotlin.properties.Delegates

class CourseViewer2 : AppCompatActivity() {

    lateinit var binding: ActivityCourseViewer2Binding
    lateinit var csesViewModel: CoursesViewModel
    var isp: Boolean = false

    var cid: String = ""
    var validity: String = ""
    var catId: String = ""
    var catName: String = ""
    var catImg: String = ""
    var imgid: String = ""
    var subjects: ArrayList<String> = arrayListOf()

    var descArr: ArrayList<String>? = arrayListOf()
    var id: String = ""
    var description: String = ""
    var amount: String = "1000"
    var discountedAmount: String = "3000"
    /**
     * These four flags use Delegates.notNull, so reading one before onCreate assigns it throws.
     * setupContentDescRecyclerView reads them, which is why it runs after the assignments.
     */
    var isTests: Boolean by Delegates.notNull()

    
    var isNotes: Boolean by Delegates.notNull()

    var isVideos: Boolean by Delegates.notNull()

    var isLive: Boolean by Delegates.notNull()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseViewer2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backbtn.setOnClickListener{
            finish()
        }
        binding.viewFullContentbtn.setOnClickListener{
            viewAllContent(it)
        }
        // The string template turns a missing extra into the text "null", while descArr stays a
        // real null when its extra is missing.
        cid = "${intent.getStringExtra("cid")}"
        validity = "${intent.getStringExtra("validity")}"
        catId = "${intent.getStringExtra("catId")}"
        catName = "${intent.getStringExtra("catName")}"
        description = "${intent.getStringExtra("description")}"
        descArr = intent.getStringArrayListExtra("descArr")
        catImg = "${intent.getStringExtra("catImg")}"
        // Prices arrive as Int extras and are kept as strings. They are converted back with toInt
        // for CourseData and for every outgoing intent.
        amount = intent.getIntExtra("amount", 1000).toString()
        discountedAmount = intent.getIntExtra("discountedAmount", 3000).toString()
        isp = intent.getBooleanExtra("isp", false)
        val wannaBuy = intent.getBooleanExtra("wannaBuy", false)
        // Each content flag defaults to true when its extra is absent.
        isTests = intent.getBooleanExtra("isTests", true)
        isNotes = intent.getBooleanExtra("isNotes", true)
        isVideos = intent.getBooleanExtra("isVideos", true)
        isLive = intent.getBooleanExtra("isLive", true)
        binding.courseNameTxtv.text = catName
        binding.amountTxtv.text = amount
        binding.disAmountTxtv.text = discountedAmount
        // Turns the suffix into a readable period, so "6M" becomes "valid for 6 months". A
        // validity without a Y, M or D suffix shows "Invalid validity format".
        val validityText = if (validity.endsWith("M")) {

            "This course is valid for ${validity.dropLast(1)} months"
        } else if (validity.endsWith("Y")) {

            "This course is valid for ${validity.dropLast(1)} years"
        } else if (validity.endsWith("D")) {

            "This course is valid for ${validity.dropLast(1)} days"
        } else {
            "Invalid validity format"
        }
        binding.validityTxtv.text = validityText
        Glide.with(this@CourseViewer2).load(catImg)
            .error(R.drawable.user4)
            .centerCrop().into(binding.courseviewerImg)

        setupCourseDescRecyclerView()
        setupContentDescRecyclerView()


        // BuyCourseActivity reads catName, cid, validity, catImg and both prices from this intent.
        // isp is always sent as false here, whatever this screen received.
        binding.buyBtn.setOnClickListener { v ->


            val intent = Intent(v.context, BuyCourseActivity::class.java)
            intent.putExtra("catName", catName)
            intent.putExtra("validity", validity)
            intent.putExtra("catImg", catImg)
            intent.putExtra("cid", cid)
            intent.putExtra("catId", "cid:$cid")
            intent.putExtra("isp", false)
            intent.putExtra("wannaBuy", false)
            intent.putExtra("amount", amount.toInt())
            intent.putExtra("discountedAmount", discountedAmount.toInt())
            v.context.startActivity(intent)
        }

    }

    /**
     * Adds one row with a star icon for each bullet in descArr. A missing descArr leaves the list
     * empty.
     */
    fun setupCourseDescRecyclerView() {
        val adapter = GroupieAdapter()
        val layoutManager = LinearLayoutManager(this@CourseViewer2)
        binding.coursedescrecv.adapter = adapter
        binding.coursedescrecv.layoutManager = layoutManager
        // The adapter is newly created, so clear() has nothing to remove.
        adapter.clear()
        descArr?.forEach {
            val cDesc = CourseDescData(it, R.drawable.stardesc)
            adapter.add(CourseDescItem(cDesc))
        }
    }

    /**
     * Builds three tiles in a three-column grid. All three carry identical CourseData and differ
     * only in label and icon. Each item also gets isp.
     */
    fun setupContentDescRecyclerView() {
        val adapter = GroupieAdapter()
        val layoutManager = GridLayoutManager(this@CourseViewer2, 3)
        binding.contentrecv.adapter = adapter
        binding.contentrecv.layoutManager = layoutManager
        adapter.clear()
        val cDesc = CourseContDescData("Free Content", R.drawable.lesson)
        // The fourth value is always true for all three tiles, and subjects is whatever this
        // activity holds at the time.
        val pCourse = CourseData(
            catName,
            amount.toInt(),
            discountedAmount.toInt(),
            true,
            description,
            catImg,
            subjects,
            isTests,
            isNotes,
            isVideos,
            isLive,
            cid,
            descArr,
            validity
        )
        adapter.add(CourseContentDescItem(cDesc, pCourse, isp))

        val cDesc2 = CourseContDescData("Full Content", R.drawable.content)
        val pCourse2 = CourseData(
            catName,
            amount.toInt(),
            discountedAmount.toInt(),
            true,
            description,
            catImg,
            subjects,
            isTests,
            isNotes,
            isVideos,
            isLive,
            cid,
            descArr,
            validity
        )
        adapter.add(CourseContentDescItem(cDesc2, pCourse2, isp))

        val cDesc3 = CourseContDescData("Purchase", R.drawable.contact)
        val pCourse3 = CourseData(
            catName,
            amount.toInt(),
            discountedAmount.toInt(),
            true,
            description,
            catImg,
            subjects,
            isTests,
            isNotes,
            isVideos,
            isLive,
            cid,
            descArr,
            validity
        )
        adapter.add(CourseContentDescItem(cDesc3, pCourse3, isp))
    }

    /**
     * Forwards the course to CategoryList with the same extras this screen received, with
     * isPublished set to true and wannaBuy set to false. The lists are sent as Serializable
     * extras, and catId is rebuilt as "cid:" followed by cid.
     */
    fun viewAllContent(v: View)
    {
        Log.d("89685",descArr.toString())
        val intent = Intent(this, CategoryList::class.java)
        intent.putExtra("catName", catName)
        intent.putExtra("cid", cid)
        intent.putExtra("catImg", catImg)
        intent.putExtra("validity", validity)
        intent.putExtra("descArr", descArr as Serializable?)
        intent.putExtra("description", description)
        intent.putExtra("id", id)
        intent.putExtra("subjects", subjects as Serializable)
        intent.putExtra("catId", "cid:$cid")
        intent.putExtra("isp", isp)
        intent.putExtra("wannaBuy", false)
        intent.putExtra("amount", amount.toInt())
        intent.putExtra("discountedAmount", discountedAmount.toInt())
        intent.putExtra("isNotes", isNotes)
        intent.putExtra("isPublished", true)
        intent.putExtra("isVideos", isVideos)
        intent.putExtra("isTests", isTests)
        intent.putExtra("isLive", isLive)
        startActivity(intent)


    }
}
