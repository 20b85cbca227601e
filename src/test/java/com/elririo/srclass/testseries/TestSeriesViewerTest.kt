/*
 * Robolectric tests that take timed tests on TestSeriesViewer2 against the TestBackend, each
 * starting from a reset backend with a signed-in user. open() binds and clicks a TestItem1 row in
 * a bare host activity, starts the viewer from the intent that click recorded, and waits for the
 * first question. Answers, navigation and dialogs are driven by clicks, by touch events handed
 * straight to the question area's listener, and through the viewer's submitAlert and qvAlert. Time
 * moves only when the paused main looper is idled. Outcomes are read from the result screen's
 * intent and from the results SMRepository returns for u_student.
 */
package com.elririo.srclass.testseries

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.adapter.gpie.TestItem1
import com.elririo.srclass.model.TestResultData
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.TestSeries.TestResult
import com.elririo.srclass.screens.TestSeries.TestSeriesViewer2
import com.xwray.groupie.GroupieViewHolder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Taking a timed test (TestSeriesViewer2, opened by a tap on a TestItem1 row). */
@RunWith(RobolectricTestRunner::class)
class TestSeriesViewerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by open() and replaced after each recreate() in rotationMidTest, so the helpers below
     * act on the live activity.
     */
    private lateinit var controller: ActivityController<TestSeriesViewer2>
    private lateinit var viewer: TestSeriesViewer2

    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
    }

    /** Taps the test's row as CategoryContentViewer and the free tests list it, and waits for the first question. */
    private fun open(testId: String) {
        // A bare Activity hosts the row, so the row's click only records a started intent on the
        // host's shadow; the viewer is built from that intent below.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LayoutInflater.from(host).inflate(R.layout.row_mock_test, null)
        // runBlocking waits for the repository call; data!! and [0] fail the test at once if no
        // record for testId comes back.
        TestItem1(runBlocking { SMRepository(app).allTestRec(arrayListOf(testId)) }.data!![0], true).bind(GroupieViewHolder(row), 0)
        row.performClick()
        // nextStartedActivity hands over and removes the intent the click recorded; setup() takes
        // the viewer through create, start and resume.
        controller = Robolectric.buildActivity(TestSeriesViewer2::class.java, shadowOf(host).nextStartedActivity).setup()
        viewer = controller.get()
        // The counter reading "1/…" is taken as the sign that the questions have arrived; a false
        // from waitFor fails the test.
        assertTrue(TestBackend.waitFor { text(R.id.quesPos).startsWith("1/") })
    }

    private fun text(id: Int) = viewer.findViewById<TextView>(id).text.toString()
    /**
     * Reads the data string of the last loadDataWithBaseURL call on the WebView, so assertions
     * compare exactly what the viewer loaded.
     */
    private fun question() = shadowOf(viewer.findViewById<WebView>(R.id.qView)).lastLoadDataWithBaseURL.data
    private fun tap(id: Int) = viewer.findViewById<View>(id).performClick()
    /**
     * Runs only the tasks already due and does not move the clock, so the countdown stays where it
     * is.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A fast horizontal fling over the question area, handed to its touch listener. */
    private fun swipe(fromX: Float, toX: Float) {
        // The events go straight to the touch listener rather than through the view tree. For
        // example, swipe(600f, 100f) moves 500 px to the left in 40 ms at y = 200.
        val area = viewer.findViewById<View>(R.id.mainLayout)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200f, 0),
            MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200f, 0),
            MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200f, 0))
            .forEach { shadowOf(area).onTouchListener.onTouch(area, it) }
    }

    private fun confirmSubmit() {
        // Idling first lets pending work that opens the confirmation run before its yes button is
        // looked up; dialog!! fails if no confirmation was opened.
        idle()
        viewer.submitAlert.dialog!!.findViewById<View>(R.id.yes_btn).performClick()
    }

    private fun savedResults(testId: String): List<TestResultData> =
        runBlocking { SMRepository(app).prevTestResults("u_student") }.data!!.filter { it.testId == testId }

    @Test
    fun takeATimedTestWithExternalQuestionsAndSubmit() {
        open("t_reasoning")
        // The viewer's window must carry FLAG_SECURE, which keeps its content out of screenshots
        // and screen recordings.
        assertTrue(viewer.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertEquals("1/4", text(R.id.quesPos))
        assertEquals("1). Next in the series 2, 4, 8, 16, ...?", question())
        assertEquals("32", text(R.id.q_opt3))
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.opt5Container).visibility)
        assertEquals("15:00", text(R.id.timerr))
        // 61 s of looper time take the countdown from 15:00 to 13:59. The same 61 s come back
        // below as the saved timing, because clicks and swipes take no looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("13:59", text(R.id.timerr))

        tap(R.id.opt3Container)                        // right
        tap(R.id.next_btn)
        // A finger moving left goes forward, from 2/4 to 3/4; the opposite swipe comes back to
        // 2/4.
        swipe(600f, 100f)                              // finger to the left: next question
        assertEquals("3/4", text(R.id.quesPos))
        swipe(100f, 600f)                              // and back
        assertEquals("2/4", text(R.id.quesPos))
        // The fifth option was hidden on question 1 but shows on question 2, so the option rows
        // follow each question's own options.
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.opt5Container).visibility)
        tap(R.id.opt1Container)                        // wrong
        tap(R.id.next_btn)
        // The third question is served by the backend's external-questions call; its saved id is
        // ext:x101.
        assertEquals("3). Which is the odd one out: 3, 5, 9, 11?", question())   // from the external questions call
        tap(R.id.opt3Container)                        // right
        tap(R.id.next_btn)
        // On the last question the next button reads Submit. Going back and then forward again
        // returns to question 4.
        assertEquals("Submit", text(R.id.next_btn))
        tap(R.id.prev_btn)
        assertEquals("3/4", text(R.id.quesPos))
        tap(R.id.next_btn)
        tap(R.id.review_button)                        // the last one marked for review, then the confirmation
        idle()
        // Three questions are answered, and the unanswered fourth is counted as marked for review.
        assertEquals("3", viewer.submitAlert.attemptedText.text.toString())
        assertEquals("1", viewer.submitAlert.reviewText.text.toString())
        confirmSubmit()

        // Saving and starting the result screen happen asynchronously, so saves are read only
        // after the next activity has been started.
        assertTrue(TestBackend.waitFor { shadowOf(viewer).peekNextStartedActivity() != null })
        val result = shadowOf(viewer).nextStartedActivity
        assertEquals(TestResult::class.java.name, result.component!!.className)
        val saved = savedResults("t_reasoning").single()
        assertEquals(saved.id, result.getStringExtra("testResultId"))
        assertEquals("t_reasoning", result.getStringExtra("testId"))
        assertEquals("Reasoning: Mock Test 1", result.getStringExtra("testName"))
        assertTrue(result.getStringExtra("solutionPdf")!!.contains("/reasoning-solutions.pdf/"))
        assertEquals(listOf("q_4", "q_5", "ext:x101", "ext:x102"), saved.qids)
        // Saved answers are option numbers as strings, in question order, with an empty string for
        // the unanswered fourth question.
        assertEquals(listOf("3", "1", "3", ""), saved.options)
        assertEquals(61, saved.timing)
        assertEquals("Ravi Kumar", saved.uName)
        assertEquals("", saved.uImg)
        assertTrue(viewer.isFinishing)
    }

    /** +mpq for a right answer, -nmpq for a wrong one, 0 for a skipped one (an answer tapped again is taken back);
     *  the time-out submits. */
    @Test
    fun scoreCountsNegativeMarks() {
        open("t_poly")                                 // mpq 1, nmpq 0.25
        tap(R.id.opt3Container)                        // right
        tap(R.id.next_btn)
        tap(R.id.opt1Container)                        // wrong
        tap(R.id.next_btn)
        tap(R.id.opt1Container)
        tap(R.id.opt1Container)                        // taken back: skipped
        // Ten minutes of clock run the timer out; the time-out submits on its own, without the
        // confirmation dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(TestBackend.waitFor { shadowOf(viewer).peekNextStartedActivity() != null })
        val saved = savedResults("t_poly").single()
        // Worked: 1 × 1 for the right answer − 1 × 0.25 for the wrong one + 0 for the skipped one
        // = 0.75.
        assertEquals(0.75, saved.score, 1e-9)
        assertEquals(listOf(1, 1, 1), listOf(saved.correct, saved.wrong, saved.skipped))
        // 3 questions × mpq 1 = 3.0.
        assertEquals(3.0, saved.totalMarks, 1e-9)
    }

    /** After a confirmed submit the running out of the time saves nothing more. */
    @Test
    fun timerSubmitsOnce() {
        open("t_daily")                                // 5 minutes
        tap(R.id.opt3Container)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        // The back press opens the submit confirmation; the five minutes idled after confirming
        // pass the test's own limit.
        viewer.onBackPressed()
        confirmSubmit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(TestBackend.waitFor { shadowOf(viewer).peekNextStartedActivity() != null })
        // A predicate that is never true makes waitFor a one-second pause, giving any second save
        // from the time-out a chance to appear.
        TestBackend.waitFor(1000) { false }
        // One result of 120 s: the two minutes before the confirmed submit, and nothing from the
        // later time-out.
        assertEquals(listOf(120), savedResults("t_daily").map { it.timing })
    }

    /** The palette shows numbers from 1; picking one goes to that question; its submit entry asks for confirmation. */
    @Test
    fun paletteNumbersFromOne() {
        open("t_reasoning")
        // Here backButton opens the question palette instead of leaving the test.
        tap(R.id.backButton)
        idle()
        val palette = viewer.qvAlert.recyclerView
        // RecyclerView creates its rows only during layout, so the list is measured and laid out
        // by hand at 1000 × 1000 before its children are read.
        palette.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        palette.layout(0, 0, 1000, 1000)
        val numbers = (0 until palette.childCount).map { palette.getChildAt(it).findViewById<TextView>(R.id.quesNo) }
        assertEquals(listOf("1", "2", "3", "4"), numbers.map { it.text.toString() })
        // Only question 1 has been shown so far, leaving three of the four not visited.
        assertEquals("Not Visited:3", viewer.qvAlert.notVisitedText.text.toString())
        (numbers[2].parent.parent as View).performClick()
        // numbers[2] is question 3; its row, two parents above the number, was clicked.
        idle()
        assertEquals("3/4", text(R.id.quesPos))
        assertEquals("3). Which is the odd one out: 3, 5, 9, 11?", question())
        // Picking a question closes the palette: its dialog is either gone or no longer showing.
        assertNull(viewer.qvAlert.dialog?.takeIf { it.isShowing })

        tap(R.id.backButton)
        idle()
        viewer.qvAlert.dialog!!.findViewById<View>(R.id.submit_btn).performClick()
        idle()
        assertTrue(viewer.submitAlert.dialog!!.isShowing)
        // No closes the confirmation without submitting, so nothing is saved.
        viewer.submitAlert.noBtn.performClick()
        idle()
        assertTrue(savedResults("t_reasoning").isEmpty())
    }

    /** Turning the phone with the palette, then the submit confirmation, open: each closes, the clocks of the
     *  screens left behind stop with them, and the test goes on to its own time-out. */
    @Test
    fun rotationMidTest() {
        open("t_daily")                                // 5 minutes
        val clock = shadowOf(Looper.getMainLooper())
        clock.idleFor(Duration.ofMinutes(2))
        tap(R.id.backButton)
        idle()
        // recreate() destroys the activity and builds a new one, as a rotation does, so viewer is
        // read again.
        viewer = controller.recreate().get()
        // cardPb going away marks the recreated screen as loaded.
        assertTrue(TestBackend.waitFor { viewer.findViewById<View>(R.id.cardPb).visibility == View.GONE })
        clock.idleFor(Duration.ofMinutes(1))
        viewer.onBackPressed()
        idle()
        viewer = controller.recreate().get()
        assertTrue(TestBackend.waitFor { viewer.findViewById<View>(R.id.cardPb).visibility == View.GONE })
        // The submit confirmation, a fragment tagged "quiz dialog", is not restored on the new
        // screen.
        assertNull(viewer.supportFragmentManager.findFragmentByTag("quiz dialog"))
        // Screens were created at 0, 2 and 3 min. At 7.5 min the first two would have reached
        // their 5-minute limits, at 5 and 7 min. The third has run 270 of its 300 s, hence 00:30
        // below.
        clock.idleFor(Duration.ofSeconds(270))       // past the first two screens' time-outs
        TestBackend.waitFor(1000) { false }
        // Nothing is saved, so the timers of the first two screens stopped with them.
        assertTrue(savedResults("t_daily").isEmpty())
        assertEquals("00:30", text(R.id.timerr))
        // 31 more seconds pass the third screen's limit, and its time-out saves exactly one
        // result.
        clock.idleFor(Duration.ofSeconds(31))
        assertTrue(TestBackend.waitFor { shadowOf(viewer).peekNextStartedActivity() != null })
        assertEquals(1, savedResults("t_daily").size)
    }
}
