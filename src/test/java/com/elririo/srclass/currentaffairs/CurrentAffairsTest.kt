/*
 * Checks CurrentAffairsScreen, which shows one article at a time for a chosen day. setUp opens it
 * with no extras and waits for the first of today's articles. The tests then page with the next
 * and previous buttons, or change the day through the DatePickerDialog. The pick helper sets a
 * date on that dialog and confirms it, as a user would.
 */
package com.elririo.srclass.currentaffairs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.screens.currentaffairs.CurrentAffairsScreen
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Current affairs by day (CurrentAffairsScreen, started with no extras by the Home tile and HomeActivity). */
@RunWith(RobolectricTestRunner::class)
class CurrentAffairsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: CurrentAffairsScreen
    /**
     * A getter, so every read, including polls inside waitFor, reads the current title.
     */
    private val title get() = screen.findViewById<TextView>(R.id.titleTxtv).text.toString()

    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
        screen = Robolectric.buildActivity(CurrentAffairsScreen::class.java, Intent(app, CurrentAffairsScreen::class.java)).setup().get()
        assertTrue(TestBackend.waitFor { title == "New science curriculum announced" })
    }

    @Test
    fun todaysArticlesOneAtATimeWithPreviousAndNext() {
        // The date line shows today in the form "dd MMMM yyyy".
        assertEquals(SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().time),
            screen.findViewById<TextView>(R.id.dateTxtv).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.imageView18).visibility)
        // The article body goes to the WebView through loadDataWithBaseURL, whose last data the
        // shadow keeps.
        assertEquals("The board has announced an updated science curriculum for the coming session.",
            shadowOf(screen.findViewById<WebView>(R.id.wbView)).lastLoadDataWithBaseURL.data)

        screen.findViewById<View>(R.id.nextbtn).performClick()
        assertEquals("National maths olympiad dates out", title)
        // At the last article, next shows a toast and leaves the current article in place.
        screen.findViewById<View>(R.id.nextbtn).performClick()
        assertEquals("No Current Affairs Data", ShadowToast.getTextOfLatestToast())
        assertEquals("National maths olympiad dates out", title)
        screen.findViewById<View>(R.id.previousbtn).performClick()
        assertEquals("New science curriculum announced", title)
    }

    /** The picker offers the last seven days; a day shows the articles created on it, or the empty view. */
    @Test
    fun aPickedDayShowsItsOwnArticlesOrTheEmptyView() {
        val picker = pick(1)
        val today = Calendar.getInstance()
        // Only DAY_OF_YEAR is compared, so the picker's time of day does not matter. The apply on
        // the next line moves today back seven days after this read.
        assertEquals(today.get(Calendar.DAY_OF_YEAR), day(picker.datePicker.maxDate))
        assertEquals(today.apply { add(Calendar.DAY_OF_MONTH, -7) }.get(Calendar.DAY_OF_YEAR), day(picker.datePicker.minDate))
        // The day before today holds a single article, so next has nothing further to show.
        assertTrue(TestBackend.waitFor { title == "SSC exam calendar released" })
        screen.findViewById<View>(R.id.nextbtn).performClick()
        assertEquals("No Current Affairs Data", ShadowToast.getTextOfLatestToast())

        // Three days ago has no articles: the empty view replaces mainContainer.
        pick(3)
        assertTrue(TestBackend.waitFor { screen.findViewById<View>(R.id.nocourseview).visibility == View.VISIBLE })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mainContainer).visibility)
    }

    /** Opens the date picker and picks the day [daysAgo] days ago. */
    private fun pick(daysAgo: Int): DatePickerDialog {
        screen.findViewById<View>(R.id.dateChooser).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        // Moves the dialog to the date, then presses OK, so the screen's date listener runs with
        // it.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return picker
    }

    /**
     * Day of the year of a timestamp, read in the default time zone.
     */
    private fun day(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_YEAR)
}
