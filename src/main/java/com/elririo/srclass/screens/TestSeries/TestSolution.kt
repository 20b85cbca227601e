/*
 * Shows a finished test one question at a time: the question and its explanation are rendered as
 * HTML in two web views, the option texts fill up to five containers, and borders mark the option
 * the user picked and the correct one. onCreate reads the result and test ids from the intent,
 * observes the view model's testResultDetails and then asks it to fetch them. A Success response
 * stores the TestResultFull, counts the questions and draws the first one. Next/Previous buttons
 * and left/right swipes move the shared 1-based currentQuesPosition, and each move goes through
 * setQuestion, which redraws the text, options and borders.
 */
package com.elririo.srclass.screens.TestSeries

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.elririo.srclass.R
import com.elririo.srclass.databinding.ActivityTestSolutionBinding
import com.elririo.srclass.model.TestResultFull
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.TestSeries.popup.AlertQuizViewer
import com.elririo.srclass.screens.TestSeries.touchListenor.OnSwipeTouchListener
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.MaterialViewModel

@Suppress("NAME_SHADOWING")
class TestSolution : AppCompatActivity(){
    private lateinit var binding : ActivityTestSolutionBinding
    lateinit var materialViewModel: MaterialViewModel
    /**
     * Set only when a Success response arrives; nextButtonClickHandler checks isInitialized so
     * taps before loading do nothing.
     */
    lateinit var testResultDetails: TestResultFull
    /**
     * Used only for the "position/total" label.
     */
    var totalQuestion = 0
    lateinit var timer: CountDownTimer
    /**
     * Shows the score text set in initializeTest.
     */
    lateinit var timerTxtv: TextView
    var testName = ""
    var testId = ""
    var testResultId = ""
    lateinit var titleTxtv: TextView
    lateinit var ques: WebView

    lateinit var qopt1Txtv: TextView
    lateinit var qopt2Txtv: TextView
    lateinit var qopt3Txtv: TextView
    lateinit var qopt4Txtv: TextView
    lateinit var qopt5Txtv: TextView
    lateinit var quesPosTxtv: TextView
    lateinit var qvAlert: AlertQuizViewer
    lateinit var pb: CardView
    var solutionPdf = ""
    lateinit var answerMap: HashMap<String, String>
    lateinit var answerStatus: HashMap<String, String>
    var status = arrayOf("Review", "Attempted", "Blank", "Not Visited")
    /**
     * 1-based; the question list index is currentQuesPosition - 1, and the handlers keep it
     * between 1 and the question count.
     */
    var currentQuesPosition = 1

    var myScore = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestSolutionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        timerTxtv = binding.timerr
        titleTxtv = binding.titleTextView
        ques = binding.qView
        qopt1Txtv = binding.qOpt1
        qopt2Txtv = binding.qOpt2
        qopt3Txtv = binding.qOpt3
        qopt4Txtv = binding.qOpt4
        qopt5Txtv = binding.qOpt5
        quesPosTxtv = binding.quesPos
        answerMap = HashMap()
        answerStatus = HashMap()
        pb = binding.cardPb

        // getStringExtra returns null for a missing extra, and toString() turns that into the text
        // "null" instead of an empty string.
        testId = intent.getStringExtra("testId").toString()
        myScore = intent.getStringExtra("myScore").toString()
        testName = intent.getStringExtra("testName").toString()
        binding.titleTextView.setText("  Test Solution")
        testResultId = intent.getStringExtra("testResultId").toString()
        solutionPdf = intent.getStringExtra("solutionPdf").toString()


        val repository = SMRepository(this)
        val viewModalProviderFactory = SMViewModelProviderFactory(application, repository)
        materialViewModel =
            ViewModelProvider(this, viewModalProviderFactory).get(MaterialViewModel::class.java)

        // Registered before fetchTestDetails runs at the end of onCreate; each emitted Resource
        // goes to handleTestDetails.
        materialViewModel.testResultDetails.observe(
            this
        ) { response ->
            handleTestDetails(response)
        }

        binding.prevBtn.setOnClickListener {
            prevButtonClickHandler()
        }

