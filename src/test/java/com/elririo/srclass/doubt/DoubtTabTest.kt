/*
 * Exercises the Doubt tab of HomeActivity: setUp selects it in the bottom navigation and waits for
 * its recDoubt list to exist. waitForDoubts polls until the list both holds and lays out the
 * expected count, then reads each visible row's text. One test asks a doubt through the form. The
 * other writes a doubt straight to the backend and switches the all and mine chips.
 */
package com.elririo.srclass.doubt

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.appwrite.Client
import io.appwrite.services.Databases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The Doubt tab of HomeActivity: everyone's published doubts or the user's own, and asking one. */
@RunWith(RobolectricTestRunner::class)
class DoubtTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_doubt
        // recDoubt exists only once the tab's view has been shown.
        assertTrue(TestBackend.waitFor { home.findViewById<RecyclerView>(R.id.recDoubt) != null })
    }

    @Test
    fun askingADoubtPostsItAndShowsItAmongTheUsersOwn() {
        // Sorted on both sides, because the list order is not checked.
        assertEquals(listOf("Why can a quadratic have only two zeroes?", "What is the difference between speed and velocity?").sorted(),
            waitForDoubts(2).sorted())

        click(R.id.ask_doubt_chip)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ask_doubt_lay).visibility)
        val text = home.findViewById<EditText>(R.id.doubt_details)
        // A two-character doubt is refused with an error on the field.
        text.setText("ab")
        click(R.id.submit_doubt)
        assertEquals("Please Write Your Doubt", text.error)

        text.setText("Is zero a polynomial?")
        click(R.id.submit_doubt)
        assertTrue(TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Doubt Posted Successfully" })
        assertEquals(View.GONE, home.findViewById<View>(R.id.ask_doubt_lay).visibility)
        // After posting, the list shows the user's own doubts, with the new one among them.
        assertEquals(listOf("Is zero a polynomial?", "Why can a quadratic have only two zeroes?").sorted(), waitForDoubts(2).sorted())
        // "ab" was refused: only the one doubt was added
        assertEquals(2, runBlocking { SMRepository(app).doubt("u_student") }.data!!.size)
    }

    /** All: everyone's published doubts; mine: the user's own, published or not yet. */
    @Test
    fun theChipsSwitchBetweenEveryonesPublishedDoubtsAndTheUsersOwn() {
        waitForDoubts(2)
        val c = ApiConstants3()
        // The new doubt carries the user's uid but no field marking it published; it appears under
        // mine and not under all.
        runBlocking { Databases(Client(app).setProject(c.PROJECT_ID).setEndpoint(c.ENDPOINT)).createDocument(c.DATABASE_ID,
            c.DOUBT_COLLECTION_ID, "d_new", mapOf("uName" to "Ravi Kumar", "uid" to "u_student", "doubt" to "Pending review", "isDeleted" to false)) }

        click(R.id.my_doubt_chip)
        assertEquals(listOf("Pending review", "Why can a quadratic have only two zeroes?").sorted(), waitForDoubts(2).sorted())
        click(R.id.all_doubt_chip)
        assertEquals(listOf("What is the difference between speed and velocity?", "Why can a quadratic have only two zeroes?").sorted(),
            waitForDoubts(2).sorted())
    }

    private fun click(id: Int) = home.findViewById<View>(id).performClick()

    /** Waits for the list to show [count] doubts and returns their texts. */
    private fun waitForDoubts(count: Int): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.recDoubt)
        // Waits until the adapter and the laid-out children both match, because the texts are read
        // from child views. A timeout is not checked here and shows up as a wrong list in the
        // caller's assertion.
        TestBackend.waitFor { list.adapter?.itemCount == count && list.childCount == count }
        // Reads only the child views attached to the RecyclerView, in their on-screen order.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.doubt_description).text.toString() }
    }
}
