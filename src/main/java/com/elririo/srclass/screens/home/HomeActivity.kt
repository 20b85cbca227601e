/*
 * Runs the main home screen. It inflates the binding, wires a toolbar drawer toggle and bottom
 * navigation to the navigation host, and shows the stored username and chosen category. A
 * CoursesViewModel built through CsesViewModelProviderFactory publishes sign-out results, and a
 * successful one sends the user to SignupActivity on a fresh task. Most public methods that take a
 * View are click targets that start other screens or open outside links. onResume re-reads the
 * stored category every time and pushes ChooseMainCategory while none is set, and onCreate starts
 * a Play in-app update check that keeps prompting for an immediate update until the flow returns
 * RESULT_OK.
 */
package com.elririo.srclass.screens.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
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
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.elririo.srclass.ChooseMainCategory
import com.elririo.srclass.R
import com.elririo.srclass.config.AppConfig
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityHomeBinding
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.TestSeries.PrevTestSeriesReport
import com.elririo.srclass.screens.courses.FreeContent
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.screens.currentaffairs.CurrentAffairsScreen
import com.elririo.srclass.screens.player.download.DownloadScreen
import com.elririo.srclass.screens.users.ContactUsActivity
import com.elririo.srclass.screens.users.EditProfile
import com.elririo.srclass.screens.users.HTUVideos
import com.elririo.srclass.screens.users.SignupActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel

class HomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityHomeBinding

    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Request code passed to startUpdateFlowForResult so that onActivityResult can tell the update
     * flow's result apart from others.
     */
    private val REQUEST_CODE_UPDATE = 123
     var toggle: ActionBarDrawerToggle? = null
    var navigationView: NavigationView? = null
    /**
     * Assigned in onCreate, before the sign-out observer or signOutClickHandler can use it.
     */
    lateinit var coursesViewModel: CoursesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView
        //Drawer
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Preferences helper read for the username here and for the chosen category further down.
        val usDp = UserSharedDataPreferenceHelper(this);
        val username = usDp.getUserData("username");
        val txtUsername = findViewById<TextView>(R.id.mysubscription_plan_tv)
        // toString makes whatever getUserData returns displayable in the TextView.
        txtUsername.text = username.toString()

        binding.choosedClassCrdv.setOnClickListener(View.OnClickListener {
            chooseClassHandler()
        })

        val repo = CSESRepository(this)
        val viewModelProvider =
            CsesViewModelProviderFactory(
                application, repo
            )
        coursesViewModel =
            ViewModelProvider(this, viewModelProvider).get(CoursesViewModel::class.java)


        val mDrawerLayout = findViewById<DrawerLayout>(R.id.drawer)
        navigationView = findViewById(R.id.navView2)
        // The same toolbar is passed so the toggle draws the drawer icon on it; both accessibility
        // strings reuse app_name.
        toggle =
            ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name)
        mDrawerLayout.addDrawerListener(toggle!!)
        toggle!!.isDrawerIndicatorEnabled = true
        // Matches the drawer indicator to the drawer's current open or closed state.
        toggle!!.syncState()

        val navController = findNavController(R.id.nav_host_fragment)
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_home,
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()

        val view: BottomNavigationView = findViewById(R.id.nav_view);
        val appConfig = AppConfig()
        // When category choice is enabled, the toolbar title is cleared and the saved category
        // label is shown; otherwise the category card is hidden.
        if(appConfig.showChooseCategory == true) {
            supportActionBar?.setTitle("")
            val choosedCat = usDp.getUserData("choosedCat") ?: "";
            // Category IDs shorter than 3 characters count as not chosen, which is the same
            // threshold onResume uses.
            if(choosedCat.toString().length >= 3) {
                setCatName(choosedCat.toString())
            }
        } else {
            binding.choosedClassCrdv.visibility = View.GONE
        }

        // A tap on any bottom tab closes the side drawer if it is open; returning true keeps the
        // tapped item selected.
        view.setOnNavigationItemSelectedListener {
            // Handle item click events
            val drawerLayout: DrawerLayout = findViewById(R.id.drawer)
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            true

        }

        navView.setupWithNavController(navController)
        // Each sign-out result the view model posts goes to handleSignOut, and the observer is
        // tied to this activity's lifecycle.
        coursesViewModel.signoutData.observe(this, { response ->
            handleSignOut(response)
        })

        //checking for update
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Must come after appUpdateManager is created, because checkForAppUpdate dereferences it
        // with !!.
        checkForAppUpdate()
    }

    /**
     * Finds the title for a category ID by position: the ID's index in MAIN_CATEGORY_IDS selects
     * the MAIN_CATEGORY_TITLE entry at that index. For example, IDs ["a","b"] with str "b" give
     * index 1 and the second title. An unknown ID leaves the index at -1, getOrNull returns null,
     * and the label keeps its earlier text.
     */
    fun setCatName(str: String) {
        var appConfig = AppConfig()

        var categoryIds = appConfig.MAIN_CATEGORY_IDS
        var categoryTitles = appConfig.MAIN_CATEGORY_TITLE

        var categoryIndex = -1
        var i = 0
        categoryIds.forEach {
            if(it == str) {
                categoryIndex = i
                // return@forEach only ends this lambda call and skips the i++ below for the
                // matched element; the loop itself keeps going.
                return@forEach
            }
            i++
        }

        categoryTitles.getOrNull(categoryIndex)?.let { binding.choosedClassTxtv.setText(it) }
    }


    fun chooseClassHandler()
    {
        startActivity(Intent(this, ChooseMainCategory::class.java))
    }

    //current affair
    fun logoClickHandler(v: View) {
        startActivity(Intent(this, CurrentAffairsScreen::class.java))
    }

    /**
     * On Success it restarts at SignupActivity with NEW_TASK and CLEAR_TASK, so every activity in
     * the old task is removed and Back cannot return to signed-in screens. On Error it only logs
     * the message, and any other Resource state is ignored.
     */
    private fun handleSignOut(response: Resource<Boolean>) {
        if(response is Resource.Success) {
            val intent = Intent(this, SignupActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        } else if(response is Resource.Error) {
            response.message?.let { message ->
                Log.d("error", message)
            }
        }
    }

    //checking if class choosen or not, if not then ask
    override fun onResume() {

        // Read again on every resume so that the label shows a category picked in
        // ChooseMainCategory after the user returns here.
        val usDp = UserSharedDataPreferenceHelper(this);
        val choosedCat = usDp.getUserData("choosedCat") ?: "";
        setCatName(choosedCat.toString())
        // When choosing is enabled and the category is under 3 characters, the chooser opens
        // again, so the user keeps landing there until a long enough ID is stored.
        if(AppConfig().showChooseCategory && choosedCat.toString().length < 3) {
            startActivity(Intent(this, ChooseMainCategory::class.java))
        }

        super.onResume()
    }

    /**
     * Time of the last back press that was not yet confirmed; starting at 0 means the first press
     * always falls outside the window.
     */
    private var backPressedTime: Long = 0
    private val backPressInterval = 2000 // milliseconds

    /**
     * Exits only on a second press within backPressInterval. For example, a press at 10000 ms
     * stores 10000. A press at 11500 ms sees 12000 > 11500 and calls finishAffinity, which
     * finishes every activity in this task. A press at 12500 ms instead shows the toast again and
     * starts a new window.
     */
    override fun onBackPressed() {
        if (backPressedTime + backPressInterval > System.currentTimeMillis()) {
            super.onBackPressed()
            finishAffinity()
        } else {
            Toast.makeText(this, "Double tap to close this app", Toast.LENGTH_SHORT).show()
            backPressedTime = System.currentTimeMillis()
        }
    }

    fun editProfile(v: View) {
        startActivity(Intent(this, EditProfile::class.java))
    }
    fun freeContent(v: View) {
        startActivity(Intent(this, FreeContent::class.java))
    }
    fun viewPrevTestReport(v: View) {
        startActivity(Intent(this, PrevTestSeriesReport::class.java))
    }
    fun htuVideo(v: View) {
        startActivity(Intent(this, HTUVideos::class.java))
    }
    fun contactUs(v: View) {
        startActivity(Intent(this, ContactUsActivity::class.java))
    }
    fun contUs(v: View) {
        startActivity(Intent(this, ContactUsActivity::class.java))
    }



    /**
     * Setting selectedItemId moves the bottom navigation to the profile destination as if the tab
     * had been tapped, and the drawer is then closed.
     */
    fun profileClickHandler(v: View) {
        binding.navView.selectedItemId = R.id.navigation_profile
        binding.drawer.closeDrawer(Gravity.START)
    }
    fun downloadsClickHandler(v: View) {
        startActivity(Intent(this, DownloadScreen::class.java))
    }
    fun contactUsClickHandler(v: View) {
        startActivity(Intent(this, ContactUsActivity::class.java))
    }
    fun reportsClickHandler(v: View) {
        binding.navView.selectedItemId = R.id.navigation_reports
        binding.drawer.closeDrawer(Gravity.START)
    }
    fun shareAppClickHandler(v: View) {
        shareus(v)
    }
    fun myCourseClickHandler(v: View) {
        val intent = Intent(this, MyCourses::class.java)
        intent.putExtra("isAll", false)
        startActivity(intent)
    }
    /**
     * The market scheme opens the Play Store app; when no activity handles it, startActivity
     * throws ActivityNotFoundException and the web store page opens instead.
     */
    fun rateClickHandler(v: View) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageName)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)))
        }
    }
    fun signOutClickHandler(v: View) {
        coursesViewModel.signout()
    }

    /**
     * Builds a plain-text ACTION_SEND with the store link as the body and app_version in the
     * subject, and shows it through a chooser so the user picks the target app.
     */
    fun shareus(v:View){
        val link="https://play.google.com/store/apps/details?id=" + this.packageName + "&hl=en_IN&gl=US"
        val i =Intent(Intent.ACTION_SEND)
        i.setType("text/plain")
        i.putExtra(Intent.EXTRA_SUBJECT,"Download "+getString(R.string.app_version)+" App ")
        i.putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(i,"Share using"))
        return
    }

    /**
     * Links of 3 characters or fewer are ignored, so the social handlers below open nothing when
     * their constant is that short.
     */
    fun openUri(url: String) {
        val uri = Uri.parse(url)
        if(url.length > 3 ) {
            val openLinkIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(openLinkIntent)
        }
    }
    /**
     * Each social handler below reads its link from a new ApiConstants3 and passes it to openUri.
     */
    fun youtubeLinkHandler(v: View) {
        val apiConstants3 = ApiConstants3()
        val link = apiConstants3.YOUTUBE_LINK
        openUri(link)
    }
    fun telegramLinkHandler(v: View) {
        val apiConstants3 = ApiConstants3()
        val link = apiConstants3.TELEGRAM_LINK
        openUri(link)
    }
    fun facebookLinkHandler(v: View) {
        val apiConstants3 = ApiConstants3()
        val link = apiConstants3.FACEBOOK_LINK
        openUri(link)
    }
    fun instagramLinkHandler(v: View) {
        val apiConstants3 = ApiConstants3()
        val link = apiConstants3.INSTAGRAM_LINK
        openUri(link)
    }
    fun whatsappLinkHandler(v: View) {
        val apiConstants3 = ApiConstants3()
        val link = apiConstants3.WHATSHAPP_LINK
        openUri(link)
    }

    /**
     * Asks Play for update info asynchronously. The flow starts only when an update is available
     * and IMMEDIATE updates are allowed; any other result, or a failed task, does nothing here.
     */
    private fun checkForAppUpdate() {
        val appUpdateInfoTask = appUpdateManager!!.getAppUpdateInfo()

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Update is available, check if it's an immediate update
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Immediate update allowed, start update flow
                    startUpdate(appUpdateInfo)
                }
            }
        }
    }

    /**
     * Launches the full-screen immediate update, whose outcome comes back to onActivityResult
     * under REQUEST_CODE_UPDATE.
     */
    private fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                this, // Pass the current activity context
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                REQUEST_CODE_UPDATE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            // Handle the failure to start the update flow here
            Toast.makeText(this, "Update failed! Retrying...", Toast.LENGTH_SHORT).show()
            // When the launch fails, a toast is shown and update info is queried again, which may
            // call startUpdate once more.
            checkForAppUpdate()
        }
    }

    /**
     * Any result from the update flow other than RESULT_OK, such as the user cancelling, triggers
     * another check, so the update prompt keeps coming back until the update succeeds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "You must update to continue using this app.", Toast.LENGTH_LONG).show()
                checkForAppUpdate()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


}
