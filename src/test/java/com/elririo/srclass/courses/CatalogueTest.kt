/*
 * Checks the course lists of MyCourses, the HomeActivity3 tabs, PostCViewer and CourseViewer2
 * against the backend data, with the student account signed in before each test. The extras that
 * myCourses sets switch between the bought list and the category catalogue. Catalogue rows are
 * told apart by the layout ids returned as view types. Lists fill after background loading, so the
 * catalogue lists are read only once waitFor sees an adapter. Server reads and edits the backend's
 * documents during a test to set up the next case.
 */
package com.elririo.srclass.courses

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.home.rows
import com.elririo.srclass.screens.category.CategoryList
import com.elririo.srclass.screens.courses.BuyCourseActivity
import com.elririo.srclass.screens.courses.CSubject
import com.elririo.srclass.screens.courses.CourseViewer2
import com.elririo.srclass.screens.courses.FreeContent
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.screens.courses.PostCViewer
import com.elririo.srclass.screens.courses.popup.ViewMorePopup
import com.elririo.srclass.screens.home.HomeActivity3
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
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
import org.robolectric.shadows.ShadowDialog

/** The course catalogue and my courses, the course details; and the validity and "cid::date" rules. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.reset()
        // Signs in the non-admin account with class10th as the chosen category.
        TestBackend.signIn()
    }

    /**
     * Only the given boolean extras are set; with none, isAll is absent, which the sentinel test
     * uses to get the bought list.
     */
    private fun myCourses(vararg extras: Pair<String, Boolean>): MyCourses {
        val intent = Intent(app, MyCourses::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(MyCourses::class.java, intent).setup().get()
    }
    /**
     * getItemViewType is compared with layout ids, so each item's type is its row layout.
     */
    private fun types(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }
    /**
     * Reads the course_title of each row view that rows returns, in list order.
     */
    private fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.course_title).text.toString() }

    @Test
    fun catalogueAndMyCourses() {
        // my courses: the bought one only (the chosen category's free course is not bought)
        val mine = myCourses("isAll" to false)
        val list = mine.findViewById<RecyclerView>(R.id.smRec)
        // Polls until an adapter is set, since the list is filled after a background load.
        assertTrue(TestBackend.waitFor { list.adapter != null })
        assertEquals(listOf("Class 10 Maths Full Course"), titles(list))
        rows(list)[0].performClick()
        // Tapping a bought course opens its content tree in CategoryList.
        assertEquals(CategoryList::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)

        // the catalogue of a category: bought or free as CoursesItem3, the rest (here an expired purchase) as CoursesItem2
        UserSharedDataPreferenceHelper(app).setUserData("choosedCat", "competitive")
        val all = myCourses("isAll" to true, "isTestWise" to true)
        // The expected title includes the two leading spaces.
        assertEquals("  Test Courses", all.findViewById<TextView>(R.id.titleTextView).text.toString())
        val catalogue = all.findViewById<RecyclerView>(R.id.smRec)
        assertTrue(TestBackend.waitFor { catalogue.adapter != null })
        assertEquals(listOf("Class 10 Maths Full Course", "SSC Crash Course"), titles(catalogue))
        // The bought course uses row_course3 and the expired one row_course2.
        assertEquals(listOf(R.layout.row_course3, R.layout.row_course2), types(catalogue))
        rows(catalogue)[1].performClick()
        // A course that is not bought opens the CourseViewer2 detail screen instead.
        assertEquals(CourseViewer2::class.java.name, shadowOf(all).nextStartedActivity.component!!.className)
        // the Notes tile: only the courses with notes (SSC has none)
        val notes = myCourses("isAll" to true, "isNotesWise" to true).findViewById<RecyclerView>(R.id.smRec)
        assertTrue(TestBackend.waitFor { notes.adapter != null })
        assertEquals(listOf("Class 10 Maths Full Course"), titles(notes))

        // the tabs of HomeActivity3
        val home3 = Robolectric.buildActivity(HomeActivity3::class.java).setup().get()
        // tab looks up smRec again on each call because navigation changes the fragment that holds
        // it.
        home3.binding.navView.selectedItemId = R.id.navigation_my_courses
        fun tab() = home3.findViewById<RecyclerView>(R.id.smRec)?.adapter
        assertTrue(TestBackend.waitFor { tab() != null })
        assertEquals(listOf(R.layout.row_course3), (0 until tab()!!.itemCount).map { tab()!!.getItemViewType(it) })
        home3.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_my_courses2)
        // The second my-courses destination shows its single course with row_course8.
        assertTrue(TestBackend.waitFor { tab()?.itemCount == 1 && tab()!!.getItemViewType(0) == R.layout.row_course8 })

        // the slider's course link: PostCViewer opens the course's content, bought or not
        for ((cid, bought) in listOf("c_math" to true, "c_ssc" to false)) {
            val post = Robolectric.buildActivity(PostCViewer::class.java, Intent(app, PostCViewer::class.java).putExtra("cid", cid)).setup().get()
            assertTrue(TestBackend.waitFor { post.isFinishing })
            val next = shadowOf(post).nextStartedActivity
            // isp defaults to the opposite of the expected value, so a missing extra fails the
            // comparison instead of passing by default.
            assertEquals(listOf(CategoryList::class.java.name, cid, "cid:$cid", bought),
                listOf(next.component!!.className, next.getStringExtra("cid"), next.getStringExtra("catId"), next.getBooleanExtra("isp", !bought)))
        }
        // with no course on the web the screen closes, starting nothing
        val cses = ApiConstants3().CSES_COLLECTION_ID
        // Sets forWeb to false on each document of the courses collection, leaving PostCViewer no
        // course to open.
        Server.docs(cses).forEach { Server.update(cses, it.id, mapOf("forWeb" to false)) }
        val none = Robolectric.buildActivity(PostCViewer::class.java, Intent(app, PostCViewer::class.java).putExtra("cid", "c_math")).setup().get()
        assertTrue(TestBackend.waitFor { none.isFinishing })
        assertNull(shadowOf(none).nextStartedActivity)
        // CSubject is only checked to build and set up.
        Robolectric.buildActivity(CSubject::class.java).setup()
    }

    /** A purchase counts while its "cid::yyyy-MM-dd" entry has not expired, and only entries before the end-of-list sentinel count. */
    @Test
    fun boughtIsAnUnexpiredEntryBeforeTheSentinel() {
        // Purchase entries for the signed-in account's mobile: an expired dated entry, a plain
        // undated one, the sentinel, and a future-dated entry after it.
        Server.setPcid("9000000002", listOf("c_math::2020-01-31", "c_ssc", "endOfCourses", "c_science::2099-12-31"))
        // mine: the plain entry; the expired one and the one after the sentinel are not bought
        val mine = myCourses().findViewById<RecyclerView>(R.id.smRec)
        assertTrue(TestBackend.waitFor { mine.adapter != null })
        // Only the undated entry before the sentinel counts, so the bought list holds SSC alone.
        assertEquals(listOf("SSC Crash Course"), titles(mine))
        val all = myCourses("isAll" to true).findViewById<RecyclerView>(R.id.smRec)
        assertTrue(TestBackend.waitFor { all.adapter != null })
        // The catalogue lists SSC, Science and Maths in that order, and Maths, whose entry has
        // expired, is the only row_course2.
        assertEquals(listOf("SSC Crash Course", "Class 10 Science Basics", "Class 10 Maths Full Course"), titles(all))
        assertEquals(listOf(R.layout.row_course3, R.layout.row_course3, R.layout.row_course2), types(all))
    }

    @Test
    fun courseDetailsWithItsTilesAndPopups() {
        UserSharedDataPreferenceHelper(app).setUserData("choosedCat", "competitive")
        val all = myCourses("isAll" to true)
        val list = all.findViewById<RecyclerView>(R.id.smRec)
        assertTrue(TestBackend.waitFor { list.adapter != null })
        // Row 1 of the competitive catalogue is the course not bought, so the tap opens its
        // details.
        rows(list)[1].performClick()
        // The started intent is reused as it is, so CourseViewer2 gets the extras the catalogue
        // put on it.
        val details = Robolectric.buildActivity(CourseViewer2::class.java, shadowOf(all).nextStartedActivity).setup().get()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("SSC Crash Course", "999", "499", "This course is valid for 30 days"),
            listOf(text(R.id.courseNameTxtv), text(R.id.amountTxtv), text(R.id.disAmountTxtv), text(R.id.validityTxtv)))
        assertEquals(listOf("Daily live classes", "Mock tests"),
            rows(details.findViewById(R.id.coursedescrecv)).map { it.findViewById<TextView>(R.id.coursedescTxtv).text.toString() })
        val tiles = rows(details.findViewById(R.id.contentrecv))
        val targets = listOf(FreeContent::class.java, CategoryList::class.java, BuyCourseActivity::class.java)
        // Tiles are tapped in order, and each must start the screen at the same index of targets;
        // the test expects at most three tiles.
        tiles.forEachIndexed { i, tile ->
            tile.performClick()
            assertEquals(targets[i].name, shadowOf(details).nextStartedActivity.component!!.className)
        }
        details.findViewById<View>(R.id.buyBtn).performClick()
        val buy = shadowOf(details).nextStartedActivity
        // The buy button passes the name, the id, the validity code and the discounted price as an
        // int.
        assertEquals(listOf(BuyCourseActivity::class.java.name, "SSC Crash Course", "c_ssc", "30D", 499),
            listOf(buy.component!!.className, buy.getStringExtra("catName"), buy.getStringExtra("cid"), buy.getStringExtra("validity"), buy.getIntExtra("discountedAmount", 0)))
        details.findViewById<View>(R.id.viewFullContentbtn).performClick()
        // The full-content button passes the description lines as a string array list.
        assertEquals(arrayListOf("Daily live classes", "Mock tests"), shadowOf(details).nextStartedActivity.getStringArrayListExtra("descArr"))

        var bought = false
        // The popup is shown directly with its HTML and a callback that records the buy action.
        // Its WebView must receive that HTML unchanged, and submit_btn must run the callback.
        ViewMorePopup("<p>Thirty days of reasoning</p>") { bought = true }.show(details.supportFragmentManager, "more")
        TestBackend.waitFor { ShadowDialog.getLatestDialog() != null }
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("<p>Thirty days of reasoning</p>", shadowOf(popup.findViewById<WebView>(R.id.wbV)).lastLoadDataWithBaseURL.data)
        popup.findViewById<View>(R.id.submit_btn).performClick()
        assertTrue(bought)
    }

    /** Validity "NM", "NY", "ND" reads as months, years, days. */
    @Test
    fun validityText() {
        // Each validity builds a CourseViewer2 whose intent has only that extra, a number followed
        // by M, Y or D. Traced: 6M gives 6 months, 1Y gives 1 years, 30D gives 30 days, and the
        // empty string gives the error text.
        val texts = listOf("6M", "1Y", "30D", "").map { validity ->
            val details = Robolectric.buildActivity(CourseViewer2::class.java, Intent(app, CourseViewer2::class.java).putExtra("validity", validity)).setup().get()
            details.findViewById<TextView>(R.id.validityTxtv).text.toString()
        }
        assertEquals(listOf("This course is valid for 6 months", "This course is valid for 1 years", "This course is valid for 30 days",
            "Invalid validity format"), texts)
    }
}
