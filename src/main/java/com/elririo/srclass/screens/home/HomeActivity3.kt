/*
 * Hosts the main home screen: it inflates a view-bound layout with a toolbar, a side drawer and a
 * bottom navigation bar wired to a NavController, shows the stored username, and creates a
 * CoursesViewModel through a factory backed by a CSESRepository. Most public methods take a View
 * and either start another screen or switch the bottom-bar tab and close the drawer. Signing out
 * takes two steps: signOutClickHandler asks the view model to sign out, and the signoutData
 * observer registered in onCreate passes the result to handleSignOut, which restarts at the signup
 * screen on success. The app closes only when Back is pressed twice within two seconds.
 */
package com.elririo.srclass.screens.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.elririo.srclass.R
import com.elririo.srclass.databinding.ActivityHome3Binding
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel

class HomeActivity3 : AppCompatActivity() {

    lateinit var binding: ActivityHome3Binding
    lateinit var coursesViewModel: CoursesViewModel
    /**
     * Epoch milliseconds of the last back press that showed the exit hint; because it starts at 0,
     * the first press can never fall inside the interval.
     */
    private var backPressedTime: Long = 0
    private val backPressInterval = 2000 // 2 seconds in milliseconds
    /**
     * Kept as fields so the side navigation and drawer toggle stay reachable after onCreate; both
     * are null until onCreate assigns them.
     */
    var navigationView: NavigationView ?= null
    var toggle: ActionBarDrawerToggle?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set as content before the findViewById lookups below, or they
        // would return null.
        binding = ActivityHome3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val navView: BottomNavigationView = binding.navView

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val username = UserSharedDataPreferenceHelper(this).getUserData("username")
        val txtUsername = findViewById<TextView>(R.id.mysubscription_plan_tv)
        txtUsername.setText(username.toString())
        val repository = CSESRepository(this)

        val viewModelFactory = CsesViewModelProviderFactory(
            application,
            repository
        )

        // ViewModelProvider returns the same CoursesViewModel for this activity across
        // configuration changes; the factory supplies the application and repository it is built
        // with.
        coursesViewModel = ViewModelProvider(this,viewModelFactory)[CoursesViewModel::class.java]


