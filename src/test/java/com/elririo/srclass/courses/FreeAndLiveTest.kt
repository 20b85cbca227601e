/*
 * Drives the screens that list free course content and live classes under Robolectric, against the
 * backend that TestBackend resets and signs into before each test. Each test builds a real
 * activity and uses TestBackend.waitFor to wait for asynchronous loading, polling until the
 * RecyclerView holds the expected rows. It then reads the row titles through the rows and find
 * helpers, and checks which activity a tapped row starts from the shadow's recorded intent. The
 * live-class test rewrites the signed-in user's purchase list through Server partway through, so a
 * second HomeActivity sees that course as not bought. The last test binds a VideoItem2 row
 * directly to see its status follow the wall clock.
 */
package com.elririo.srclass.courses

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.YoutubePlayerScreen
import com.elririo.srclass.adapter.gpie.VideoItem2
import com.elririo.srclass.home.find
import com.elririo.srclass.home.rows
import com.elririo.srclass.homecat.LiveClassesList
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.repository.allNotes as allNotesExt
import com.elririo.srclass.repository.allTest as allTestExt
import com.elririo.srclass.repository.allVideos as allVideosExt
import com.elririo.srclass.screens.home.FreeContent
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.screens.home.HomeActivity3
import com.elririo.srclass.screens.player.DOPlayer1
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Free content (the demo items of published courses) and live classes. */
@RunWith(RobolectricTestRunner::class)
class FreeAndLiveTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each test starts from the reset data with the user signed in; the live-class test rewrites
     * the PCID document, so without the reset its change would carry into later tests.
     */
    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
    }

    /**
     * For each row, finds the first TextView whose text starts with "Polynomials", "Motion" or
     * "Live" and returns those texts sorted, so assertions do not depend on list order. For
     * example, rows "Polynomials: Introduction" and "Motion: Demo Lecture" come back as ["Motion:
     * Demo Lecture", "Polynomials: Introduction"]. The !! throws if a row has no such text.
     */
    private fun titles(list: RecyclerView) = rows(list).map { r -> find(r) { (it as? TextView)?.text?.toString()?.let { t -> t.startsWith("Polynomials") || t.startsWith("Motion") || t.startsWith("Live") } == true }!!.let { (it as TextView).text.toString() } }.sorted()

    @Test
    fun freeContentScreensAndTabs() {
        // Each key is both the "contentType" extra passed to the screen and the lookup for its
        // expected sorted titles; Free Tests has a single item.
        val expected = mapOf("Free Videos" to listOf("Motion: Demo Lecture", "Polynomials: Introduction"),
            "Free Notes" to listOf("Motion: Summary", "Polynomials: Chapter Notes"), "Free Tests" to listOf("Polynomials: Chapter Test"))
        for ((type, items) in expected) {
            val screen = Robolectric.buildActivity(FreeContent::class.java, Intent(app, FreeContent::class.java).putExtra("contentType", type)).setup().get()
            // The title view shows the type with a leading space, for example " Free Videos".
            assertEquals(" $type", screen.findViewById<TextView>(R.id.titleTextView).text.toString())
            val list = screen.findViewById<RecyclerView>(R.id.smRec)
            // Items load asynchronously, so the test waits for the adapter count to reach the
            // expected size before reading rows.
            assertTrue(TestBackend.waitFor { list.adapter?.itemCount == items.size })
            assertEquals(items, titles(list))
            // Only the video list is tapped: a free video row starts DOPlayer1.
            if (type == "Free Videos") {
                rows(list).first { find(it) { v -> (v as? TextView)?.text == "Motion: Demo Lecture" } != null }.performClick()
                assertEquals(DOPlayer1::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            }
        }

        // screens.courses.FreeContent: tests first, then its tabs
        val courses = Robolectric.buildActivity(com.elririo.srclass.screens.courses.FreeContent::class.java).setup().get()
        // This FreeContent is started with no extras and shows tests first, so its list first
        // holds the single free test.
        val list = courses.findViewById<RecyclerView>(R.id.smRec)
        assertTrue(TestBackend.waitFor { list.adapter?.itemCount == 1 })
        // Each radio tab refills the same RecyclerView, so the same list reference is polled until
        // its titles match that tab's expected list.
        courses.findViewById<View>(R.id.radioNote).performClick()
        assertTrue(TestBackend.waitFor { titles(list) == expected["Free Notes"] })
        courses.findViewById<View>(R.id.radioVideo).performClick()
        assertTrue(TestBackend.waitFor { titles(list) == expected["Free Videos"] })

        // the FreeNotes, FreeTest and FreeVideos tabs of HomeActivity3's graph
        val home3 = Robolectric.buildActivity(HomeActivity3::class.java).setup().get()
        for ((dest, type) in listOf(R.id.navigation_free_notes to "Free Notes", R.id.navigation_free_tests to "Free Tests", R.id.navigation_free_videos to "Free Videos")) {
            home3.findNavController(R.id.nav_host_fragment).navigate(dest)
            // The type string is the assertion message, so a failure names the tab. The
            // RecyclerView is looked up on every poll because each destination shows its own view,
            // and ?.let yields null until that view is present.
            assertTrue(type, TestBackend.waitFor { home3.findViewById<RecyclerView>(R.id.smRec)?.let { titles(it) } == expected[type] })
        }
    }

    /** A catId of three characters is a short one: it lists the demo items, as the empty catId does. */
    @Test
    fun threeCharacterCatIdListsTheDemoItems() {
        val repo = SMRepository(app)
        // Calls the repository's extension functions directly and compares only the titles, so
        // both catIds must return the same items in the same order.
        runBlocking {
            assertEquals(repo.allNotesExt("").data!!.map { it.title }, repo.allNotesExt("abc").data!!.map { it.title })
            assertEquals(repo.allTestExt("").data!!.map { it.title }, repo.allTestExt("abc").data!!.map { it.title })
            assertEquals(repo.allVideosExt("", false).data!!.map { it.title }, repo.allVideosExt("abc", false).data!!.map { it.title })
        }
    }

    @Test
    fun liveClassesOfPublishedCourses() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // Switches the bottom navigation to the live tab, which fills recV with the three live
        // classes.
        home.binding.navView.selectedItemId = R.id.navigation_live
        assertTrue(TestBackend.waitFor { home.findViewById<RecyclerView>(R.id.recV)?.adapter?.itemCount == 3 })
        val live = rows(home.findViewById(R.id.recV))
        // the class on now comes first; Ravi has bought its course, and the past one (of his expired course) is a demo
        assertEquals("Live: Algebra Doubt Session", live[0].findViewById<TextView>(R.id.vid_title).text.toString())
        // lock2 is GONE on all three rows, so none is locked for the signed-in user.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), live.map { it.findViewById<View>(R.id.lock2).visibility })
        live[0].performClick()
        val started = shadowOf(home).nextStartedActivity
        // getBooleanExtra defaults to false here, so a missing "chatOn" extra fails the check
        // rather than passing it.
        assertEquals(listOf(YoutubePlayerScreen::class.java.name, "ScMzIvxBSi4", true),
            listOf(started.component!!.className, started.getStringExtra("vId"), started.getBooleanExtra("chatOn", false)))

        // without the course bought, only the demo stays open
        Server.setPcid("9000000002", listOf("c_math::2020-01-31"))
        // A fresh HomeActivity is built so the purchase list is read again after the change.
        val again = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        again.binding.navView.selectedItemId = R.id.navigation_live
        assertTrue(TestBackend.waitFor { again.findViewById<RecyclerView>(R.id.recV)?.adapter?.itemCount == 3 })
        // Maps each title to its lock visibility, so the check does not depend on row order.
        val locked = rows(again.findViewById(R.id.recV)).associate { it.findViewById<TextView>(R.id.vid_title).text.toString() to it.findViewById<View>(R.id.lock2).visibility }
        // The two classes of the unbought course show the lock; only the demo class stays open.
        assertEquals(mapOf("Live: Algebra Doubt Session" to View.VISIBLE, "Live: Geometry Marathon" to View.VISIBLE, "Live: Reasoning Basics" to View.GONE), locked)
        // No assertion follows: this only requires LiveClassesList to complete setup without
        // throwing.
        Robolectric.buildActivity(LiveClassesList::class.java).setup()
    }

    /** A class listed before its start opens when tapped after it, though the list was not bound again. */
    @Test
    fun scheduledLiveOpensOnceStarted() {
        // A bare Activity hosts the row, so its shadow records any activity the row's click
        // starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LayoutInflater.from(host).inflate(R.layout.row_livevideo2, null)
        // The start is taken from the real clock, 1500 ms ahead, and the item gets start and start
        // plus 3,600,000 ms (one hour).
        val start = System.currentTimeMillis() + 1500
        VideoItem2(VideoData("Live: Soon", "ScMzIvxBSi4", "c_math", true, "", start, start + 3_600_000, true, "Algebra", "", "v_soon"), false)
            .bind(GroupieViewHolder(row), 0)
        assertTrue(row.findViewById<TextView>(R.id.status).text.contains("Live will be scheduled"))
        // A real sleep, not a looper advance, because the start came from
        // System.currentTimeMillis. 1600 ms puts the tap 100 ms after the start, with no new bind
        // in between.
        Thread.sleep(1600)
        row.performClick()
        // The same click both starts YoutubePlayerScreen and rewrites the row's status text.
        assertEquals(YoutubePlayerScreen::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
        assertEquals("\ud83d\udd34 Live is running", row.findViewById<TextView>(R.id.status).text.toString())
    }
}
