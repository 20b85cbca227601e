/*
 * Walks through the content of a course: from the catalogue card into CategoryList, down to a
 * chapter's CategoryContentViewer, and from its items to the player, viewer or test screens. It
 * checks that a course not bought locks every item except demo ones and asks for the purchase.
 * Each test signs in the student account first. The list helper also does the waiting, returning a
 * list only once its adapter holds the expected count. tap returns the intent a row click started,
 * or null when nothing started.
 */
package com.elririo.srclass.courses

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.YoutubePlayerScreen
import com.elririo.srclass.home.find
import com.elririo.srclass.home.rows
import com.elririo.srclass.screens.TestSeries.TestSeriesViewer2
import com.elririo.srclass.screens.category.CategoryContentViewer
import com.elririo.srclass.screens.category.CategoryList
import com.elririo.srclass.screens.category.FreeContentCategory
import com.elririo.srclass.screens.courses.BuyCourseActivity
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.screens.player.DOPlayer1
import com.elririo.srclass.screens.viewer.PdfViewer1
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast

/** The content tree (CategoryList) and the study content (CategoryContentViewer); locked versus demo items. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()
    /**
     * Waits for an exact item count, not just an adapter, so a list that is still loading or shows
     * another kind of content is not read.
     */
    private fun list(a: Activity, count: Int) = a.findViewById<RecyclerView>(R.id.smRec).also { l -> assertTrue(TestBackend.waitFor { l.adapter?.itemCount == count }) }
    /**
     * Picks the first row that contains a TextView whose text equals title exactly; first throws
     * if no row matches.
     */
    private fun row(list: RecyclerView, title: String) = rows(list).first { r -> find(r) { (it as? TextView)?.text?.toString() == title } != null }
    /**
     * nextStartedActivity is null when the click started nothing, as happens with a locked item.
     */
    private fun tap(a: Activity, list: RecyclerView, title: String): Intent? { row(list, title).performClick(); return shadowOf(a).nextStartedActivity }

    /** The catalogue card of a course (isAll, in the given category), tapped on [button] or on the card. */
    private fun courseIntent(cat: String, index: Int, button: Int? = null): Intent {
        UserSharedDataPreferenceHelper(app).setUserData("choosedCat", cat)
        val all = open(MyCourses::class.java, Intent(app, MyCourses::class.java).putExtra("isAll", true))
        // The catalogue must show two cards; index picks one, and button, when given, is clicked
        // inside that card instead of the card itself.
        val card = rows(list(all, 2))[index]
        (if (button == null) card else card.findViewById(button)).performClick()
        return shadowOf(all).nextStartedActivity
    }

    @Test
    fun theTreeOfABoughtCourseOpensEveryKindOfContent() {
        // The controller is kept so that the screen can be recreated below.
        val screen = Robolectric.buildActivity(CategoryList::class.java, courseIntent("class10th", 0)).setup()
        // bought, with a group link: the group-join popup, shown again when the screen is recreated; yes opens the group
        assertTrue(TestBackend.waitFor { ShadowDialog.getLatestDialog() != null })
        val first = ShadowDialog.getLatestDialog()
        screen.recreate()
        val course = screen.get()
        // A bought course hides the price card.
        assertEquals(View.GONE, course.findViewById<View>(R.id.cardView).visibility)
        // After recreation the popup must show again as a new dialog, told apart from the first
        // one by identity.
        assertTrue(TestBackend.waitFor { ShadowDialog.getLatestDialog().let { it !== first && it.isShowing } })
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.yes_btn).performClick()
        // The yes button starts an intent whose data is the group link.
        assertEquals("https://t.me/example_group", shadowOf(course).nextStartedActivity.dataString)

        // Algebra opens another CategoryList level; its chapter opens CategoryContentViewer with
        // the chapter's catId and isp set to true.
        val algebra = open(CategoryList::class.java, tap(course, list(course, 2), "Algebra")!!)
        val chapter = tap(algebra, list(algebra, 1), "Chapter 1: Polynomials")!!
        assertEquals(listOf(CategoryContentViewer::class.java.name, "cat_polynomials", true),
            listOf(chapter.component!!.className, chapter.getStringExtra("catId"), chapter.getBooleanExtra("isp", false)))
        val viewer = open(CategoryContentViewer::class.java, chapter)

        // The viewer first lists the chapter's one test; each radio button then switches the list
        // to notes, videos or live classes.
        assertEquals(TestSeriesViewer2::class.java.name, tap(viewer, list(viewer, 1), "Polynomials: Chapter Test")!!.component!!.className)
        viewer.findViewById<View>(R.id.radioNote).performClick()
        assertEquals(PdfViewer1::class.java.name, tap(viewer, list(viewer, 2), "Polynomials: Solved Exercises")!!.component!!.className)
        viewer.findViewById<View>(R.id.radioVideo).performClick()
        val videos = list(viewer, 2)
        // The two videos open different players, DOPlayer1 for one and YoutubePlayerScreen for the
        // other; the live class uses the YouTube screen with chatOn set.
        assertEquals(DOPlayer1::class.java.name, tap(viewer, videos, "Zeroes of a Polynomial")!!.component!!.className)
        assertEquals(YoutubePlayerScreen::class.java.name, tap(viewer, videos, "Polynomials: Introduction")!!.component!!.className)
        viewer.findViewById<View>(R.id.radioLive).performClick()
        val live = tap(viewer, list(viewer, 1), "Live: Algebra Doubt Session")!!
        assertEquals(listOf(YoutubePlayerScreen::class.java.name, true), listOf(live.component!!.className, live.getBooleanExtra("chatOn", false)))
        // Opening a bought course records no course_views document, unlike the course not bought
        // in the next test.
        assertTrue(Server.docs("course_views").isEmpty())

        // a chapter with live classes alone opens on them, and no other list takes their place
        val liveOnly = open(CategoryContentViewer::class.java, Intent(chapter).putExtra("isTests", false).putExtra("isNotes", false).putExtra("isVideos", false))
        list(liveOnly, 1)
        // The live row is checked again after half a second, so a list loaded later that replaced
        // it would fail the second check.
        Thread.sleep(500)
        assertNotNull(row(list(liveOnly, 1), "Live: Algebra Doubt Session"))
        // FreeContentCategory is only checked to build and set up.
        Robolectric.buildActivity(FreeContentCategory::class.java).setup()
    }

    @Test
    fun aCourseNotBoughtShowsItsPriceAndLeadsToThePurchase() {
        // Opens the second competitive card through its view-more button.
        val intent = courseIntent("competitive", 1, R.id.view_more_button)
        val course = open(CategoryList::class.java, intent)
        // For a course not bought, the price card shows the discounted price and no group popup
        // appears.
        assertEquals(View.VISIBLE, course.findViewById<View>(R.id.cardView).visibility)
        assertEquals("₹499", course.findViewById<TextView>(R.id.price).text.toString())
        assertNull(ShadowDialog.getLatestDialog())
        course.findViewById<View>(R.id.buy_btn).performClick()
        assertEquals(BuyCourseActivity::class.java.name, shadowOf(course).nextStartedActivity.component!!.className)
        // With wannaBuy set, opening the screen starts BuyCourseActivity straight away.
        val wannaBuy = open(CategoryList::class.java, Intent(intent).putExtra("wannaBuy", true))
        assertEquals(BuyCourseActivity::class.java.name, shadowOf(wannaBuy).nextStartedActivity.component!!.className)

        val viewer = open(CategoryContentViewer::class.java, tap(course, list(course, 1), "Reasoning")!!)
        // Opening content of a course not bought records a course_views document for it, written
        // in the background and so polled for.
        assertTrue(TestBackend.waitFor { Server.docs("course_views").any { it.data["cid"] == "c_ssc" } })
        // The locked test starts nothing and shows the purchase toast.
        assertNull(tap(viewer, list(viewer, 1), "Reasoning: Mock Test 1"))
        assertEquals("Please purchase the course", ShadowToast.getTextOfLatestToast())
    }

    /** Not bought: a demo item opens, any other one is locked and asks for the purchase. */
    @Test
    fun lockedVersusDemoItems() {
        // The viewer is opened directly with isp false and the course prices, so items are locked
        // unless they are demo items.
        val viewer = open(CategoryContentViewer::class.java, Intent(app, CategoryContentViewer::class.java)
            .putExtra("cid", "c_math").putExtra("catId", "cat_polynomials").putExtra("isp", false).putExtra("amount", 2999).putExtra("discountedAmount", 1499))
        viewer.findViewById<View>(R.id.radioNote).performClick()
        val notes = list(viewer, 2)
        assertEquals(PdfViewer1::class.java.name, tap(viewer, notes, "Polynomials: Chapter Notes")!!.component!!.className)
        assertNull(tap(viewer, notes, "Polynomials: Solved Exercises"))
        assertEquals("Please purchase the course", ShadowToast.getTextOfLatestToast())
        viewer.findViewById<View>(R.id.radioVideo).performClick()
        val videos = list(viewer, 2)
        // lock2 is hidden on the demo video and shown on the locked one.
        assertEquals(View.GONE, row(videos, "Polynomials: Introduction").findViewById<View>(R.id.lock2).visibility)
        assertEquals(View.VISIBLE, row(videos, "Zeroes of a Polynomial").findViewById<View>(R.id.lock2).visibility)
        assertEquals(YoutubePlayerScreen::class.java.name, tap(viewer, videos, "Polynomials: Introduction")!!.component!!.className)
        // Clears the earlier identical toast, so the next assertion can pass only because of the
        // last tap.
        ShadowToast.reset()
        assertNull(tap(viewer, videos, "Zeroes of a Polynomial"))
        assertEquals("Please purchase the course", ShadowToast.getTextOfLatestToast())
    }
}
