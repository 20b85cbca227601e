/*
 * Sign-in screen that SplashActivity opens when nobody is signed in. A mobile number gets a one-time
 * code (CoursesViewModel.login), and the six OTP boxes of the verify step open the session
 * (signupUpdate); an email and password sign in at once (login2). Once signed in, SplashActivity
 * stores the user and routes on.
 */
package com.elririo.srclass.screens.users

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.elririo.srclass.databinding.ActivityLogin2Binding
import com.elririo.srclass.databinding.ActivityVerifyMobileBinding
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.home.SplashActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.CoursesViewModel

/**
 * Two layouts share this one activity: setContentView swaps between the login form and the verify
 * step, so both bindings live as long as the activity does.
 */
class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLogin2Binding
    lateinit var verifyBinding: ActivityVerifyMobileBinding
    lateinit var userViewModel: CoursesViewModel
    /**
     * The number the code was sent to; resend reuses it and the verify step shows it.
     */
    var mobile = ""
    /**
     * Id from the login reply that the verify step signs in as; it stays empty until a Success
     * arrives.
     */
    var uid = ""
    /**
     * Tells handleLogin whether the last request was an email sign-in, which needs no code step.
     */
    var byEmail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogin2Binding.inflate(layoutInflater)
        verifyBinding = ActivityVerifyMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val repository = CSESRepository(this)
        // Scoped to this activity, so the view model and its LiveData survive rotation.
        userViewModel = ViewModelProvider(this, CsesViewModelProviderFactory(application, repository))[CoursesViewModel::class.java]

        binding.buttongetotp.setOnClickListener {
            mobile = binding.regPhone.text.toString().trim()
            // Only the digit count is checked: "98765 43210" keeps its inner space and is 11
            // characters long, so it is refused.
            if (mobile.length != 10) {
                binding.regPhone.error = "Enter your 10 digit mobile number"
            } else {
                byEmail = false
                userViewModel.login(mobile)
            }
        }
        binding.loginButton.setOnClickListener {
            byEmail = true
            // The password is sent as typed; only the email is trimmed.
            userViewModel.login2(binding.regEmail.text.toString().trim(), binding.regPassword.text.toString())
        }
        binding.createAnAccount.setOnClickListener {
            startActivity(Intent(this, SignupActivity::class.java))
            // finish closes this screen so that back does not return to it.
            finish()
        }
        verifyBinding.buttongetotp.setOnClickListener { verifyBinding.verify(userViewModel, uid) }
        // Resend asks for a fresh code for the same mobile, and its Success reply replaces uid.
        verifyBinding.textresendotp.setOnClickListener { userViewModel.login(mobile) }
        // Returns to the login form; uid and mobile keep their values until the next request.
        verifyBinding.tryLogin.setOnClickListener { setContentView(binding.root) }

        userViewModel.signupDatas.observe(this) { handleLogin(it) }
        userViewModel.verifyDatas.observe(this) { handleVerify(it) }
    }

    /**
     * Loading shows the spinner, and any other state hides it before Success or Error is handled.
     */
    private fun handleLogin(response: Resource<String>) {
        binding.progressBar.visibility = if (response is Resource.Loading) View.VISIBLE else View.GONE
        if (response is Resource.Success) {
            if (byEmail) {
                goToSplash()
            } else {
                // A null data becomes the string "null" here.
                uid = response.data.toString()
                verifyBinding.textmobileshownumber.text = "+91 $mobile"
                setContentView(verifyBinding.root)
            }
        } else if (response is Resource.Error) {
            Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun handleVerify(response: Resource<String>) {
        verifyBinding.progressbarVerifyOtp.visibility = if (response is Resource.Loading) View.VISIBLE else View.GONE
        if (response is Resource.Success) {
            goToSplash()
        } else if (response is Resource.Error) {
            // Every verify error is shown as a wrong code, whatever its message.
            Toast.makeText(this, "Wrong OTP, please try again", Toast.LENGTH_LONG).show()
        }
    }

    private fun goToSplash() {
        // The two flags clear the task, so back from the next screen leaves the app instead of
        // returning to login.
        startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}

/** The verify step (here and in SignupActivity): the code typed into the six OTP boxes opens the session of [uid]. */
fun ActivityVerifyMobileBinding.verify(userViewModel: CoursesViewModel, uid: String) {
    // Boxes holding "1", "2", "", "4", "5" and "6" join to "12456", which is five characters long
    // and is refused below.
    val otp = listOf(inputotp1, inputotp2, inputotp3, inputotp4, inputotp5, inputotp6).joinToString("") { it.text.toString().trim() }
    if (otp.length != 6) {
        Toast.makeText(root.context, "Enter the 6 digit code", Toast.LENGTH_SHORT).show()
    } else {
        userViewModel.signupUpdate(otp, uid)
    }
}
