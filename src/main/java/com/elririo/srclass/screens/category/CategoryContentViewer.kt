/*
 * Shows the contents of one course category as a switchable list of tests, notes, videos or live
 * sessions, and offers a way to buy the course. onCreate reads the category and price details from
 * the launching Intent, hides the tabs the Intent switches off, builds MaterialViewModel and
 * CoursesViewModel, and fetches the first enabled section. Fetch results arrive through LiveData
 * observers that pass them to a handler only while currentInd still names that section, so
 * currentInd decides which list smRecycler shows. Razorpay payment callbacks either save the
 * purchased course or record a failed payment through CoursesViewModel.
 */
package com.elririo.srclass.screens.category

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.elririo.srclass.adapter.gpie.NotesItem1
import com.elririo.srclass.adapter.gpie.TestItem1
import com.elririo.srclass.adapter.gpie.VideoItem1
import com.elririo.srclass.adapter.gpie.VideoItem2
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityCategoryContentViewerBinding
import com.elririo.srclass.model.PData
import com.elririo.srclass.model.PdfData
import com.elririo.srclass.model.TestData
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.model.ViewCourseData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.courses.BuyCourseActivity
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PaymentResultListener so that Razorpay Checkout, once opened by pay, reports back
 * through onPaymentSuccess and onPaymentError.
 */
