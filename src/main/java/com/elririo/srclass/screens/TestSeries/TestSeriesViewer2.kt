/*
 * Runs a timed multiple-choice test: it loads the test by the id passed in the intent, answers a
 * question at a time, scores the answers and saves the result. The view model delivers test
 * details to handleTestDetails, which fills answerMap and answerStatus for every question id,
 * starts the countdown and shows the first question. Previous, next, swipe, review and option taps
 * all move currentQuesPosition or change the two maps, and setQuestion redraws the screen from
 * them. Submitting runs calculateScore, whose save result comes back through handleSaveTest and
 * opens TestResult.
 */
package com.elririo.srclass.screens.TestSeries

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.elririo.srclass.R
import com.elririo.srclass.databinding.ActivityTestSeriesViewerBinding
import com.elririo.srclass.model.TestData2
import com.elririo.srclass.model.TestResultData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.TestSeries.popup.AlertQuizViewer
import com.elririo.srclass.screens.TestSeries.popup.SubmitQuizDialoge
import com.elririo.srclass.screens.TestSeries.touchListenor.OnSwipeTouchListener
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel

class TestSeriesViewer2 : AppCompatActivity() {
    private lateinit var binding: ActivityTestSeriesViewerBinding
    lateinit var timerTxtv: TextView
    lateinit var ques: WebView
    lateinit var qopt1Txtv: TextView
    lateinit var qopt2Txtv: TextView
    lateinit var qopt3Txtv: TextView
    lateinit var qopt4Txtv: TextView
    lateinit var qopt5Txtv: TextView
    lateinit var quesPosTxtv: TextView
    lateinit var titleTxtv: TextView
    lateinit var timer: CountDownTimer
    /**
     * Maps each question id to the chosen option number as a string, such as "3". An empty string
     * means no answer.
     */
    lateinit var answerMap: HashMap<String, String>
    /**
     * Maps each question id to one of the labels in status.
     */
    lateinit var answerStatus: HashMap<String, String>
    var totalQuestion = 0
    var testId = ""
    var testName = ""
    var solutionPdf = ""
    lateinit var pb: CardView
    /**
     * Labels are used by index: 0 marks a question for review, 1 answered, 2 seen but blank, 3 not
     * yet shown.
     */
    var status = arrayOf("Review","Attempted","Blank","Not Visited")
    /**
     * Read as the remaining time on the clock when the time spent is worked out. With duration
     * they give the elapsed seconds.
     */
    var curTimeMinute = 0
    var curTimeSecond = 0
    lateinit var qvAlert: AlertQuizViewer
    lateinit var submitAlert: SubmitQuizDialoge
    lateinit var materialViewModel: MaterialViewModel
    lateinit var testDetails: TestData2
    /**
     * One-based position in testDetails.questions. Every lookup uses currentQuesPosition-1 as the
     * list index.
     */
    var currentQuesPosition = 1
    /**
     * Test length in minutes. initializeTest replaces this default with the loaded test's
     * duration.
     */
    var duration= 20
    /**
     * Set by the first calculateScore call and never cleared, so a result is saved at most once
     * per screen.
     */
    var submitted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestSeriesViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        timerTxtv = binding.timerr
        titleTxtv= binding.titleTextView
        ques = binding.qView
        qopt1Txtv = binding.qOpt1
        qopt2Txtv = binding.qOpt2
        qopt3Txtv = binding.qOpt3
        qopt4Txtv = binding.qOpt4
        qopt5Txtv = binding.qOpt5
        quesPosTxtv = binding.quesPos
        answerMap = hashMapOf()
        answerStatus = hashMapOf()
        pb = binding.cardPb
        // If an extra is missing, toString on the null string gives the text "null" rather than an
        // empty value.
        testId = intent.getStringExtra("testId").toString()
        testName = intent.getStringExtra("title").toString()
        solutionPdf = intent.getStringExtra("solutionPdf").toString()
        binding.titleTextView.setText("  Test Viewer")
        val repository = SMRepository(this)
        val viewModelProviderFactory = SMViewModelProviderFactory(application,repository)
        materialViewModel = ViewModelProvider(this,viewModelProviderFactory)[MaterialViewModel::class.java]
        // Test details and the saved result id come back on these two observers. Registering them
        // before fetchTestDetails at the end of onCreate means the loading and success states are
        // seen.
        materialViewModel.testDetails.observe(this){response->handleTestDetails(response)}
        materialViewModel.testResultId.observe(this){response->handleSaveTest(response)}
        binding.prevBtn.setOnClickListener {
            prevButtonClickHandler()
        }

