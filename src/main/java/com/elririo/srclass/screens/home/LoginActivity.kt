/*
 * Runs the login screen: it shows a progress bar, builds a MaterialViewModel through a factory
 * backed by an SMRepository, and observes its userDetails. A successful result with no details
 * opens AddDetails, and any details open HomeActivity; an error hides the progress bar and logs
 * the message. Google sign-in results come back through onActivityResult, are matched by
 * RC_SIGN_IN, and are passed on as an account, or as null when sign-in failed.
 */
package com.elririo.srclass.screens.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.elririo.srclass.R
import com.elririo.srclass.model.UserDetails
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.MaterialViewModel

class LoginActivity : AppCompatActivity(){

    private var signInButton:SignInButton? = null
    private var btnSignOut: Button? = null

    private val TAG = "MainActivity"
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Request code for the Google sign-in launch; onActivityResult handles only results that carry
     * this value.
     */
    private val RC_SIGN_IN = 1
    lateinit var materialViewModel: MaterialViewModel
    lateinit var pb: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        pb = findViewById(R.id.progressBar3)

        val repository= SMRepository(this)
        val viewModelFactory = SMViewModelProviderFactory(
            application,
            repository)
        materialViewModel = ViewModelProvider(this,viewModelFactory).get(MaterialViewModel::class.java)

        materialViewModel.userDetails.observe(this){
            handleUserDetails(it)
        }

    }

    /**
     * Only the Error branch hides the progress bar; Success leaves it as it is and hands the data
     * to userData.
     */
    private fun handleUserDetails(response: Resource<UserDetails>){
        when(response){
            is Resource.Success -> {
                userData(response.data)
            }

            is Resource.Error -> {
                pb.visibility = View.GONE
                if (response.message != null)
                    Log.d("error",response.message.toString())
            }

            else -> {}
        }
    }

    /**
     * AddDetails is started without finishing this activity, so Back returns to the login screen.
     */
    private fun userData(userDetails: UserDetails?){
        if (userDetails == null){
            startActivity(Intent(this,AddDetails::class.java))
        } else{
            goToHome()
        }

    }

    /**
     * Requires mGoogleSignInClient to be set beforehand, since the !! throws otherwise; the
     * request code lets onActivityResult recognise the reply.
     */
    private fun signIn() {
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
        pb.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed task's ApiException, so a cancelled or failed sign-in
            // lands in the catch branch, which passes a null account.
            val acct = completedTask.getResult(ApiException::class.java)
            Toast.makeText(this, "Signed In Successfully", Toast.LENGTH_SHORT).show()
            FirebaseGoogleAuth(acct)
        } catch (e: ApiException) {
            Toast.makeText(this, "Sign In Failed", Toast.LENGTH_SHORT).show()
            FirebaseGoogleAuth(null)
        }
    }

    private fun FirebaseGoogleAuth(acct: GoogleSignInAccount?) {
    }

    private fun fetchUserDetails() {
    }

    fun signin_google(view: View) {
    }

    private fun goToHome(){
        startActivity(Intent(this, HomeActivity::class.java))
    }
}