class CategoryContentViewer : AppCompatActivity() , PaymentResultListener {
    /**
     * Read from the "isp" extra. When true, the buy card is hidden and no price or course view is
     * recorded. The flag is also passed into every list item and on to BuyCourseActivity.
     */
    var isp = false
    private lateinit var binding: ActivityCategoryContentViewerBinding
    lateinit var smRecycler: RecyclerView
    lateinit var pb: ProgressBar
    lateinit var materialViewModel: MaterialViewModel
    val adapter = GroupieAdapter()
    /**
     * Selected section: 1 videos, 2 notes, 3 tests, 4 live videos. It starts at 3 because onCreate
     * fetches tests first when they are enabled. Each observer compares against it and drops
     * results for sections that are not selected.
     */
    var currentInd = 3
    lateinit var csesViewModel: CoursesViewModel
    /**
     * One adapter per section. A handler attaches its adapter to smRecycler only when a result
     * succeeds.
     */
    val videoAdapter = GroupieAdapter()
    val notesAdapter = GroupieAdapter()
    val testAdapter = GroupieAdapter()
    /**
     * These defaults are overwritten in onCreate. Both amounts are kept as strings built from Int
     * extras and turned back into numbers with toInt when forwarded or saved.
     */
    var cid = ""
    var amount = "1000"
    var validity = ""
    var catId = ""
    var catName = ""
    var catImg = ""
    private var discountedAmount = "3000"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Users whose stored "admin" value is not "true" get FLAG_SECURE, which blocks screenshots
        // and screen recording, and the screen is kept on. Admins get neither flag.
        if (!UserSharedDataPreferenceHelper(this).getUserData("admin").equals("true")){
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        binding = ActivityCategoryContentViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Int extras fall back to 1000. A missing String extra becomes the text "null" through the
        // string template, not a Kotlin null.
        discountedAmount = "${intent.getIntExtra("discountedAmount",1000)}"
        catId = "${intent.getStringExtra("catId")}"
        catImg = "${intent.getStringExtra("catImg")}"
        catName = "${intent.getStringExtra("catName")}"
        cid = "${intent.getStringExtra("cid")}"
        validity = "${intent.getStringExtra("validity")}"
        amount = "${intent.getIntExtra("amount",1000)}"
        isp = intent.getBooleanExtra("isp",false)
        val wannaBuy = intent.getBooleanExtra("wannaBuy",false)

        // Each section counts as enabled when its extra is absent.
        val isTests = intent.getBooleanExtra("isTests",true)
        val isNotes = intent.getBooleanExtra("isNotes",true)
        val isVideos = intent.getBooleanExtra("isVideos",true)
        val isLive = intent.getBooleanExtra("isLive",true)

        if(!isTests){
            binding.radioTest.visibility = View.GONE
        }
        if(!isNotes){
            binding.radioNote.visibility = View.GONE
        }
        if(!isVideos){
            binding.radioVideo.visibility = View.GONE
        }
        if(!isLive){
            binding.radioLive.visibility = View.GONE
        }
        if(isp){
            binding.cardView.visibility = View.GONE
        }
        smRecycler = binding.smRec
        pb = binding.progressBar2
        // Both ViewModels come from factories so that repositories built with this Activity can be
        // passed in. ViewModelProvider keeps the same instances across configuration changes.
        val materialRepository = SMRepository(this)
        val materialViewModelProviderFactory = SMViewModelProviderFactory(application,materialRepository)
        materialViewModel = ViewModelProvider(this, materialViewModelProviderFactory)[MaterialViewModel::class.java]
        val coursesRepository = CSESRepository(this)
        val courseViewModelProviderFactory = CsesViewModelProviderFactory(application,coursesRepository)
        csesViewModel = ViewModelProvider(this,
            courseViewModelProviderFactory
        )[CoursesViewModel::class.java]
        // Only when isp is false: show the discounted price and record that this user viewed the
        // course.
        if(!isp){
            binding.price.text = "₹${discountedAmount}"
            saveView()
        }
        // Load the first available section
        var willRun = true
        // The order of priority is tests, then notes, then videos, then live, and willRun stops
        // later checks once a fetch has started. Example: with isTests=false, isNotes=false and
        // isVideos=true, currentInd becomes 1 and regular videos are fetched. If all four flags
        // are false, nothing is fetched and currentInd stays 3.
        if(isTests){
            fetchTest()
            willRun = false
        }
        if(willRun && isNotes){
            currentInd = 2
            fetchNotes()
            willRun = false
        }
        if(willRun && isVideos){
            currentInd = 1

            fetchVideos()
            willRun = false
        }
        if(willRun && isLive){
            currentInd = 4
            fetchVideos(true)
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        // With wannaBuy set, BuyCourseActivity opens at once on top of this screen. It receives
        // wannaBuy=false, catName taken from the Activity title, and catId built as "cid:"
        // followed by cid.
        if(wannaBuy){
            val i = Intent(this,BuyCourseActivity::class.java)
            i.putExtra("catName",title)
            i.putExtra("validity","${validity}")
            i.putExtra("catImg","${catImg}")
            i.putExtra("cid","${cid}")
            i.putExtra("catId","cid:${cid}")
            i.putExtra("isp",isp)
            i.putExtra("wannaBuy",false)
            // toInt succeeds here because both strings were built from Int extras.
            i.putExtra("amount",amount.toInt())
            i.putExtra("discountedAmount",discountedAmount.toInt())
            startActivity(i)
        }
        // Uses the same extras as the automatic launch above, started from the button's context.
        binding.buyBtn.setOnClickListener {
            val i = Intent(it.context,BuyCourseActivity::class.java)
            i.putExtra("catName",title)
            i.putExtra("validity",validity)
            i.putExtra("catImg",catImg)
            i.putExtra("cid",cid)
            i.putExtra("catId","cid:${cid}")
            i.putExtra("isp",isp)
            i.putExtra("wannaBuy",false)
            i.putExtra("amount",amount.toInt())
            i.putExtra("discountedAmount",discountedAmount.toInt())
            it.context.startActivity(i)
        }
        // Every state of the save-course result goes to handleSaveDatas, which opens MyCourses on
        // success.
        csesViewModel.coursesSaveDatas.observe(this, Observer {
            when(it){
                is Resource.Success -> {
                    handleSaveDatas(it)
                }
                is Resource.Error -> {handleSaveDatas(it)}
                is Resource.Loading -> {handleSaveDatas(it)}
            }
        })
        // Videos and live sessions share one LiveData. The currentInd check drops results that
        // arrive after the user has switched to notes or tests, so a late response cannot replace
        // the visible list.
        materialViewModel.videosDatas.observe(this, Observer {
            when(it){
                is Resource.Success -> {
                    if(currentInd == 1 || currentInd == 4)
                        handleVideos(it)
                }
                is Resource.Error -> {if(currentInd == 1 || currentInd == 4)  handleVideos(it)}
                is Resource.Loading -> {if(currentInd == 1 || currentInd == 4)  handleVideos(it)}
            }
        })
        // Notes results are accepted only while currentInd is 2.
        materialViewModel.notesDatas.observe(this, Observer {
            when(it){
                is Resource.Success -> {
                    if(currentInd == 2)
                        handleNotes(it)
                }
                is Resource.Error -> {if(currentInd == 2)  handleNotes(it)}
                is Resource.Loading -> {if(currentInd == 2)  handleNotes(it)}
            }
        })
        // Test results are accepted only while currentInd is 3.
        materialViewModel.testsDatas.observe(this, Observer {
            when(it){
                is Resource.Success -> {
                    if(currentInd == 3)
                        handleTest(it)
                }
                is Resource.Error -> {if(currentInd == 3)  handleTest(it)}
                is Resource.Loading -> {if(currentInd == 3)  handleTest(it)}
            }
        })
        binding.backButton.setOnClickListener {
            finish()
        }
        // Each tab click sets currentInd before fetching so the matching observer accepts the new
        // results. It also empties all three adapters so the previous list disappears while
        // loading.
        binding.radioNote.setOnClickListener {
            currentInd = 2
            clearAdapter()
            fetchNotes()
        }
        binding.radioVideo.setOnClickListener {
            currentInd = 1
            clearAdapter()
            fetchVideos()
        }
        binding.radioTest.setOnClickListener {
            currentInd = 3
            clearAdapter()
            fetchTest()

        }
        binding.radioLive.setOnClickListener {
            currentInd = 4
            clearAdapter()
            fetchVideos(true)

        }
        Log.d("6545","${Unit}")


    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }



    override fun onRestart() {
        super.onRestart()
    }



    /**
     * Records a course view only when the stored mobile number is longer than three characters;
     * otherwise nothing is sent.
     */
    private fun saveView() {
        val user = UserSharedDataPreferenceHelper(this).user
        if(user.mob.length>3){
            val data = ViewCourseData(cid,user.uid.toString(),user.mob,user.name)
            csesViewModel.saveCourseView(data)
        }
    }

    /**
     * Saves the purchase for the current user at the discounted amount. A mobile number longer
     * than ten characters loses its first three characters, so a 13-character number keeps its
     * last 10.
     */
    fun saveCourse(){
        val user = UserSharedDataPreferenceHelper(this).user
        var mob = user.mob
        if(user.mob.length > 10){
            mob = mob.substring(3)
        }

        val data = PData(cid,
            user.uid.toString(),
            discountedAmount.toInt(),
            mob,
            "",
        )
        csesViewModel.saveCourse(mob,cid,data)
    }
    /**
     * Moves one section per swipe: "left" lowers currentInd and any other value raises it. A left
     * swipe does nothing at 1 and any other swipe does nothing at 3. Example: from notes (2), a
     * left swipe goes to 1 and fetches videos. A toast shows the type string.
     */
    fun swipeListener(type: String) {
        Toast.makeText(this,type,Toast.LENGTH_SHORT).show()
        if (type.equals("left")) {
            if (currentInd == 1) {

            } else {
                currentInd--
                if (currentInd == 1) {
                    clearAdapter()
                    fetchVideos()
                } else if(currentInd == 2){
                    clearAdapter()
                    fetchNotes()
                }
            }
        } else {
            if (currentInd == 3) {

            } else {
                 currentInd++
                 if(currentInd == 2){
                     clearAdapter()
                     fetchNotes()
                 }
                else if(currentInd == 3){
                     clearAdapter()
                     fetchTest()
                 }
            }
        }
    }



    /**
     * Live and regular videos use the same request and the same videosDatas result; only the
     * isLive argument passed to allVideos differs.
     */
    private fun fetchVideos(isLive : Boolean = false) {
        materialViewModel.allVideos(catId,isLive)

    }


    private fun fetchNotes() {

        materialViewModel.allNotes(catId)

    }
    private fun fetchTest() {
        materialViewModel.allTests(catId)
    }

    /**
     * Clears all three section adapters, whichever one is currently attached.
     */
    private fun clearAdapter(){
        notesAdapter.clear()
        testAdapter.clear()
        videoAdapter.clear()
    }
    /**
     * Multiplies by the display density; for example, 8 dp at density 2.75 gives 22.0 px.
     */
    private  fun dpToPx(dp: Int): Float {
        return (dp * resources.displayMetrics.density)
    }
    /**
     * On success the list is rebuilt from scratch. Each item is inserted at position 0, so the
     * screen shows the received list in reverse order. Live entries become VideoItem2 and the rest
     * VideoItem1. The data must be non-null on success, because !! throws otherwise. Errors are
     * only logged.
     */
    private fun handleVideos(response : Resource<List<VideoData>>){
        when(response){
            is Resource.Success -> {
                 hideProgressBar()

                videoAdapter.clear()
                response.data.let {
                    it!!.forEach {
                        if (it.isLive) {
                            videoAdapter.add(0,VideoItem2(it,isp))
                        } else {
                            videoAdapter.add(0,VideoItem1(it, isp))
                        }
                    }
                }
                // The layout manager and adapter are set again on every success, which swaps this
                // section's adapter into the shared RecyclerView.
                smRecycler.layoutManager = LinearLayoutManager(this)
                smRecycler.adapter = videoAdapter
            }
            is Resource.Error -> {
                hideProgressBar()
                response.message?.let {
                    Log.d("error",it.toString())
                }
            }
            is Resource.Loading ->{
                showProgressBar()
            }
        }
    }
    /**
     * Success hides the purchase card and opens MyCourses. This Activity is not finished and stays
     * in the back stack.
     */
    private fun handleSaveDatas(response : Resource<String>){
        when(response){
            is Resource.Success -> {
                 hideProgressBar()
                binding.cardView.visibility = View.GONE
                startActivity(Intent(this,MyCourses::class.java))
            }
            is Resource.Error -> {
                hideProgressBar()
                response.message?.let {
                    Log.d("error",it.toString())
                }
            }
            is Resource.Loading ->{
                showProgressBar()
            }
        }
    }
    /**
     * Same pattern as handleVideos: inserting at position 0 reverses the order, and a success with
     * null data throws at !!.
     */
    private fun handleNotes(response : Resource<List<PdfData>>){
        when(response){
            is Resource.Success -> {
                 hideProgressBar()
                notesAdapter.clear()
                response.data.let {
                    it!!.forEach {
                        notesAdapter.add(0,NotesItem1(it,isp))
                    }
                }
                smRecycler.layoutManager = LinearLayoutManager(this)
                smRecycler.adapter = notesAdapter
            }
            is Resource.Error -> {
                hideProgressBar()
                response.message?.let {
                    Log.d("error",it.toString())
                }
            }
            is Resource.Loading ->{
                showProgressBar()
            }
        }
    }
    /**
     * Same pattern as handleNotes, building TestItem1 rows in reverse order of the received list.
     */
    private fun handleTest(response : Resource<List<TestData>>){
        when(response){
            is Resource.Success -> {
                 hideProgressBar()
                testAdapter.clear()
                response.data.let {
                    it!!.forEach {
                        testAdapter.add(0,
                            TestItem1(it,isp)
                        )
                    }
                }
                smRecycler.layoutManager = LinearLayoutManager(this)
                smRecycler.adapter = testAdapter
            }
            is Resource.Error -> {
                hideProgressBar()
                response.message?.let {
                    Log.d("error",it.toString())
                }
            }
            is Resource.Loading ->{
                showProgressBar()
            }
        }
    }

    /**
     * A single ProgressBar serves every section and the save request, so whichever response
     * arrives last decides whether it shows.
     */
    fun hideProgressBar()
    {
        pb.visibility = View.GONE
    }


    fun showProgressBar()
    {
        pb.visibility = View.VISIBLE
    }

    /**
     * Builds the Razorpay Checkout options and opens the payment sheet. The amount is multiplied
     * by 100 to convert it to the smallest currency unit, so 499.0 becomes 49900.0. The buy button
     * is made unclickable first, and only onPaymentError makes it clickable again.
     */
    private fun pay(am: Double) {
        val apiCons3 = ApiConstants3()
        binding.buyBtn.isClickable = false
        val CO: Checkout = Checkout()
        val jsonObject = JSONObject()
        val user = UserSharedDataPreferenceHelper(this).user
        try {

            jsonObject.put("name", apiCons3.APPNAME+"\n")
            // The description carries the course id, user id and mobile number joined with " : ".
            jsonObject.put("description", "${cid} : ${user.uid} : ${user.mob}")
            jsonObject.put("image", apiCons3.APPPAYMENTICON.toString())
            jsonObject.put("currency", "INR")
            jsonObject.put("amount", am*100)
            val jsonPreFil = JSONObject()
            jsonPreFil.put("contact", user.mob)
            jsonPreFil.put("email", "${user.mob}@gmail.com")
            jsonObject.put("prefill", jsonPreFil)
            CO.open(this,jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Called by Checkout after a successful payment; p0 is not read. If anything in saveCourse
     * throws, the payment is instead sent to saveFailedPayment as a PData marked false and
     * "failed", with an empty first argument and the unshortened mobile number.
     */
    override fun onPaymentSuccess(p0: String) {

        try {
            Toast.makeText(this, "payment success :Please wait to complete the process ", Toast.LENGTH_SHORT).show()
            saveCourse()
        } catch (e: Exception) {
            val user = UserSharedDataPreferenceHelper(this).user
            val data = PData(cid,
                user.uid.toString(),
                discountedAmount.toInt(),
                user.mob,
                "",
                "",
                false,
                "failed"
            )
            csesViewModel.saveFailedPayment("",cid,data)
            e.printStackTrace();
            Log.d("payment success error","${Unit}")
        }
    }

    /**
     * Makes the buy button clickable again, shows a toast and records a failed payment with the
     * full stored mobile number. The error code p0 and message p1 are not stored.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onPaymentError(p0: Int, p1: String) {
        binding.buyBtn.isClickable = true
        Toast.makeText(this, "payment failure", Toast.LENGTH_SHORT).show()
        val user = UserSharedDataPreferenceHelper(this).user
            val data = PData(cid,
                user.uid.toString(),
                discountedAmount.toInt(),
               user.mob,
                "",
                "",
                false,
                "failed"
            )
        csesViewModel.saveFailedPayment("",cid,data)
    }


}