        binding.nextBtn.setOnClickListener {
            nextButtonClickHandler()
        }

        binding.reviewButton.setOnClickListener {
            reviewButtonClickHandler()
        }

        optClickListenor()

        binding.backButton.setOnClickListener {
            // The question palette needs the loaded questions, so the button does nothing until
            // the test has arrived.
            if (this::testDetails.isInitialized)
            {
                qvAlert = AlertQuizViewer(this.testDetails,answerStatus,answerMap, QuesPaletteClickHandler(this))
                qvAlert.show(supportFragmentManager,"quiz dialog")
            }
        }

        binding.mainLayout.setOnTouchListener(OnSwipeTouchListener(this){it->
            swipeListener(it)
        })
        timerTxtv.setOnClickListener {
            val timeInvestes = calculateInvestedTime(duration,curTimeMinute,curTimeSecond)
            val mnt = timeInvestes.first.toInt()
            val sec = timeInvestes.second.toInt()
        }
        val userRole = UserSharedDataPreferenceHelper(this).getUserData("admin")
        // Non-admin users get screenshot protection and a screen that stays on
        if(userRole!="true")
        {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        fetchTestDetails()


    }

    /**
     * Before the test loads, back simply closes the screen. After that it only offers the submit
     * dialog.
     */
    override fun onBackPressed() {
        if (!this::testDetails.isInitialized)
            finish()
        else
            showSubmitDialoge()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep running after the screen is gone.
        if (this::timer.isInitialized) timer.cancel()
    }



    /**
     * A left swipe moves forward and a right swipe moves back, like the next and previous buttons.
     */
    fun swipeListener(type:String)
    {
        if(type.equals("left"))
        {
            nextButtonClickHandler()
        }else if(type.equals("right"))
        {
            prevButtonClickHandler()
        }
    }

    fun optClickListenor()
    {
        binding.opt1Container.setOnClickListener {
            setAnswer(1)
        }
        binding.opt2Container.setOnClickListener {
            setAnswer(2)
        }
        binding.opt3Container.setOnClickListener {
            setAnswer(3)
        }
        binding.opt4Container.setOnClickListener {
            setAnswer(4)
        }
        binding.opt5Container.setOnClickListener{
            setAnswer(5)
        }
    }

    /**
     * Tapping the option already stored for the current question clears it. For example, with "3"
     * stored, tapping option 3 stores "" and marks the question Blank, while tapping option 2
     * stores "2", marks it Attempted and highlights option 2. setPrevAns passes isPrevSet as true,
     * so restoring an answer re-applies it instead of toggling it off.
     */
    fun setAnswer(opt: Int, isPrevSet: Boolean=false)
    {
        // Every option is reset to the plain border first, so at most one option stays
        // highlighted.
        clearAnsButtonColour()
        if (this::testDetails.isInitialized) {
            if (isPrevSet==false && answerMap.get(testDetails.questions.get(currentQuesPosition-1).id).toString() == opt.toString())
            {
                answerMap.put(testDetails.questions.get(currentQuesPosition-1).id,"")
                answerStatus.put(testDetails.questions.get(currentQuesPosition-1).id,status[2])
            }else{
                answerMap.put(testDetails.questions.get(currentQuesPosition-1).id,opt.toString())
                answerStatus.put(testDetails.questions.get(currentQuesPosition-1).id,status[1])
                setAnsBackground(opt)
            }
        }

    }
    fun dismissTheAlert()
    {
        qvAlert.dismiss()
    }
    fun dismissTheSubmitAlert()
    {
        submitAlert.dismiss()
    }


