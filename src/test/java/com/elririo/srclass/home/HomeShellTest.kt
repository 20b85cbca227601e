/*
 * Exercises HomeActivity as a shell. With no category chosen, it sends the user to
 * ChooseMainCategory and shows the choice once one is stored. Its drawer rows switch bottom tabs
 * or start the listed screens, share and store intents. Sign Out clears the task and opens
 * SignupActivity. A second test opens HomeActivity2, HomeActivityWCat, HomeActivity3 and
 * MainActivity, and moves MainActivity between its two fragments. Each started intent is taken
 * from the activity's shadow in order, so every click is followed by exactly one read.
 */
package com.elririo.srclass.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.findNavController
import com.elririo.srclass.ChooseMainCategory
import com.elririo.srclass.FirstFragment
import com.elririo.srclass.MainActivity
import com.elririo.srclass.R
import com.elririo.srclass.SecondFragment
import com.elririo.srclass.TestBackend
import com.elririo.srclass.screens.TestSeries.PrevTestSeriesReport
import com.elririo.srclass.screens.courses.FreeContent
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.screens.currentaffairs.CurrentAffairsScreen
import com.elririo.srclass.screens.fragment.home.MyCoursesFragment
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.screens.home.HomeActivity2
import com.elririo.srclass.screens.home.HomeActivity3
import com.elririo.srclass.screens.home.HomeActivityWCat
import com.elririo.srclass.screens.player.download.DownloadScreen
import com.elririo.srclass.screens.users.ContactUsActivity
import com.elririo.srclass.screens.users.EditProfile
import com.elririo.srclass.screens.users.HTUVideos
import com.elririo.srclass.screens.users.SignupActivity
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home shell (HomeActivity, its drawer, tabs and gates), and the other shells. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homeActivityGatesTheCategoryAndReachesEveryTarget() {
        TestBackend.reset()
        // With cat = null, the signed-in user has no category, and setup immediately starts
        // ChooseMainCategory.
        TestBackend.signIn(cat = null)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        val home = controller.get()
        val started = shadowOf(home)
        assertEquals(ChooseMainCategory::class.java.name, started.nextStartedActivity.component!!.className)
        // Storing "choosedCat" and then pausing and resuming makes HomeActivity read the choice
        // again. The label shows "Class 10th" for the value "class10th".
        UserSharedDataPreferenceHelper(app).setUserData("choosedCat", "class10th")
        controller.pause().resume()
        assertEquals("Class 10th", home.findViewById<TextView>(R.id.choosedClassTxtv).text.toString())
        // Leftover started intents are cleared so that the intent read after the category card
        // click is the one that click started.
        started.clearNextStartedActivities()
        home.binding.choosedClassCrdv.performClick()
        assertEquals(ChooseMainCategory::class.java.name, started.nextStartedActivity.component!!.className)

        // bottom navigation on nav_host_fragment: Home first; the drawer's account and reports rows switch tabs
        val nav = home.findNavController(R.id.nav_host_fragment)
        // Home is the start destination. The drawer's "My Account" and "Reports" rows change the
        // bottom tab rather than starting an activity.
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
        clickLabel(home.binding.navView2, "My Account")
        assertEquals(R.id.navigation_profile, nav.currentDestination!!.id)
        clickLabel(home.binding.navView2, "Reports")
        assertEquals(R.id.navigation_reports, nav.currentDestination!!.id)

        val screens = listOf(
            "Edit Profile" to EditProfile::class.java, "My Courses" to MyCourses::class.java, "Free Content" to FreeContent::class.java,
            "Previous Test Reports" to PrevTestSeriesReport::class.java, "Downloads" to DownloadScreen::class.java,
            "How to Use" to HTUVideos::class.java, "Contact Us" to ContactUsActivity::class.java,
            "Help and Support" to ContactUsActivity::class.java, "Write to us" to ContactUsActivity::class.java
        )
        for ((label, screen) in screens) {
            clickLabel(home.binding.navView2, label)
            val intent = started.nextStartedActivity
            // The label is passed as the assertion message, so a failure names the drawer row.
            assertEquals(label, screen.name, intent.component!!.className)
            // The default of true makes the check fail if "isAll" is missing. The drawer's My
            // Courses must pass false, while the Home tab's All Courses tile passes true.
            if (screen == MyCourses::class.java) assertFalse(intent.getBooleanExtra("isAll", true))
        }
        // "Current affairs" is a toolbar item, not a drawer row.
        clickLabel(home.binding.toolbar, "Current affairs")
        assertEquals(CurrentAffairsScreen::class.java.name, started.nextStartedActivity.component!!.className)

        // "Rate Us" opens the store's market URI for this package.
        clickLabel(home.binding.navView2, "Rate Us")
        assertEquals("market://details?id=${app.packageName}", started.nextStartedActivity.dataString)
        // Both rows start a chooser. The share intent itself is wrapped in EXTRA_INTENT, and its
        // subject includes "1.3", unlike the Home tab's Share App tile.
        for (label in listOf("Share App", "Invite Friends")) {
            clickLabel(home.binding.navView2, label)
            val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("Download SR Class 1.3 App ", share.getStringExtra(Intent.EXTRA_SUBJECT))
            assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}&hl=en_IN&gl=US", share.getStringExtra(Intent.EXTRA_TEXT))
        }
        val links = mapOf("YouTube" to "https://www.youtube.com/@example", "Telegram" to "https://t.me/example",
            "Facebook" to "https://www.facebook.com/example", "Instagram" to "https://www.instagram.com/example",
            "WhatsApp" to "https://wa.me/919000000099")
        for ((label, link) in links) {
            clickLabel(home.binding.navView2, label)
            assertEquals(link, started.nextStartedActivity.dataString)
        }

        clickLabel(home.binding.navView2, "Sign Out")
        // Sign-out finishes asynchronously, so the test waits until SignupActivity is about to
        // start. peek keeps the intent for the flags check.
        assertTrue(TestBackend.waitFor { started.peekNextStartedActivity()?.component?.className == SignupActivity::class.java.name })
        // The flags must equal NEW_TASK | CLEAR_TASK exactly, so the back stack is cleared and no
        // other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.nextStartedActivity.flags)
    }

    @Test
    fun theOtherShellsOpen() {
        TestBackend.reset()
        TestBackend.signIn()
        // HomeActivity2 and HomeActivityWCat are only set up, to show that they open.
        Robolectric.buildActivity(HomeActivity2::class.java).setup()
        Robolectric.buildActivity(HomeActivityWCat::class.java).setup()
        val home3 = Robolectric.buildActivity(HomeActivity3::class.java).setup().get()
        val nav = home3.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
        // Selecting the My Courses item must move HomeActivity3's NavController to
        // navigation_my_courses.
        home3.binding.navView.selectedItemId = R.id.navigation_my_courses
        assertEquals(R.id.navigation_my_courses, nav.currentDestination!!.id)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.supportActionBar != null)
        val menu = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        // The Settings item appears in the toolbar menu only after inflation, so the test polls
        // for it.
        assertTrue(TestBackend.waitFor { menu.findItem(R.id.action_settings) != null })
        assertEquals("Settings", menu.findItem(R.id.action_settings).title.toString())
        // onOptionsItemSelected must report the Settings item as handled.
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_settings)))
        val host = main.findViewById<FragmentContainerView>(R.id.nav_host_fragment2)
        // A local function, so every call fetches whichever fragment nav_host_fragment2 currently
        // holds.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment2)!!
        assertTrue(shown() is FirstFragment)
        host.findViewById<View>(R.id.button_first).performClick()
        // The main looper is idled so the navigation triggered by the button is committed before
        // the shown fragment is checked. Going back the same way is checked below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shown() is SecondFragment)
        host.findViewById<View>(R.id.button_second).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shown() is FirstFragment)
    }
}
