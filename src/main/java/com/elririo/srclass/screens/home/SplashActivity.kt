/*
 * Decides where the app goes after launch, based on the current user's account state. Each resume
 * asks the view model for the user, and the observer registered in onCreate passes the result to
 * handleUserDetails. For a found user, the name, phone, id, image, email and admin label are
 * cached in shared preferences. The user then goes to HomeActivity, or to EditProfile in sign-up
 * mode when the name is empty. A missing user or an unrecognised error leads to LoginActivity, and
 * the splash finishes after every navigation it starts.
 */
package com.elririo.srclass.screens.home

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.elririo.srclass.databinding.ActivitySplashBinding
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.users.EditProfile
import com.elririo.srclass.screens.users.LoginActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel

import io.appwrite.models.User

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    lateinit var userViewModel: CoursesViewModel

    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The repository gets this activity as its context, and the factory uses it to build the
        // CoursesViewModel kept in this activity's ViewModelStore.
        val userRepository = CSESRepository(this)
        val viewModelProviderFactory =
            CsesViewModelProviderFactory(application, userRepository)
        userViewModel = ViewModelProvider(
            this,
            viewModelProviderFactory
        )[CoursesViewModel::class.java]

        // onResume asks for the user (on the first start too), so one start opens one screen
        userViewModel.getUserData.observe(this) { response ->
            handleUserDetails(response!!)
        }
    }

    override fun onResume() {
        userViewModel.getUser()
        super.onResume()
    }


    private fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // finish() removes the splash, so pressing Back from the login screen cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * Only Success and Error do anything; any other Resource state is ignored and the splash stays
     * on screen.
     */
    private fun handleUserDetails(response: Resource<User<Map<String, Any>>>) {
        when (response) {
            is Resource.Success -> {
                // A success without data is handled the same as being signed out.
                if (response.data == null) {
                    goToLogin()
                } else {
                    val usd = UserSharedDataPreferenceHelper(this@SplashActivity)
                    // If the user prefs have no "img" or "email" key, the value falls back to an
                    // empty string before toString stores it.
                    val imgID = response.data.prefs.data.toMap().getOrDefault("img", "")
                    val email = response.data.prefs.data.toMap().getOrDefault("email", "")
                    usd.setUserData("username", response.data.name)
                    // Drops the first three characters of the phone number, so "+919876543210" is
                    // stored as "9876543210".
                    val mob = response.data.phone.drop(3)
                    usd.setUserData("mob", mob)
                    usd.setUserData("uid", response.data.id)
                    usd.setUserData("img", imgID.toString())
                    usd.setUserData("email", email.toString())
                    // Stored as the text "true" or "false", depending on whether the account has
                    // the admin label.
                    usd.setUserData("admin", response.data.labels.contains("admin").toString())

                    val chosenCategory = usd.getUserData("choosedCat").toString()


                    // An empty name opens EditProfile with isSignUp true; any other name opens
                    // HomeActivity, whatever the stored category is.
                    when (response.data.name != "") {
                        true -> {
                            if (chosenCategory.length >= 1 && chosenCategory != "null") {
                                val intent = Intent(this, HomeActivity::class.java)
                                startActivity(intent)
                            } else {
                                val intent = Intent(this, HomeActivity::class.java)
                                startActivity(intent)
                            }
                        }
                        false -> {
                            val intent =
                                Intent(this@SplashActivity, EditProfile::class.java).putExtra(
                                    "isSignUp",
                                    true
                                )
                            startActivity(intent)
                        }
                    }
                    // Runs after both branches, so the splash leaves the back stack.
                    finish()
                }
            }
            is Resource.Error -> {
                // Only this exact message shows the toast and keeps the user on the splash; any
                // other message, null included, opens login.
                response.message.let { mess ->
                    if (mess == "The current user has been blocked.") {
                        Toast.makeText(this, "You are blocked by admin.", Toast.LENGTH_LONG).show()
                    } else goToLogin()
                }
            }
            else -> Unit
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