    /**
     * Numbers other than 1 to 5 match no branch and leave every option unhighlighted.
     */
    fun setAnsBackground(opt: Int)
    {
        when(opt)
        {
            1->binding.opt1Container.setBackgroundResource(R.drawable.border3)
            2->binding.opt2Container.setBackgroundResource(R.drawable.border3)
            3->binding.opt3Container.setBackgroundResource(R.drawable.border3)
            4->binding.opt4Container.setBackgroundResource(R.drawable.border3)
            5->binding.opt5Container.setBackgroundResource(R.drawable.border3)
        }
    }
    /**
     * initializeTest fills every question id, so ans is either empty or an option number. A stored
     * answer is highlighted again and its status set back to Attempted through setAnswer.
     */
    fun setPrevAns()
    {
        clearAnsButtonColour()
        val ans = answerMap.get(testDetails.questions.get(currentQuesPosition-1).id).toString()
        if (ans!="")
        {
            setAnswer(ans.toInt(),true)
        }

    }

    fun clearAnsButtonColour()
    {
        binding.opt1Container.setBackgroundResource(R.drawable.border1)
        binding.opt2Container.setBackgroundResource(R.drawable.border1)
        binding.opt3Container.setBackgroundResource(R.drawable.border1)
        binding.opt4Container.setBackgroundResource(R.drawable.border1)
        binding.opt5Container.setBackgroundResource(R.drawable.border1)
    }

    private fun initializeTest()
    {
        // Every question starts with no answer and the Not Visited status, so both maps hold every
        // id before any screen code reads them.
        val ques = testDetails.questions
        duration = testDetails.duration
        for (item in ques)
        {
            answerMap.put(item.id,"")
            answerStatus.put(item.id,status.get(3))

        }
        // The countdown starts before the first question is drawn. Any earlier timer is cancelled
        // inside startAndStopTiming.
        startAndStopTiming(testDetails.duration)
        setQuestion()
    }

    private fun fetchTestDetails()
    {
       materialViewModel.getTestDetails(testId)
    }
    private fun handleTestDetails(response: Resource<TestData2>)
    {
        when(response)
        {
            is Resource.Success->{
                hideProgressBar()
                testDetails=response.data!!
                // totalQuestion is only used for the position label, such as "4/25".
                totalQuestion = testDetails.questions.size
                initializeTest()
            }
            is Resource.Error-> {
                hideProgressBar()
                response.message?.let {
                    message ->
                    Log.d("error",message)
                }
            }
            is Resource.Loading-> {
                showProgressBar()
            }
        }
    }
    private fun handleSaveTest(response: Resource<String>)
    {
        when(response)
        {
            is Resource.Success->{
                hideProgressBar()
                showResult(response.data.toString())
            }
            is Resource.Error-> {
                hideProgressBar()
                response.message?.let {
                        message ->
                    Log.d("error",message)
                }
            }
            is Resource.Loading-> {
                showProgressBar()
            }
        }
    }