        binding.nextBtn.setOnClickListener {
            nextButtonClickHandler()
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        // The swipe listener passes a direction string to swipeListener.
        binding.mainLayout.setOnTouchListener(OnSwipeTouchListener(this) {

            swipeListener(it)
        })

        fetchTestDetails()

    }

    /**
     * A left swipe acts like Next and a right swipe like Previous; any other string is ignored.
     */
    fun swipeListener(type : String){
        if(type.equals("left")){

            nextButtonClickHandler()

        }else if(type.equals("right")){
            prevButtonClickHandler()
        }
    }

    fun optClickListenor() {

        binding.opt1Container.setOnClickListener {
        }


        binding.opt2Container.setOnClickListener {
        }


        binding.opt3Container.setOnClickListener {
        }


        binding.opt4Container.setOnClickListener {
        }

    }

    /**
     * Clearing first stops borders from the previous question carrying over; an unanswered
     * question arrives with user_opt -1, so only the correct option gets marked.
     */
    fun setAnswer(user_opt: Int, correct_opt: Int) {
        clearAnsButtonColour()
        setAnsBackground(user_opt, correct_opt)



    }

    // The user's choice is marked first, so a correct choice ends up with the correct-answer border.
    fun setAnsBackground(user_opt: Int, correct_opt: Int) {
        // Values outside 1..5 mark nothing; for example user_opt 2 and correct_opt 4 give option 2
        // border4 and option 4 border3.
        when (user_opt) {
            1 -> {
                binding.opt1Container.setBackgroundResource(R.drawable.border4)
            }

            2 -> {
                binding.opt2Container.setBackgroundResource(R.drawable.border4)
            }

            3 -> {
                binding.opt3Container.setBackgroundResource(R.drawable.border4)
            }

            4 -> {
                binding.opt4Container.setBackgroundResource(R.drawable.border4)
            }

            5 -> {
                binding.opt5Container.setBackgroundResource(R.drawable.border4)
            }

        }


        // A correct_opt outside 1..5 leaves every option plain apart from the user's mark.
        when (correct_opt) {
            1 -> {
                binding.opt1Container.setBackgroundResource(R.drawable.border3)
            }

            2 -> {
                binding.opt2Container.setBackgroundResource(R.drawable.border3)
            }

            3 -> {
                binding.opt3Container.setBackgroundResource(R.drawable.border3)
            }

            4 -> {
                binding.opt4Container.setBackgroundResource(R.drawable.border3)
            }

            5 -> {
                binding.opt5Container.setBackgroundResource(R.drawable.border3)
            }


        }
    }

    fun setAns() {

        // correct_answer must be an option number once spaces are removed, so " 3" becomes 3; any
        // other text makes toInt throw.
        var corectAns = testResultDetails.testDetails.questions.get(currentQuesPosition - 1).correct_answer.replace(" ","")
        var ext = testResultDetails.testDetails.questions.get(currentQuesPosition - 1).ext
        var ans = corectAns.toInt()
        var quesId = testResultDetails.testDetails.questions.get(currentQuesPosition - 1).id
        Log.d("kumarias", quesId)
        // Answers to external questions are stored under an "ext:" prefixed id
        var quesId1 = if (ext) "ext:" + quesId else quesId

        // qids and options are parallel lists: the question's position in qids selects the user's
        // chosen option, and indexOf gives -1 when the id is absent.
        var ind = testResultDetails.testResultDetails.qids.indexOf(quesId1)

        // Falls back to -1 when the id is absent, the options list is too short, or the entry is
        // empty; with qids [a, b] and options ["2"], question b gives ind 1, which fails size > 1,
        // so -1.
        var mAns =
            if (ind >= 0 && testResultDetails.testResultDetails.options.size > ind && testResultDetails.testResultDetails.options[ind] != "")
                // A non-numeric entry makes parseInt throw NumberFormatException.
                Integer.parseInt(testResultDetails.testResultDetails.options[ind])
            else -1
        setAnswer(mAns, ans)
    }

