/*
 * Shows the outcome of a finished test. It reads the test name, ids and solution PDF link from the
 * launching intent and asks MaterialViewModel for the full result. A successful response is
 * handled by calculateScore, which fills the counts, percentages and pie chart, and then by
 * showRank, which works out where the user stands among the results. testResultData is set only by
 * a successful response. The solution, leaderboard and PDF screens are opened with the same test
 * name and id passed along.
 */
package com.elririo.srclass.screens.TestSeries

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elririo.srclass.databinding.ActivityTestResultBinding
import com.elririo.srclass.model.TestResultFull
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.viewer.PdfViewer1
import com.elririo.srclass.screens.viewer.PdfViewer3
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import org.eazegraph.lib.models.PieModel
import java.util.HashMap

class TestResult : AppCompatActivity() {
    private lateinit var binding : ActivityTestResultBinding
    var testName = "";
    var testId = "";
    var testResultId = ""
    lateinit var testResultData : TestResultFull
    /**
     * Starts at "100" and is replaced in calculateScore by question count times marks per
     * question; this string is what the leaderboard receives.
     */
    var totalMarks = "100";
    lateinit var materialViewModel: MaterialViewModel
    var solutionPdf = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra comes back as null, and toString() turns it into the text "null", not an
        // empty string.
        testName = intent.getStringExtra("testName").toString()
        testId = intent.getStringExtra("testId").toString()
        testResultId = intent.getStringExtra("testResultId").toString()
        solutionPdf = intent.getStringExtra("solutionPdf").toString()

        val materialRepository = SMRepository(this)

        val materialViewModelProvideFactory = SMViewModelProviderFactory(application, materialRepository)
        materialViewModel = ViewModelProvider(this, materialViewModelProvideFactory)
            .get(MaterialViewModel::class.java)

        materialViewModel.testResultDetails.observe(this, Observer {response ->
            handleTestResultDetails(response)
        })


        fetchData()


        binding.backButton.setOnClickListener {
            finish()
        }

        binding.viewSolutionTxtv.setOnClickListener {
            val intent = Intent(it.context, TestSolution::class.java)
            intent.putExtra("testName", testName)
            intent.putExtra("testId", testId)
            intent.putExtra("myScore", testResultData.testResultDetails.score.toString());
            intent.putExtra("testResultId", testResultId)
            intent.putExtra("solutionPdf", solutionPdf)

            it.context.startActivity(intent)
        }

        // Links shorter than five characters hide the download option, so a missing extra (the
        // four-character "null") is hidden too.
        if(solutionPdf.length<5){
            binding.downloadSolutionTxtv.visibility = View.GONE
        }else{
            binding.downloadSolutionTxtv.visibility = View.VISIBLE
        }

