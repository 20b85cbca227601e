/*
 * Opens each test-series screen with the extras its caller puts and checks what it shows against
 * the backend's seeded results for t_poly and t_reasoning. It covers the result's counts and rank,
 * the option borders on the solutions, the leaderboard's split into top three, own card and rows,
 * and the list of previous reports. Every screen goes through open, which stores it in screen and
 * waits until a view shows it has loaded, so the view helpers all read the last screen opened. Two
 * more tests call the data classes directly: one reads total marks from a stored map, the other
 * stops the backend server and expects each loader to end in an error.
 */
package com.elririo.srclass.testseries

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.TestResultData
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.TestSeries.PrevTestSeriesReport
import com.elririo.srclass.screens.TestSeries.TestLeaderboard
import com.elririo.srclass.screens.TestSeries.TestResult
import com.elririo.srclass.screens.TestSeries.TestSolution
import com.elririo.srclass.screens.viewer.PdfViewer1
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.MaterialViewModel
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.eazegraph.lib.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A test's result, solutions, leaderboard and previous reports (t_poly's results in data.json). */
@RunWith(RobolectricTestRunner::class)
class TestResultsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by open or by building an activity directly; every view helper reads it, so it must be
     * assigned first.
     */
    private lateinit var screen: Activity

    @Before
    fun setUp() {
        TestBackend.reset()
    }

    /**
     * The ready check is polled until it holds, and the test fails if it never does.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>, ready: () -> Boolean) {
        val intent = Intent(app, type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        screen = Robolectric.buildActivity(type, intent).setup().get()
        assertTrue(TestBackend.waitFor { ready() })
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE
    private fun tap(id: Int) = screen.findViewById<View>(id).performClick()
    private fun started() = shadowOf(screen).nextStartedActivity
    /**
     * Gives the drawable resource a view's background was made from, which tells the option
     * borders apart.
     */
    private fun border(id: Int) = shadowOf(screen.findViewById<View>(id).background).createdFromResId
    /**
     * Returns the laid-out child at that position, or null if the list has not laid it out.
     */
    private fun row(list: Int, i: Int) = screen.findViewById<RecyclerView>(list).getChildAt(i)

    /** As TestSeriesViewer2 opens it after a submit. */
    private fun openResult(resultId: String) = open(TestResult::class.java, "testName" to "Polynomials: Chapter Test",
        "testId" to "t_poly", "testResultId" to resultId, "solutionPdf" to "https://example.com/notes/poly-solutions.pdf") { shown(R.id.resCont) }

    @Test
    fun resultShowsCountsScoreRankAndLinks() {
        TestBackend.signIn(admin = true)
        openResult("r_3")
        assertEquals(listOf("2", "1", "0"), listOf(text(R.id.correct_ques), text(R.id.wrong_ques), text(R.id.skipped)))
        // Both percents are cut off, not rounded: 2 of 3 answers right is 66.67, shown as 66, and
        // 1.75 of 3 marks is 58.33, shown as 58.
        assertEquals("66", text(R.id.accuracyPer))
        assertEquals("58", text(R.id.marksPerc))
        assertEquals("1.75", text(R.id.raw_score))
        assertEquals("2" to "/4", text(R.id.rank1Txtv) to text(R.id.rank2Txtv))
        // The pie's slices are the correct, wrong and skipped counts, in that order.
        assertEquals(listOf(2f, 1f, 0f), screen.findViewById<PieChart>(R.id.pieChart).data.map { it.value })

        tap(R.id.viewSolutionTxtv)
        started().let {
            assertEquals(TestSolution::class.java.name, it.component!!.className)
            assertEquals("r_3" to "1.75", it.getStringExtra("testResultId") to it.getStringExtra("myScore"))
        }
        tap(R.id.downloadSolutionTxtv)
        started().let {
            assertEquals(PdfViewer1::class.java.name, it.component!!.className)
            assertEquals("https://example.com/notes/poly-solutions.pdf", it.getStringExtra("link"))
        }
        tap(R.id.leaderboard)
        started().let {
            assertEquals(TestLeaderboard::class.java.name, it.component!!.className)
            // The total marks are passed on as the text 3.0.
            assertEquals("t_poly" to "3.0", it.getStringExtra("testId") to it.getStringExtra("totMarks"))
        }
    }

    /** Score high to low, equal scores by less time; each user once, at their best result. */
    @Test
    fun rankOrdersByScoreThenTimeAndCountsEachUserOnce() {
        TestBackend.signIn()
        val repo = SMRepository(app)
        val qids = arrayListOf("q_1", "q_2", "q_3")
        // Saves a result for u_student and returns the new result's id from the repository's
        // resource.
        fun save(timing: Int, options: ArrayList<String>, score: Double, correct: Int, skipped: Int, wrong: Int) = runBlocking {
            repo.saveTestResult(TestResultData("Ravi Kumar", "", "t_poly", "Polynomials: Chapter Test", "u_student",
                timing, qids, options, score, correct, skipped, wrong, 3.0)).data!!
        }
        save(165, arrayListOf("3", "1", ""), 0.75, 1, 1, 1)     // ties Kiran (150 s) and Arjun (180 s)
        // An empty option counts as skipped, so all three questions are skipped here for 0.0. Two
        // users rank above at 3.0 and 1.75, then three users at 0.75 in 150 s, 165 s and 180 s.
        // u_student counts once at its best result, 0.75 in 165 s, so the rank is 4 of 5 even
        // though this result scored 0.
        openResult(save(100, arrayListOf("", "", ""), 0.0, 0, 3, 0))
        assertEquals("4" to "/5", text(R.id.rank1Txtv) to text(R.id.rank2Txtv))
    }

    /** As TestResult opens it: each question with the user's choice (border4) and the right answer (border3). */
    @Test
    fun solutionsMarkChoiceAndAnswerAlsoForExternalQuestions() {
        // The screen is ready once the question counter shows the first of four.
        open(TestSolution::class.java, "testName" to "Reasoning: Mock Test 1", "testId" to "t_reasoning", "myScore" to "1.0",
            "testResultId" to "r_5", "solutionPdf" to "") { text(R.id.quesPos) == "1/4" }
        assertEquals("Score:1.0", text(R.id.timerr))
        assertEquals("1). Each term doubles.", shadowOf(screen.findViewById<WebView>(R.id.solView)).lastLoadDataWithBaseURL.data)
        // Only the third option has the answer border, and no option has the choice border.
        assertEquals(listOf(R.drawable.border1, R.drawable.border1, R.drawable.border3, R.drawable.border1),
            listOf(R.id.opt1Container, R.id.opt2Container, R.id.opt3Container, R.id.opt4Container).map { border(it) })
        tap(R.id.next_btn)
        // The user chose option 1 and the answer is option 2, so option 1 gets the choice border
        // and option 2 the answer border.
        assertEquals(R.drawable.border4 to R.drawable.border3, border(R.id.opt1Container) to border(R.id.opt2Container))
        tap(R.id.next_btn)                             // ext:x101, answered 1, right 3
        assertEquals("3). 9 is the only one that is not prime.", shadowOf(screen.findViewById<WebView>(R.id.solView)).lastLoadDataWithBaseURL.data)
        assertEquals(R.drawable.border4 to R.drawable.border3, border(R.id.opt1Container) to border(R.id.opt3Container))
        tap(R.id.next_btn)                             // skipped: only the answer is marked
        assertEquals(listOf(R.drawable.border3, R.drawable.border1), listOf(border(R.id.opt1Container), border(R.id.opt2Container)))
        // On the last question the next button reads Exit, and tapping it finishes the screen.
        assertEquals("Exit", text(R.id.next_btn))
        tap(R.id.next_btn)
        assertTrue(screen.isFinishing)
    }

    /** As TestResult opens it: the top three, the user's own card, the rest as rows. */
    @Test
    fun leaderboardShowsTopThreeOwnCardAndRows() {
        TestBackend.signIn(admin = true)
        open(TestLeaderboard::class.java, "testName" to "Polynomials: Chapter Test", "testId" to "t_poly", "totMarks" to "3.0") {
            // The leaderboard has loaded once the progress bar mpb is no longer visible.
            !shown(R.id.mpb)
        }
        // The signed-in user's own entry in the top three is marked (you).
        assertEquals(listOf("Meena", "Asha(you)", "Kiran"), listOf(text(R.id.ranker1Name), text(R.id.appRankerName2), text(R.id.appRankerName3)))
        assertEquals("3.0/3.0", text(R.id.ranker1Score))
        assertTrue(shown(R.id.topLeaderboardCont) && shown(R.id.cardView2))
        assertEquals(listOf("Asha Verma(you)", "2", "1.75/3.0"), listOf(text(R.id.ur_name), text(R.id.ur_rank), text(R.id.ur_marks)))
        // Ranks 1 to 3 sit in the top cards, so only rank 4 is left for the list. It is the 0.75
        // entry taking 180 s, which loses the tie to the one taking 150 s.
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recLeaderboard).adapter!!.itemCount)
        val rest = row(R.id.recLeaderboard, 0)
        assertEquals(listOf("4", "Arjun Das", "0.75/3.0"),
            listOf(R.id.rank, R.id.name, R.id.marks).map { rest.findViewById<TextView>(it).text.toString() })
    }

    /** As HomeActivity's reports entry opens it (no extras): one row per result, its analysis opens TestResult. */
    @Test
    fun previousReportsListResultsWithAnalysis() {
        TestBackend.signIn(admin = true)
        open(PrevTestSeriesReport::class.java) { !shown(R.id.progressBar2) }
        val report = row(R.id.smRec, 0)
        // Time taken is the stored seconds split into minutes and seconds: 200 s shows as 3 minute
        // 20 second.
        assertEquals(listOf("Polynomials: Chapter Test", "Time Taken : 3 minute 20 second", "Score : 1.75"),
            listOf(R.id.title, R.id.desc, R.id.desc2).map { report.findViewById<TextView>(it).text.toString() })
        report.findViewById<View>(R.id.anylysisBtn).performClick()
        val analysis = started()
        assertEquals(TestResult::class.java.name, analysis.component!!.className)
        // TestResult is built from the captured intent, so that intent's extras alone must be
        // enough to load the result.
        screen = Robolectric.buildActivity(TestResult::class.java, analysis).setup().get()
        assertTrue(TestBackend.waitFor { shown(R.id.resCont) })
        assertEquals("1.75" to "2", text(R.id.raw_score) to text(R.id.rank1Txtv))
        // Opened from the reports, the screen shows the view-solution link but not the download
        // link.
        assertTrue(shown(R.id.viewSolutionTxtv) && !shown(R.id.downloadSolutionTxtv))
    }

    /** A result record's total marks as stored: a whole number, or a fraction kept exactly. */
    @Test
    fun totalMarksReadAsStored() {
        // Builds a record from a map the way a stored document is read, and returns only its total
        // marks.
        fun total(value: Any) = TestResultData.fromMap(mapOf("timing" to 200, "score" to 1.75, "correct" to 2, "skipped" to 0,
            "wrong" to 1, "totalMarks" to value), "r").totalMarks
        // The Int 3 becomes 3.0 and the Double 2.2 stays 2.2.
        assertEquals(listOf(3.0, 2.2), listOf(total(3), total(2.2)))
    }

    /** With the backend out of reach, the result, the previous results and the leaderboard each end in an error. */
    @Test
    fun resultScreensGetAnErrorWhenTheBackendIsOutOfReach() {
        val model = MaterialViewModel(app, SMRepository(app))
        // The port is read before the server stops, so it can be restarted on the same one.
        val port = URL(ApiConstants3().ENDPOINT).port
        BackendServer.stop()
        try {
            model.getTestResultDetails("r_3", "t_poly")
            model.getPrevTestResultDetails("u_admin", "")
            model.getTestLeaderboard("t_poly")
            assertTrue(TestBackend.waitFor {
                listOf(model.testResultDetails, model.prevTestResultDetails, model.testLeaderboards).all { it.value is Resource.Error }
            })
        } finally {
            // Restarted in finally, so later tests find the backend even when an assertion fails.
            BackendServer.start(port)
        }
    }
}