    /**
     * All five are hidden first because containers keep their visibility from the previous
     * question; three options show containers 1 to 3, and options past the fifth are never shown.
     */
    fun setAnsOptVisibility(ind: Int) {
        var options = testResultDetails.testDetails.questions.get(ind).options
        binding.opt1Container.visibility = View.GONE
        binding.opt2Container.visibility = View.GONE
        binding.opt3Container.visibility = View.GONE
        binding.opt4Container.visibility = View.GONE
        binding.opt5Container.visibility = View.GONE
        if (options.size >= 1) {
            binding.opt1Container.visibility = View.VISIBLE;
            qopt1Txtv.text = options[0];
        }
        if (options.size >= 2) {
            binding.opt2Container.visibility = View.VISIBLE;
            qopt2Txtv.text = options[1];
        }

        if (options.size >= 3) {
            binding.opt3Container.visibility = View.VISIBLE;
            qopt3Txtv.text = options[2];
        }

        if (options.size >= 4) {
            binding.opt4Container.visibility = View.VISIBLE;
            qopt4Txtv.text = options[3];
        }
        if (options.size >= 5) {
            binding.opt5Container.visibility = View.VISIBLE;
            qopt5Txtv.text = options[4];
        }


    }

    /**
     * Resets every container to the plain border1 background before new marks are applied.
     */
    fun clearAnsButtonColour() {
        binding.opt1Container.setBackgroundResource(R.drawable.border1)

        binding.opt2Container.setBackgroundResource(R.drawable.border1)

        binding.opt3Container.setBackgroundResource(R.drawable.border1)


        binding.opt4Container.setBackgroundResource(R.drawable.border1)

        binding.opt5Container.setBackgroundResource(R.drawable.border1)
    }


    /**
     * Draws whatever currentQuesPosition points at, which is 1 on first load.
     */
    private fun initializeTest() {

        timerTxtv.text = "Score:" + myScore
        setQuestion()

    }


    private fun fetchTestDetails() {
        materialViewModel.getTestResultDetails(testResultId,testId)
    }

    /**
     * Error only logs and hides the spinner, so no question is drawn; Loading shows the spinner
     * card.
     */
    private fun handleTestDetails(response: Resource<TestResultFull>) {

        when (response) {
            is Resource.Success -> {
                hideProgressBar()
                // data!! throws if a Success carries null data.
                testResultDetails = response.data!!
                totalQuestion = testResultDetails.testDetails.questions.size
                initializeTest()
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


    /**
     * With 10 questions, Next at 9 relabels the button "Exit" and moves to 10, and Next at 10
     * closes the activity.
     */
    fun nextButtonClickHandler() {


        if (this::testResultDetails.isInitialized) {
            if (currentQuesPosition == testResultDetails.testDetails.questions.size) {

                finish()
            } else {

                if (currentQuesPosition == testResultDetails.testDetails.questions.size - 1) {
                    binding.nextBtn.setText("Exit")
                    ++currentQuesPosition
                    setQuestion()

                } else {

                    ++currentQuesPosition
                    setQuestion()

                }
            }
        }

    }


    /**
     * Position can only exceed 1 after Next has run with loaded data, so no initialization check
     * is needed here; leaving the last question restores the "Next" label.
     */
    fun prevButtonClickHandler() {
        if (currentQuesPosition == 1) {
            return
        }
        binding.nextBtn.setText("Next")
        --currentQuesPosition
        setQuestion()


    }


    /**
     * Needs testResultDetails loaded and currentQuesPosition within 1..size; question and
     * explanation are both prefixed like "3). ".
     */
    fun setQuestion() {

        var ques = testResultDetails.testDetails.questions.get(currentQuesPosition - 1)
        var q = currentQuesPosition.toString() + "). " + ques.ques
        var ex = currentQuesPosition.toString() + "). " + ques.explanation

        if (q != null) {
            this.ques.loadDataWithBaseURL(
                "",
                q, "text/html", "UTF-8",
                ""
            )
        }

        if (ex != null) {
            binding.solView.loadDataWithBaseURL(
                "",
                ex, "text/html", "UTF-8",
                ""
            )
        }



        // Gives labels such as "3/10".
        quesPosTxtv.text = "${currentQuesPosition}/${totalQuestion}"
        // Options are laid out before setAns so the borders land on the current question's
        // containers.
        setAnsOptVisibility(currentQuesPosition - 1)

        setAns()

    }



}
