/*
 * Shows course material in three tabs (videos, notes and tests) that all draw into one
 * RecyclerView, each tab with its own Groupie adapter. onCreate builds two view models, observes
 * their LiveData, records a course view and opens on the test tab. Each radio button sets
 * currentInd, clears all three adapters and asks the material view model for that kind of data.
 * The observers check currentInd, so a result that arrives after the user has switched tabs is not
 * drawn. The handle methods turn Loading, Success and Error into progress bar visibility, list
 * items or a log line, and a saved course view opens MyCourses.
 */
package com.elririo.srclass.screens.courses

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.adapter.gpie.NotesItem1
import com.elririo.srclass.adapter.gpie.TestItem1
import com.elririo.srclass.adapter.gpie.VideoItem1
import com.elririo.srclass.databinding.ActivityCviewerBinding
import com.elririo.srclass.model.PdfData
import com.elririo.srclass.model.TestData
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.model.ViewCourseData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

class FreeContent : AppCompatActivity() {
    val adapter = GroupieAdapter()
    lateinit var smRecycler: RecyclerView
    lateinit var pb: ProgressBar
    private lateinit var binding: ActivityCviewerBinding
    lateinit var materialViewModel: MaterialViewModel
    lateinit var csesViewModel: CoursesViewModel
    /**
     * Selects the tab: 1 is videos, 2 is notes and 3 is tests. It starts at 3 to match the
     * fetchTest call at the end of onCreate.
     */
    var currentInd = 3
    val videoAdapter = GroupieAdapter()
    val notesAdapter = GroupieAdapter()
    val testAdapter = GroupieAdapter()
    /**
     * Passed to every list item, and gates the price text and saveView in onCreate.
     */
    var isp = false
    var cid = ""
    /**
     * Shown with a rupee prefix, so the price reads "₹1000".
     */
    var amount = "1000"
    var discountedAmount = "1000"
    /**
     * Replaced in onCreate by the "subjects" intent extra. If that extra is missing it becomes
     * null, and setSubject then builds an empty dropdown.
     */
    var subject: ArrayList<String>? = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any view field below is
        // read.
        binding = ActivityCviewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Non-admin users get screenshot protection and a screen that stays on
        if (UserSharedDataPreferenceHelper(this)
                .getUserData("admin") != "true"
        ) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        binding.cardView.visibility = View.GONE
        binding.subjectCont.visibility = View.GONE
        smRecycler = binding.smRec
        pb = binding.progressBar2
        val shareMaterialRepository = SMRepository(this)
        val smViewModelProviderFactory =
            SMViewModelProviderFactory(application, shareMaterialRepository)
        // ViewModelProvider with a factory keeps the same instance for this activity across
        // configuration changes. A repeated onCreate therefore reuses the view model and its
        // LiveData.
        materialViewModel = ViewModelProvider(
            this,
            smViewModelProviderFactory
        ).get(MaterialViewModel::class.java)
        val csesRepository = CSESRepository(this)
        val csesViewModelProviderFactory = CsesViewModelProviderFactory(application, csesRepository)
        csesViewModel = ViewModelProvider(
            this,
            csesViewModelProviderFactory
        ).get(CoursesViewModel::class.java)
        // isp is still false here because nothing earlier changes it, so the price text and
        // saveView run on every creation.
        if (!isp) {
            binding.price.setText("₹" + amount)
            saveView()
        }
        binding.radioLive.visibility = View.GONE
        // Read before setSubject so the dropdown is filled from the intent.
        subject = intent.getStringArrayListExtra("subjects")
        setSubject()
        // Picking a subject reloads whichever tab currentInd names. A value outside 1 to 3 clears
        // nothing and fetches nothing.
        binding.chooseSubject.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val item = parent.getItemAtPosition(position) as String
            when (currentInd) {
                1 -> {
                    clearAdapter()
                    fetchVideos()
                }
                2 -> {
                    clearAdapter()
                    fetchNotes()
                }
                3 -> {
                    clearAdapter()
                    fetchTest()
                }
            }
        })
        csesViewModel.coursesSaveDatas.observe(this, Observer { res ->
            handleSaveDatas(res)
        })
        // Videos are drawn when currentInd is 1 or 4. The other two observers each accept a single
        // index.
        materialViewModel.videosDatas.observe(this, Observer { res ->
            if (currentInd == 1 || currentInd == 4) {
                handleVideos(res)
            }
        })
        materialViewModel.notesDatas.observe(this, Observer { res ->
            if (currentInd == 2) {
                handleNotes(res)
            }
        })
        materialViewModel.testsDatas.observe(this, Observer { res ->
            if (currentInd == 3) {
                handleTest(res)
            }

        })
        binding.backButton.setOnClickListener {
            finish()
        }
        // Called after the observers are registered so its result reaches handleTest, matching the
        // initial currentInd of 3.
        fetchTest()
        // currentInd is set before the fetch so the observer's check passes when the response
        // arrives.
        binding.radioNote.setOnClickListener(View.OnClickListener {
            currentInd = 2
            clearAdapter()
            fetchNotes()
        })
        binding.radioVideo.setOnClickListener(View.OnClickListener {
            currentInd = 1
            clearAdapter()
            fetchVideos()
        })
        binding.radioTest.setOnClickListener(View.OnClickListener {
            currentInd = 3
            clearAdapter()
            fetchTest()
        })
    }

    /**
     * Puts the first subject into the field and all subjects into the dropdown. For ["Math",
     * "Physics"] the field shows "Math" and the list holds both.
     */
    private fun setSubject() {
        var i = 0
        val subjects: MutableList<String> = ArrayList()
        subject?.forEach {
            if (i == 0) {
                binding.chooseSubject.setText(it.toString())
                i = 1
            }
            subjects.add(it.toString())
        }
        val courseAdapter = ArrayAdapter(
            this,
            android.R.layout.select_dialog_singlechoice,
            subjects
        )
        binding.chooseSubject.setAdapter(courseAdapter)
    }

    /**
     * onStart, onResume and onRestart each rebuild the dropdown. A first launch therefore builds
     * it three times, and returning to the screen resets the field to the first subject.
     */
    override fun onStart() {
        setSubject()
        super.onStart()
    }

    override fun onResume() {
        setSubject()
        super.onResume()
    }

    override fun onRestart() {
        setSubject()
        super.onRestart()
    }

    /**
     * Sends a view record only when the stored mobile value has at least 4 characters. The record
     * carries cid, the uid as text, the mobile value and the name. Its result comes back through
     * coursesSaveDatas to handleSaveDatas.
     */
    private fun saveView() {

        val user = UserSharedDataPreferenceHelper(this).user
        if (user.mob.length > 3) {
            csesViewModel.saveCourseView(
                ViewCourseData(
                    cid,
                    user.uid.toString(),
                    user.mob,
                    user.name
                )
            )
        }
    }


    private fun fetchVideos() {
        materialViewModel.allVideos("", false)

    }

    private fun fetchNotes() {
        materialViewModel.allNotes("")
    }

    private fun fetchTest() {
        materialViewModel.allTests("")
    }

    /**
     * All three adapters are cleared, whichever tab is active, so nothing from the previous tab
     * stays on screen.
     */
    private fun clearAdapter() {
        notesAdapter.clear()
        testAdapter.clear()
        videoAdapter.clear()
    }


    /**
     * Scales by screen density. For example, 8.dpToPx() at density 2.0 gives 16f.
     */
    private fun Int.dpToPx(): Float = this * resources.displayMetrics.density


    /**
     * On Success the adapter is cleared and each item is inserted at position 0, so the list shows
     * in reverse order: [A, B, C] displays as C, B, A. data!! throws if a Success carries null
     * data. A new LinearLayoutManager is attached on every success.
     */
    private fun handleVideos(response: Resource<List<VideoData>>) {
        if (response is Resource.Success) {
            hideProgressBar()
            videoAdapter.clear()
            response.data!!.let { m ->
                m.forEach {
                    videoAdapter.add(0, VideoItem1(it, isp))
                }
            }
            smRecycler.layoutManager = LinearLayoutManager(this)
            smRecycler.adapter = videoAdapter


        } else if (response is Resource.Error) {
            hideProgressBar()
            response.message?.let { message ->
                Log.d("error", message.toString())
            }

        } else if (response is Resource.Loading) {
            showProgressBar()
        }
    }


    /**
     * On Success the card is hidden and MyCourses is started. This activity is not finished, so
     * Back returns here.
     */
    private fun handleSaveDatas(response: Resource<String>) {
        if (response is Resource.Success) {
            hideProgressBar()
            binding.cardView.visibility = View.GONE
            startActivity(Intent(this, MyCourses::class.java))

        } else if (response is Resource.Error) {
            hideProgressBar()
            response.message?.let { message ->
                Log.d("error", message.toString())
            }

        } else if (response is Resource.Loading) {
            showProgressBar()
        }
    }

    /**
     * Same flow as handleVideos for PdfData, including the reversed order from inserting at 0.
     */
    private fun handleNotes(response: Resource<List<PdfData>>) {
        if (response is Resource.Success) {
            hideProgressBar()
            notesAdapter.clear()
            response.data!!.let { m ->
                m.forEach {
                    notesAdapter.add(0, NotesItem1(it, isp))
                }
            }
            smRecycler.layoutManager = LinearLayoutManager(this)
            smRecycler.adapter = notesAdapter


        } else if (response is Resource.Error) {
            hideProgressBar()
            response.message?.let { message ->
                Log.d("error", message.toString())
            }

        } else if (response is Resource.Loading) {
            showProgressBar()
        }
    }

    /**
     * Same flow as handleVideos for TestData. The result is drawn only while currentInd is 3.
     */
    private fun handleTest(response: Resource<List<TestData>>) {
        if (response is Resource.Success) {
            hideProgressBar()
            testAdapter.clear()
            response.data!!.let { m ->
                m.forEach {
                    testAdapter.add(0, TestItem1(it, isp))
                }
            }
            smRecycler.layoutManager = LinearLayoutManager(this)
            smRecycler.adapter = testAdapter


        } else if (response is Resource.Error) {
            hideProgressBar()
            response.message?.let { message ->
                Log.d("error", message.toString())
            }

        } else if (response is Resource.Loading) {
            showProgressBar()
        }
    }

    /**
     * The same pb bar serves every request, so any finished response hides it even if another
     * request is still loading.
     */
    fun hideProgressBar() {
        pb.visibility = View.GONE
    }

    fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }

}
