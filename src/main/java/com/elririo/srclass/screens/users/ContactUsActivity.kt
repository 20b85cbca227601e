/*
 * Collects an email address and a problem description, adds the stored user's mobile number and
 * name, and sends them through MaterialViewModel.saveContact. The result comes back on the
 * contactId LiveData. That observer is registered in onCreate before the button can be tapped.
 * handleSaveDatas maps its Loading, Success and Error states onto the progress bar and a snackbar,
 * and a success opens HomeActivity.
 */
package com.elririo.srclass.screens.users

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.elririo.srclass.databinding.ActivityContactUsBinding
import com.elririo.srclass.model.ContactData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel

class ContactUsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityContactUsBinding
    lateinit var materialViewModel: MaterialViewModel
    /**
     * Assigned from the binding in onCreate, so showProgressBar and hideProgressBar would throw if
     * called before that.
     */
    lateinit var pb:ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pb = binding.progressBar

        val repository = SMRepository(this)
        val viewModelProviderFactory =
            SMViewModelProviderFactory(application, repository)
        materialViewModel = ViewModelProvider(this,viewModelProviderFactory)
            .get(MaterialViewModel::class.java)

        // Observed with this activity as lifecycle owner, so responses arrive only while it is
        // started and stop after it is destroyed.
        materialViewModel.contactId.observe(this) { response ->
            handleSaveDatas(response,binding.root)
        }

        // Read once at creation, so later changes to the stored user do not reach the ContactData
        // sent from this screen.
        val user = UserSharedDataPreferenceHelper(this).user

        binding.saveBtn.setOnClickListener {
            // The fields are read at tap time and not validated, so an empty email or problem is
            // sent as an empty string.
            materialViewModel.saveContact(
                ContactData(
                    binding.regEmail.text.toString(),
                    user.mob,
                    user.name,
                    binding.regProblem.text.toString())
            )
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }


    /**
     * A success starts HomeActivity without finishing this activity, so pressing back returns to
     * this form.
     */
    private fun handleSaveDatas(response: Resource<String>, root: View) {
        if (response is Resource.Success) {
            hideProgressBar()
            Snackbar.make(root, "Submitted Successfully! We will contact you shortly.", Snackbar.LENGTH_SHORT).show()
            startActivity(Intent(this, HomeActivity::class.java))
        }else if (response is Resource.Error){
            hideProgressBar()
            // The error snackbar appears only when the Error carries a non-null message, and it
            // shows fixed text rather than that message.
            response.message?.let {
                Snackbar.make(root, "Failed to submit! Try Again.", Snackbar.LENGTH_SHORT).show()
            }
        }
        else if (response is Resource.Loading) {
            showProgressBar()
        }
    }

    fun hideProgressBar() {
        pb.visibility = View.GONE
    }


    fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }
}
