/*
 * Shows the categories of one course in a list and offers a way to buy that course. onCreate reads
 * the course details from intent extras and builds MaterialViewModel through its factory. It
 * registers an observer on MaterialViewModel.categories, then calls fetchCat to request the
 * categories for catId. Each Resource emitted goes to handleCategories, which toggles the progress
 * bar and refills the Groupie adapter. For purchased courses (isp) the price card is hidden and a
 * group-join popup may appear; otherwise the buy button and the wannaBuy extra open
 * BuyCourseActivity.
 */
package com.elririo.srclass.screens.category

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.Popup.GroupJoinPopup
import com.elririo.srclass.adapter.gpie.CategoryItem
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityCategoryListBinding
import com.elririo.srclass.model.CategoryData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.courses.BuyCourseActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter
import kotlin.properties.Delegates

class CategoryList : AppCompatActivity() {
    lateinit var binding: ActivityCategoryListBinding
    lateinit var smRecycler: RecyclerView
    lateinit var pb: ProgressBar
    val adapter = GroupieAdapter()
    var cid: String = ""
    var catId: String = ""
    var catName: String = ""
    var catImg: String = ""
    var imgid : String = ""
    var validity: String = ""
    var amount = "1000"
    var discountedAmount = "3000"
    var isp = false
    /**
     * Delegates.notNull throws if read before being assigned; onCreate sets all four flags from
     * extras, defaulting to true, before any CategoryItem reads them.
     */
    var isTests: Boolean by Delegates.notNull()
    var isNotes: Boolean by Delegates.notNull()
    var isVideos: Boolean by Delegates.notNull()
    var isLive: Boolean by Delegates.notNull()
    lateinit var csesViewModel: CoursesViewModel
    lateinit var materialViewModel: MaterialViewModel
    lateinit var groupAlert: GroupJoinPopup
    var shouldShowPopup = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userSharedDataPreferenceHelper = UserSharedDataPreferenceHelper(this)
        // Only users whose stored "admin" value is not "true" get FLAG_SECURE, which blocks
        // screenshots and recording, and keep-screen-on.
        if (userSharedDataPreferenceHelper.getUserData("admin") != "true"){
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        binding = ActivityCategoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing string extra becomes the text "null" through the template, so these fields are
        // never null; a missing catId therefore fails the "cid:" check.
        cid = "${intent.getStringExtra("cid")}"
        validity = "${intent.getStringExtra("validity")}"
        catImg = "${intent.getStringExtra("catImg")}"
        imgid = "${intent.getStringExtra("imgid")}"
        catId = "${intent.getStringExtra("catId")}"
        catName = "${intent.getStringExtra("catName")}"
        // Amounts arrive as Int, default to 1000 and are kept as strings, so the later toInt calls
        // always parse.
        amount = intent.getIntExtra("amount", 1000).toString()
        discountedAmount = intent.getIntExtra("discountedAmount", 1000).toString()
        isp = intent.getBooleanExtra("isp", false)
        val wannaBuy = intent.getBooleanExtra("wannaBuy",false)
        isTests = intent.getBooleanExtra("isTests", true)
        isNotes = intent.getBooleanExtra("isNotes", true)
        isVideos = intent.getBooleanExtra("isVideos", true)
        isLive = intent.getBooleanExtra("isLive", true)
        // isp marks an already purchased course: the price card is hidden and the price text is
        // left unset.
        if (isp){
            binding.cardView.visibility = View.GONE
        }
        smRecycler = binding.smRec
        pb = binding.progressBar2
        val repository = SMRepository(this)
        val viewModelProviderFactory = SMViewModelProviderFactory(application, repository)
        materialViewModel = ViewModelProvider(this,
            viewModelProviderFactory)[MaterialViewModel::class.java]
        if (!isp){
            binding.price.text = "₹$discountedAmount"
        }
        // The observer is registered before fetchCat runs, so the Loading, Success or Error states
        // from that request go to handleCategories.
        materialViewModel.categories.observe(this) {
            handleCategories(it)
        }
        binding.catTitle.text = catName
        val repository1 = CSESRepository(this)
        val viewModelProviderFactory1 = CsesViewModelProviderFactory(application, repository1)
        csesViewModel = ViewModelProvider(this,
            viewModelProviderFactory1)[CoursesViewModel::class.java]
        fetchCat()
        // When the caller asks to buy, the purchase screen opens on top right away, with the same
        // extras the buy button sends.
        if (wannaBuy){
            val intent = Intent(this, BuyCourseActivity::class.java)
            intent.putExtra("catName", title)
            intent.putExtra("validity", validity)
            intent.putExtra("catImg", catImg)
            intent.putExtra("imgid", imgid)
            intent.putExtra("cid", cid)
             // catId is rebuilt as "cid:" plus cid, e.g. cid "42" gives "cid:42", whatever catId
             // this screen received.
             intent.putExtra("catId", "cid:$cid")
            intent.putExtra("isp",false)
            intent.putExtra("wannaBuy",false)
            intent.putExtra("amount", amount.toInt())
            intent.putExtra("discountedAmount", discountedAmount.toInt())
            startActivity(intent)
        }
        binding.buyBtn.setOnClickListener {
            val intent = Intent(this, BuyCourseActivity::class.java)
            intent.putExtra("catName", title)
            intent.putExtra("validity", validity)
            intent.putExtra("catImg", catImg)
            intent.putExtra("imgid", imgid)
            intent.putExtra("cid", cid)
            intent.putExtra("catId", "cid:$cid")
            intent.putExtra("isp",false)
            intent.putExtra("wannaBuy",false)
            intent.putExtra("amount", amount.toInt())
            intent.putExtra("discountedAmount", discountedAmount.toInt())
            startActivity(intent)
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        val constants = ApiConstants3()
        // The popup is only for screens opened with a "cid:" catId, e.g. "cid:42" passes while
        // "null" does not.
        shouldShowPopup = catId.startsWith("cid:")
        // All four must hold: not the daily quiz, course purchased, "cid:" catId and the
        // ApiConstants3 switch on.
        if (cid != "daily_quiz" && isp && shouldShowPopup){
            if (constants.shouldGroupJoinPopupShow) {
                val grpUrl = constants.GROUP_LINK
                showGroupDialog(grpUrl)
            }
        }
    }
    fun showGroupDialog(groupLink:String) {
        // Any answer dismisses the popup; only true also opens groupLink in an external viewer
        // through ACTION_VIEW.
        groupAlert = GroupJoinPopup{ response ->
            if (response==true){
                val uri: Uri = Uri.parse(groupLink)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            dismissGroupAlert()
        }
        groupAlert.show(supportFragmentManager, "group dialog")
    }
    fun dismissGroupAlert() {
        groupAlert.dismiss()
    }

    private fun fetchCat() {
        materialViewModel.allCats(catId)
    }

    private fun handleCategories(response: Resource<List<CategoryData>>) {
        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                adapter.clear()
                // The list is cleared first, so each Success replaces the rows; a Success with
                // null data throws here.
                for (category: CategoryData in response.data!!) {
                    // Inserting at index 0 reverses the order: data A, B, C is shown as C, B, A.
                    adapter.add(0, CategoryItem(
                        category, isp, cid, isNotes, isVideos, isTests, isLive, amount, discountedAmount, catImg, validity
                    ))
                }
                // The layout manager and adapter are set again on each Success, after the rows are
                // filled.
                smRecycler.layoutManager = LinearLayoutManager(this@CategoryList)
                smRecycler.adapter = adapter
            }
            is Resource.Error -> {
                hideProgressBar()
                // Errors only hide the spinner and log; rows from an earlier Success stay on
                // screen.
                response.message?.let { message ->
                    Log.d("error", message.toString())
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