        binding.downloadSolutionTxtv.setOnClickListener {
            val intent1 = Intent(this, PdfViewer1::class.java)
            intent1.putExtra("title", testName)
            intent1.putExtra("link", solutionPdf)
            intent1.putExtra("downloadType", "PRINT")
            startActivity(intent1)
        }

    }

    private fun fetchData(){
        materialViewModel.getTestResultDetails(
            testResultId,
            testId
        )
    }

    private fun showResultData(){
    }

    private fun handleTestResultDetails(response : Resource<TestResultFull>){
        if (response is Resource.Success) {
            // A Success is expected to carry data; a null here throws.
            testResultData = response.data!!
            // Both steps read testResultData, so it must be assigned first.
            calculateScore()
            showRank()
            // The result container replaces the loading image only on success; an error is just
            // logged and the loading view stays.
            binding.resCont.visibility = View.VISIBLE
            binding.gifImageView2.visibility = View.GONE

        } else if (response is Resource.Error) {
            if (response.message != null) {
                Log.d("error", response.message.toString())
            }
        }
    }

    fun calculateScore(){
        val mpq = testResultData.testDetails.mpq
        val nmpq = testResultData.testDetails.nmpq
        val correct = testResultData.testResultDetails.correct
        val wrong = testResultData.testResultDetails.wrong
        val skipped = testResultData.testResultDetails.skipped
        val score = testResultData.testResultDetails.score
        // Full marks assume every question is worth mpq, e.g. 20 questions × 4 = 80.
        val totMarks = testResultData.testDetails.questions.size*mpq
        totalMarks = totMarks.toString()


        binding.correctQues.setText(correct.toString())
        binding.wrongQues.setText(wrong.toString())
        binding.skipped.setText(skipped.toString())
        // Only attempted questions count: 8 correct and 2 wrong give 80, whatever the skipped
        // count. With no attempts the result is 0.0/0.0 = NaN, and toInt() shows 0.
        val accuracy = calculateAccuracy(correct, wrong)
        binding.accuracyPer.setText(accuracy.toInt().toString())
        // For example, a score of 50 out of 80 gives 0.625 × 100 = 62.5, shown as 62 because toInt
        // truncates.
        binding.marksPerc.setText( ((score/totMarks)*100).toInt().toString() )
        binding.rawScore.setText(formatDoubleWithTwoDecimalPlaces(score))
        binding.leaderboard.setOnClickListener {
            goToLeaderboard()
        }
        makePieChart(correct, skipped, wrong);
    }


    fun calculateAccuracy(correctAnswers: Int, wrongAnswers: Int): Double {
        val totalQuestions = correctAnswers + wrongAnswers
        return (correctAnswers.toDouble() / totalQuestions.toDouble()) * 100.0
    }

    /**
     * Unlike calculateAccuracy, skipped questions are in the denominator: 8 correct, 10 skipped
     * and 2 wrong give 40.
     */
    fun calculatePercentage(correctAnswers: Int, unattemptedAnswers: Int, wrongAnswers: Int): Double {
        val totalQuestions = correctAnswers + unattemptedAnswers + wrongAnswers
        return (correctAnswers.toDouble() / totalQuestions.toDouble()) * 100.0
    }

    fun downloadSolutionPdf(v: View){
        val intent1 = Intent(this, PdfViewer3::class.java)
        intent1.putExtra("title", testName)
        intent1.putExtra("link", solutionPdf)
        intent1.putExtra("downloadType", "PRINT")
        startActivity(intent1)
    }

    /**
     * The rank depends on testResults already being in rank order, since position in the list is
     * the rank.
     */
    fun showRank(){
        var totAttemp = 0
        val currUserUid = UserSharedDataPreferenceHelper(this).user.uid
        val uids = HashMap<String, Boolean>()
        // Stays -1 when the current user's uid never appears, and is shown as "-1".
        var myRank = -1;
        var count = 1;

        // Each user is counted once, at the position of their first result
        testResultData.testResults.forEach { singleResult ->
            if(uids[singleResult.uid]==null){
                if(singleResult.uid == currUserUid){
                    // For uids A, B, A, C with the current user C, the repeated A is skipped, so C
                    // gets rank 3 of 3.
                    myRank = count;
                }
                uids[singleResult.uid] = true;
                totAttemp++;
                count++;
            }
        }

        binding.rank1Txtv.setText(myRank.toString())
        // The denominator is the number of distinct users, not the number of results.
        binding.rank2Txtv.setText("/"+totAttemp)
    }

    private fun goToLeaderboard(){
        val intent = Intent(this, TestLeaderboard::class.java)
        intent.putExtra("testName", testName)
        intent.putExtra("testId", testId)
        intent.putExtra("totMarks", totalMarks)
        startActivity(intent)
    }

    fun formatDoubleWithTwoDecimalPlaces(value: Double): String {
        // Formats with the default locale, so 62.5 becomes "62.50" or, in some locales, "62,50".
        return "%.2f".format(value)
    }

    fun makePieChart(correctQues: Int, skippedQuestion: Int, wrongQues: Int){
        // Slice sizes are the raw counts; the chart shows each as a share of their sum.
        val cor = PieModel("Correct",correctQues.toFloat(), Color.parseColor("#BDECDE"))
        val wr = PieModel("Wrong",wrongQues.toFloat(),Color.parseColor("#E6B1AD"))
        val sk = PieModel("Skipped",skippedQuestion.toFloat(), Color.parseColor("#F3F3F3"))
        binding.pieChart.addPieSlice(
            cor
        )
        binding.pieChart.addPieSlice(
            wr
        )
        binding.pieChart.addPieSlice(
            sk
        )
    }
}
