/*
 * Checks the Home fragment inside HomeActivity: the slider, category tiles, course list and demo
 * videos it loads from the backend, and the tile layouts set by addCatStat1 to addCatStat5. setUp
 * prepares a signed-in backend and takes the Home fragment from the nav host, so every test starts
 * on the Home tab. rows gives the visible rows of a list, titles reads the tile labels, and
 * started consumes the next intent, so each click's intent is read once.
 */
package com.elririo.srclass.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.YoutubePlayerScreen
import com.elririo.srclass.screens.category.CategoryList
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.screens.courses.PostCViewer
import com.elririo.srclass.screens.fragment.home.Home
import com.elririo.srclass.screens.fragment.home.Home2
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.screens.home.HomeActivity3
import com.elririo.srclass.screens.player.DOPlayer1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Home tab (slider, tiles, courses, demo videos), and the rules its tiles rest on. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: HomeActivity
    private lateinit var home: Home

    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
        activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // Home is the first child of nav_host_fragment's child fragment manager, because it is the
        // start destination.
        home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0] as Home
    }

    /**
     * The label of each tile row is taken from its catTxt TextView.
     */
    private fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.catTxt).text.toString() }
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun slidesTilesCoursesAndDemoVideos() {
        // the slider: the ISLIDER documents by priority; a course id opens PostCViewer, else the link
        val slides = (home.sliderView.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        // Two slides are expected. The first carries a course id and opens PostCViewer with "cid"
        // "c_math". The second carries only a link and opens it as a view intent.
        assertTrue(TestBackend.waitFor { slides.adapter?.itemCount == 2 })
        rows(slides)[0].findViewById<View>(R.id.slide_image).performClick()
        started().let { assertEquals(PostCViewer::class.java.name, it.component!!.className); assertEquals("c_math", it.getStringExtra("cid")) }
        rows(slides)[1].findViewById<View>(R.id.slide_image).performClick()
        assertEquals("https://example.com/", started().dataString)

        // the tiles of layout "1", with their targets
        val tiles = home.catRcycler
        // Layout "1" has 13 tiles in this order, which tile[n] below relies on: index 1 is All
        // Courses, 2 is Free Content, 5 is Share App, 6 is Instagram and 11 is Free Notes.
        assertEquals(listOf("My Courses", "All Courses", "Free Content", "Test Series", "Notes", "Share App", "Instagram",
            "YouTube", "Facebook", "Telegram", "Free Videos", "Free Notes", "Free Tests"), titles(tiles))
        val tile = rows(tiles)
        tile[1].performClick()
        // The All Courses tile opens MyCourses with "isAll" true, the opposite of the drawer's My
        // Courses.
        started().let { assertEquals(MyCourses::class.java.name, it.component!!.className); assertTrue(it.getBooleanExtra("isAll", false)) }
        tile[2].performClick()
        // Two FreeContent classes are used. Tile 2 opens the courses one, and tile 11 opens the
        // home one with "contentType" set to the tile's label.
        assertEquals(com.elririo.srclass.screens.courses.FreeContent::class.java.name, started().component!!.className)
        tile[11].performClick()
        started().let { assertEquals(com.elririo.srclass.screens.home.FreeContent::class.java.name, it.component!!.className); assertEquals("Free Notes", it.getStringExtra("contentType")) }
        tile[5].performClick()
        // The share subject here carries no version number, unlike the drawer's share rows.
        assertEquals("Download SR Class App ", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_SUBJECT))
        tile[6].performClick()
        assertEquals("https://www.instagram.com/example", started().dataString)

        // the courses of the chosen category: bought or free ones as PurchasedCoursesItem1, opening their content
        val courses = home.courseRcycler
        assertTrue(TestBackend.waitFor { courses.adapter?.itemCount == 2 })
        // Both courses of the chosen category are bought or free, so both rows use row_course7.
        assertEquals(listOf(R.layout.row_course7, R.layout.row_course7), (0..1).map { courses.adapter!!.getItemViewType(it) })
        val course = rows(courses)
        assertEquals(listOf("Class 10 Maths Full Course", "Class 10 Science Basics"), course.map { it.findViewById<TextView>(R.id.course_title).text.toString() })
        course[0].performClick()
        // Opening a bought course goes to CategoryList with "isp" true.
        started().let { assertEquals(CategoryList::class.java.name, it.component!!.className); assertTrue(it.getBooleanExtra("isp", false)) }
        // another category: Ravi's expired course there is not bought, so it is a CoursesItem1
        home.fetchCourses(home.root, "competitive")
        assertTrue(TestBackend.waitFor { courses.adapter?.itemCount == 2 && courses.adapter!!.getItemViewType(1) == R.layout.row_course1 })
        assertEquals("SSC Crash Course", rows(courses)[1].findViewById<TextView>(R.id.course_title).text.toString())

        // the demo videos: an https link plays in DOPlayer1, a YouTube id in YoutubePlayerScreen
        assertTrue(TestBackend.waitFor { home.demoVidRecv.adapter?.itemCount == 2 })
        // Rows are keyed by their title, so the checks do not depend on the order of the videos.
        val videos = rows(home.demoVidRecv).associateBy { it.findViewById<TextView>(R.id.demo_vid_Txtv).text.toString() }
        videos.getValue("Motion: Demo Lecture").performClick()
        // Only the end of vId is checked, since the host part of the media link is not fixed here.
        started().let { assertEquals(DOPlayer1::class.java.name, it.component!!.className); assertTrue(it.getStringExtra("vId")!!.endsWith("/media/motion.wav")) }
        videos.getValue("Polynomials: Introduction").performClick()
        started().let { assertEquals(YoutubePlayerScreen::class.java.name, it.component!!.className); assertEquals("M7lc1UVf-VE", it.getStringExtra("vId")) }
    }

    /** Tiles show in ascending priority; a priority of 0 hides a tile; shown tiles cycle through the background colours. */
    @Test
    fun tilesFollowTheirPrioritiesAndZeroHides() {
        // addCatStat5 rebuilds catRcycler with the 19 visible tiles of layout 5, in ascending
        // priority.
        home.addCatStat5()
        assertEquals(listOf("My Courses", "All Courses", "Free Content", "Test Series", "Current Affairs", "Notes", "Share App",
            "Instagram", "YouTube", "Facebook", "Telegram", "WhatsApp", "Free Videos", "Free Notes", "Free Tests", "Daily Quiz",
            "EBooks", "IGNOU PYQ", "IGNOU Syllabus"), titles(home.catRcycler))   // "Short Tricks" has priority 0

        home.addCatStat1()
        // Backgrounds cycle through five drawables by row index: row i gets colours[i % 5], so row
        // 7 gets index 2 (green) and row 10 gets index 0 (pink again).
        val colours = listOf(R.drawable.ui_pink_back1_lg, R.drawable.ui_blue_back1_lg, R.drawable.ui_green_back1_lg,
            R.drawable.ui_yellow_back1_lg, R.drawable.ui_pink_back2_lg)
        rows(home.catRcycler).forEachIndexed { i, row ->
            assertEquals(colours[i % 5], shadowOf(row.findViewById<View>(R.id.catContd).background).createdFromResId)
        }

        // Home2's tiles: equal priorities keep their order
        val home3 = Robolectric.buildActivity(HomeActivity3::class.java).setup().get()
        val host = home3.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // After navigate, the main looper is idled so Home2 is committed before it is read from
        // the child fragment manager.
        androidx.navigation.fragment.NavHostFragment.findNavController(host).navigate(R.id.navigation_home2)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val home2 = host.childFragmentManager.fragments[0] as Home2
        // Home2's tiles have equal priorities, so they keep their listed order.
        assertEquals(listOf("My Courses", "Batches", "Notes", "Share", "Instagram"), titles(home2.catRcycler))
    }

    /** HOME_CATEGORY_CUSTOMIZE_TYPE picks one of five layouts: row type, columns and tiles of each. */
    @Test
    fun theFiveLayouts() {
        // Each entry pairs a layout method with its expected row view type, grid span count and
        // tile count. For example, addCatStat3 uses layout 2's row but with three columns.
        val layouts = listOf(home::addCatStat1 to Triple(R.layout.row_cat_home1, 2, 13), home::addCatStat2 to Triple(R.layout.row_cat_home2, 2, 13),
            home::addCatStat3 to Triple(R.layout.row_cat_home2, 3, 13), home::addCatStat4 to Triple(R.layout.row_cat_home3, 3, 6),
            home::addCatStat5 to Triple(R.layout.row_cat_home6, 3, 19))
        for ((layout, expected) in layouts) {
            // Each call rebuilds the tile list, so home.catRcycler is read again after every call.
            layout()
            val list = home.catRcycler
            assertEquals(expected, Triple(list.adapter!!.getItemViewType(0), (list.layoutManager as GridLayoutManager).spanCount, list.adapter!!.itemCount))
        }
        home.addCatStat4()
        // Layout 4 shows only the first six tiles of layout 1, in the same order.
        assertEquals(listOf("My Courses", "All Courses", "Free Content", "Test Series", "Notes", "Share App"), titles(home.catRcycler))
        home.addCatStat()   // the configured type "1" is layout 2's tiles
        assertEquals(R.layout.row_cat_home2, home.catRcycler.adapter!!.getItemViewType(0))
    }
}