    fun hideProgressBar()
    {
        pb.visibility = View.GONE
    }
    fun showProgressBar()
    {
        pb.visibility = View.VISIBLE
    }
    fun startAndStopTiming(time: Int)
    {
        if (this::timer.isInitialized) timer.cancel()
        // Minutes are turned into milliseconds. For example, 20 minutes gives 1,200,000 ms.
        timer = TestCountDownTimer((time*60000).toLong(), this)
        timer.start()
    }
    /**
     * Takes the remaining time from the total and returns the elapsed time as minutes and seconds.
     * For example, a 20 minute test with 7 minutes 45 seconds left gives 1200 - 420 - 45 = 735
     * seconds, returned as (12, 15).
     */
    fun calculateInvestedTime(totalTimeMinutes:Int, remainingTimeMinutes:Int, remainingTimeSeconds: Int) : Pair<Int,Int>{
        // Setting Total Time
        val totalTimeSeconds:Int = totalTimeMinutes * 60;

        // Calculating Time Invested
        val actualTimeSeconds:Int = totalTimeSeconds - remainingTimeMinutes * 60 - remainingTimeSeconds;

        // Getting Minutes & Seconds
        val actualTimeMinutes:Int = actualTimeSeconds / 60;
        val actualTimeRemainingSeconds:Int = actualTimeSeconds % 60;

        return Pair(actualTimeMinutes, actualTimeRemainingSeconds)
    }

    fun showSubmitDialoge()
    {
        // The callback always closes the dialog. It only scores and saves when the dialog reports
        // true.
        submitAlert = SubmitQuizDialoge(this.testDetails,answerStatus,answerMap,{it->
            if (it)
                calculateScore()
            dismissTheSubmitAlert()
        })
        submitAlert.show(supportFragmentManager,"quiz dialog")
    }
    fun calculateScore()
    {
        // one submit only: a time-out after the submit (or a second submit) saves nothing
        if (submitted) return
        submitted = true
        timer.cancel()
        val invtesteTime = calculateInvestedTime(duration,curTimeMinute,curTimeSecond)
        // The pair is turned back into seconds. For example, (12, 15) gives 735.
        val timeInvested = invtesteTime.first*60 + invtesteTime.second

        val userData = UserSharedDataPreferenceHelper(this).getUser()
        val userId = userData.uid
        val mpq = testDetails.mpq
        val nmpq = testDetails.nmpq
        var score = 0.0
        var correct = 0
        var wrong = 0
        var blank = 0
        var questionIds = ArrayList<String>()
        var questionResponse = ArrayList<String>()

        for(item in testDetails.questions)
        {
            // Questions flagged ext are saved with an "ext:" prefix on their id, so the saved list
            // still tells them apart.
            if(item.ext==true)
                questionIds.add("ext:"+item.id)
            else
                questionIds.add(item.id)

            // Spaces are removed from the stored correct answer before comparing, because the
            // chosen answer is an option number string with no spaces.
            val correctAnswer = item.correct_answer.replace(" ","")
            val option = answerMap.get(item.id).toString()
            // questionResponse is filled in the same order as questionIds, so the saved lists
            // match up by index. Blank questions are saved as "".
            questionResponse.add(option)
            // A correct answer adds mpq and a wrong one takes away nmpq. Blank answers leave the
            // score unchanged. For example, with mpq 4 and nmpq 1, one right, one wrong and one
            // blank give 3.0.
            if(option!="")
            {
                val op =correctAnswer==option
                if(op)
                {
                    score+=mpq
                    correct+=1
                    continue
                }
                score-=nmpq
                wrong+=1
                continue
            }
            blank+=1
        }
         // The last argument is the highest possible score, the question count times mpq. For
         // example, 25 questions at 4 marks give 100.
         val testResultData = TestResultData(userData.name,userData.img,testId,this.testDetails.title,
            userId,timeInvested,questionIds,questionResponse,score,correct,blank,wrong,testDetails.questions.size*mpq)
        Toast.makeText(this,score.toString(),Toast.LENGTH_SHORT).show()
        // The saved result id arrives through the testResultId observer, which then calls
        // showResult.
        materialViewModel.saveTestResult(testResultData)
    }
    fun showResult(testResultId:String)
    {
        val intent = Intent(this, TestResult::class.java)
        intent.putExtra("testName",testName)
        intent.putExtra("testId",testId)
        intent.putExtra("testResultId",testResultId)
        intent.putExtra("solutionPdf",solutionPdf)
        // CLEAR_TOP with SINGLE_TOP reuses a TestResult already on the back stack. finish() then
        // removes this screen so back does not return to a submitted test.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        startActivity(intent)

        finish()

    }