        var drawerLayout = findViewById<DrawerLayout>(R.id.drawer)
        navigationView = findViewById<NavigationView>(R.id.navView2)
        toggle = ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.app_name,
            R.string.app_name)
        drawerLayout.addDrawerListener(toggle as ActionBarDrawerToggle)
        toggle!!.isDrawerIndicatorEnabled = true
        // syncState matches the drawer indicator to the drawer's current open or closed state,
        // after the toggle has been attached as a listener.
        toggle!!.syncState()

        val navController = findNavController(R.id.nav_host_fragment)

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home,

            )
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener{
                false
            }.build()

        val nav_view = findViewById<BottomNavigationView>(R.id.nav_view)
        // On any bottom-bar selection, closes the side drawer if it is open and returns true so
        // the item shows as selected.
        nav_view.setOnNavigationItemSelectedListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawer)

            if (drawer.isDrawerOpen(GravityCompat.START))
                drawer.closeDrawer(GravityCompat.START)
            true
        }
        // Connects the bottom bar to the NavController so tab selections navigate to the matching
        // destinations.
        navView.setupWithNavController(navController)

        // The activity is the lifecycle owner, so sign-out results arrive only while it is
        // started, and the observer is removed when it is destroyed.
        coursesViewModel.signoutData.observe(this){response ->
            handleSignOut(response)
        }
    }

    fun logoClickHandler(v: View){
        startActivity(Intent(this,com.elririo.srclass.screens.currentaffairs.CurrentAffairsScreen::class.java))
    }

    /**
     * On Success, starts SignupActivity with NEW_TASK and CLEAR_TASK, which clears the task so
     * Back cannot return to the home screen; on Error, only logs a non-null message; any other
     * state is ignored.
     */
    private fun handleSignOut(response: Resource<Boolean>){
        when(response){
            is Resource.Success ->{
                val intent = Intent(this, com.elririo.srclass.screens.users.SignupActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            is Resource.Error ->{
                if (response.message != null)
                    Log.d("error",response.message.toString())
            }

            else -> {}
        }
    }

    /**
     * Example: a press at t=10000 ms shows the hint and stores 10000; a second press at 11500 ms
     * satisfies 10000+2000 > 11500 and exits; a press at 12500 ms instead shows the hint again and
     * restarts the window.
     */
    override fun onBackPressed() {
        if (backPressedTime + backPressInterval > System.currentTimeMillis()) {
            super.onBackPressed()
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity, not just this screen.
            finishAffinity()
        } else {
            Toast.makeText(this, "Double tap to close this app", Toast.LENGTH_SHORT).show()
            backPressedTime = System.currentTimeMillis()
        }
    }



    /**
     * The View parameter gives these handlers the signature that android:onClick expects.
     */
    fun editProfile(v: View){
        startActivity(Intent(this,com.elririo.srclass.screens.users.EditProfile::class.java))
    }

    fun freeContent(v: View){
        startActivity(Intent(this,com.elririo.srclass.screens.courses.FreeContent::class.java))
    }

    fun viewPrevTestReport(v: View){
        startActivity(Intent(this, com.elririo.srclass.screens.TestSeries.PrevTestSeriesReport::class.java))
    }

    fun htuVideo(v: View){
        startActivity(Intent(this,
            com.elririo.srclass.screens.users.HTUVideos::class.java))
    }

    fun contactUs(v: View){
        startActivity(Intent(this, com.elririo.srclass.screens.users.ContactUsActivity::class.java))
    }

    fun profileClickHandler(v: View){
        // Setting selectedItemId acts like a tap on that bottom-bar item and triggers its
        // selection handling; the drawer is then closed explicitly.
        binding.navView.selectedItemId = R.id.navigation_profile
        binding.drawer.closeDrawer(GravityCompat.START)
    }

    fun downloadsClickHandler(v: View){
        startActivity(Intent(this, com.elririo.srclass.screens.player.download.DownloadScreen::class.java))
    }

    fun contactUsClickHandler(v: View){
        startActivity(Intent(this,com.elririo.srclass.screens.users.ContactUsActivity::class.java))
    }

    fun reportsClickHandler(v: View){
        binding.navView.selectedItemId = R.id.navigation_reports
        binding.drawer.closeDrawer(GravityCompat.START)
    }

    fun shareAppClickHandler(v: View){
        // Opens YTplayer2 with a fixed video id and title, marked as not live and with chat off.
        val i = Intent(this, com.elririo.srclass.screens.player.YTplayer2::class.java)
        i.putExtra("videoId", "1rxqZWsBGHc")
        i.putExtra("title", "test 2")
        i.putExtra("isLive", false)
        i.putExtra("chatOn", false)
        i.putExtra("vId", "1rxqZWsBGHc")
        startActivity(i)


    }

    fun myCourseClickHandler(v: View){
        val intent = Intent(this,com.elririo.srclass.screens.courses.MyCourses::class.java)
        intent.putExtra("isAll",false)
        startActivity(intent)
    }

    /**
     * Tries the market: scheme first; if no installed app handles it, startActivity throws
     * ActivityNotFoundException, and the catch opens the same listing through the web store URL.
     */
    fun rateClickHandler(v: View){
        var uri: Uri
        val appPackageName = packageName // getPackageName() from Context or Activity object

        try {
            uri = Uri.parse("market://details?id=$appPackageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)

            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {

            // run this code if the platform does not have the Google Play app installed:
            // redirect the user to the Google Play store website instead.
            uri = Uri.parse(
                "http://play.google.com/store/apps/details?id=$appPackageName"
            )
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivity(goToMarket)
        }
    }

    fun signOutClickHandler(v: View){
        // Only starts the sign-out; navigation happens later, when signoutData emits and
        // handleSignOut runs.
        coursesViewModel.signout()
    }

    /**
     * Shares a store link for this package as plain text; createChooser makes the system show the
     * app picker each time instead of using a default target.
     */
    fun shareus(v: View){
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // Inside apply the receiver is the Intent, so the activity is named explicitly to read
            // its package name.
            val shareMessage ="https://play.google.com/store/apps/details?id=" + this@HomeActivity3.packageName + "&hl=en_IN&gl=US"
            putExtra(Intent.EXTRA_SUBJECT, "Download " + getString(R.string.app_name) + " App ")
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        val shareIntent = Intent.createChooser(sendIntent, "Share using")
        startActivity(shareIntent)
    }

}
