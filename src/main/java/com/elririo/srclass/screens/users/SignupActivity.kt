/*
 * Sign-up screen, also where signing out lands. The name, mobile number and email are checked, the
 * number gets a one-time code (CoursesViewModel.login) and the verify step opens the session
 * (signupUpdate); then the user is saved (saveUserDetails: user document and account name) and
 * SplashActivity routes on.
 */
package com.elririo.srclass.screens.users

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.elririo.srclass.databinding.ActivitySignupBinding
import com.elririo.srclass.databinding.ActivityVerifyMobileBinding
import com.elririo.srclass.model.UserDetails
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.home.SplashActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.CoursesViewModel

/**
 * Like LoginActivity, this one activity swaps between the sign-up form and the shared verify
 * layout with setContentView.
 */
class SignupActivity : AppCompatActivity() {
    lateinit var binding: ActivitySignupBinding
    lateinit var verifyBinding: ActivityVerifyMobileBinding
    lateinit var userViewModel: CoursesViewModel
    /**
     * Id from the reply to the code request; the verify step signs in as it, and the user is saved
     * under it.
     */
    var uid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        verifyBinding = ActivityVerifyMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val repository = CSESRepository(this)
        userViewModel = ViewModelProvider(this, CsesViewModelProviderFactory(application, repository))[CoursesViewModel::class.java]

        // register validates the form and requests a code only once every check passes.
        binding.registerButton.setOnClickListener { register() }
        binding.loginBbbtn.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        verifyBinding.buttongetotp.setOnClickListener { verifyBinding.verify(userViewModel, uid) }
        // Resend reads the phone field again, so an edit made after the first request sends the
        // new code to the edited number.
        verifyBinding.textresendotp.setOnClickListener { userViewModel.login(mobile()) }
        verifyBinding.tryLogin.setOnClickListener { setContentView(binding.root) }

        userViewModel.signupDatas.observe(this) { response ->
            binding.progressBar.visibility = if (response is Resource.Loading) View.VISIBLE else View.GONE
            if (response is Resource.Success) {
                // A null data becomes the string "null" here.
                uid = response.data.toString()
                verifyBinding.textmobileshownumber.text = "+91 ${mobile()}"
                setContentView(verifyBinding.root)
            } else if (response is Resource.Error) {
                Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
            }
        }
        // Once the session is open, the user is saved from the form fields as they read at this
        // moment, with the mobile read again through mobile().
        userViewModel.verifyDatas.observe(this) { response ->
            verifyBinding.progressbarVerifyOtp.visibility = if (response is Resource.Loading) View.VISIBLE else View.GONE
            if (response is Resource.Success) {
                // Arguments go in UserDetails' order: email, uid, an empty string, name, mobile.
                val details = UserDetails(binding.regUserEmail.text.toString().trim(), uid, "", binding.regUserName.text.toString().trim(), mobile())
                userViewModel.saveUserDetails(details, uid)
            } else if (response is Resource.Error) {
                Toast.makeText(this, "Wrong OTP, please try again", Toast.LENGTH_LONG).show()
            }
        }
        // Only a successful save moves on, so a failed save leaves the user on the verify step
        // with a message.
        userViewModel.userSaveDatas.observe(this) { response ->
            if (response is Resource.Success) {
                // Clearing the task keeps back from returning to sign-up.
                startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            } else if (response is Resource.Error) {
                Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Read afresh at each call rather than stored, so every step uses what the field shows at that
     * moment.
     */
    private fun mobile() = binding.regPhone.text.toString().trim()

    private fun register() {
        // Checks run in the order name, mobile, email and stop at the first failure, so one field
        // shows an error at a time.
        val name = binding.regUserName.text.toString().trim()
        val email = binding.regUserEmail.text.toString().trim()
        // Names of three characters or fewer fail: "Ram" is refused, "Ravi" passes.
        if (name.length <= 3) {
            binding.regUserName.error = "Name must be atleast 4 character"
        } else if (mobile().length != 10) {
            binding.regPhone.error = "Enter your 10 digit mobile number"
        } else if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.regUserEmail.error = "Not Valid Email"
        } else {
            userViewModel.login(mobile())
        }
    }
}