    fun nextButtonClickHandler()
    {
        if (this::testDetails.isInitialized)
        {
            binding.nextBtn.setText("Next")
            // On the last question, next opens the submit dialog. On the second to last it moves
            // forward and relabels the button Submit. For example, with 10 questions, pressing
            // next on 9 shows question 10 with "Submit", and pressing it again opens the dialog.
            if (currentQuesPosition == testDetails.questions.size) showSubmitDialoge()
            else if (currentQuesPosition == testDetails.questions.size-1)
            {
                binding.nextBtn.setText("Submit")
                ++currentQuesPosition
                setQuestion()
            }else
            {
                ++currentQuesPosition
                setQuestion()
            }
        }
    }

    fun reviewButtonClickHandler()
    {
        if (this::testDetails.isInitialized)
        {
            binding.nextBtn.setText("Next")
            // Marking for review also clears any chosen answer, so a reviewed question is scored
            // as blank unless it is answered again.
            answerStatus.put(testDetails.questions.get(currentQuesPosition-1).id,status.get(0))
            answerMap.put(testDetails.questions.get(currentQuesPosition-1).id,"")
            // On the last question, review marks it and then opens the submit dialog instead of
            // moving on.
            if (currentQuesPosition == testDetails.questions.size) {binding.nextBtn.setText("Submit")
                showSubmitDialoge()}
            else if (currentQuesPosition == testDetails.questions.size-1)
            {

                ++currentQuesPosition
                setQuestion()
            }else
            {
                ++currentQuesPosition
                setQuestion()
            }
        }
    }

    fun prevButtonClickHandler()
    {

        // Position 1 returns before setQuestion, so this handler works before the test loads even
        // though it does not check testDetails.
        if (currentQuesPosition == 1) return
        binding.nextBtn.setText("Next")
        --currentQuesPosition
        setQuestion()

    }

    fun setQuestion()
    {
        Log.d("krux440",answerStatus.toString())
        // The saved answer is restored before the status is read, so an answered question is
        // marked Attempted again before the check below.
        setPrevAns()
        val status = answerStatus.get(testDetails.questions.get(currentQuesPosition-1).id)

        // Opening a question that is neither answered nor marked for review turns Not Visited into
        // Blank.
        if (status!=this.status.get(1) && status!=this.status.get(0))
            answerStatus.put(testDetails.questions.get(currentQuesPosition-1).id,this.status.get(2))

        val question = testDetails.questions.get(currentQuesPosition-1)
        val question_avalable = "$currentQuesPosition). ${question.ques}"
        if (question_avalable!=null)
            ques.loadDataWithBaseURL("",question_avalable,"text/html","UTF-8","")
        quesPosTxtv.text = "$currentQuesPosition/$totalQuestion"
        // All five option rows are hidden, then one is shown for each option, up to five. For
        // example, a question with three options shows only the first three rows.
        makeOptionUnvisible()
        val options = question.options
        if(options.size>=1){
            binding.opt1Container.visibility = View.VISIBLE
            qopt1Txtv.text = options.get(0)}
        if(options.size>=2){
            binding.opt2Container.visibility = View.VISIBLE
            qopt2Txtv.text = options.get(1)}
        if(options.size>=3){
            binding.opt3Container.visibility = View.VISIBLE
            qopt3Txtv.text = options.get(2)}
        if(options.size>=4){
            binding.opt4Container.visibility = View.VISIBLE
            qopt4Txtv.text = options.get(3)}
        if(options.size>=5){
            binding.opt5Container.visibility = View.VISIBLE
            qopt5Txtv.text = options.get(4)}
    }

    fun makeOptionUnvisible()
    {
        binding.opt1Container.visibility = View.GONE
        binding.opt2Container.visibility = View.GONE
        binding.opt3Container.visibility = View.GONE
        binding.opt4Container.visibility = View.GONE
        binding.opt5Container.visibility = View.GONE

    }


}
