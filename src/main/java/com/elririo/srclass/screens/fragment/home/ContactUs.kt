/*
 * Shows the app's contact details once they have been loaded through MaterialViewModel.
 * onCreateView builds the view model, observes its appDetails LiveData and then triggers the
 * fetch. Each emitted Resource is routed by handleAppDetailsResults: Loading shows the progress
 * bar, Error hides it and logs, and Success stores the data in appDetailsData and fills the views.
 * Every click handler reads that stored data at click time and turns it into a view, mailto or
 * dial intent.
 */
package com.elririo.srclass.screens.fragment.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.model.AppDetailsData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel

class ContactUs : Fragment() {

    lateinit var materialViewModel: MaterialViewModel
    lateinit var pb: ProgressBar
    /**
     * Stays null until the first Success. Handlers reach it only through safe calls, so a missing
     * field becomes null, or the string "null" where toString() is applied.
     */
    var appDetailsData: AppDetailsData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_contact_us2, container, false)
        val context: Context = view.context

        val user = UserSharedDataPreferenceHelper(context).getUser()
        pb = view.findViewById(R.id.progressBar5)

        //setup viewModel
        val materialRepository = SMRepository(context)
        val application =  requireActivity().application
        val viewModelProviderFactory = SMViewModelProviderFactory(application, materialRepository)
        // The factory supplies the application and repository that the view model is built with,
        // and scoping to this fragment keeps one instance per fragment.
        materialViewModel = ViewModelProvider(this, viewModelProviderFactory).get(MaterialViewModel::class.java)
        // The observer is bound to the view lifecycle and registered before fetchAppDetails runs,
        // so results that arrive after the view is destroyed are not delivered to a dead view.
        materialViewModel.appDetails.observe(viewLifecycleOwner){
            handleAppDetailsResults(it, view)
        }

        fetchAppDetails()
        return view
    }

    private fun updateView(root: View) {
        val appName = root.findViewById<TextView>(R.id.appName)
        val emailTxtv = root.findViewById<TextView>(R.id.emailTxtv)
        val phoneTxtv = root.findViewById<TextView>(R.id.mobileNoTxtv)
        val bannerImgv = root.findViewById<ImageView>(R.id.bannerImgv)
        val mainContainer = root.findViewById<LinearLayout>(R.id.mainContainerContactUs)
        //make main container visible
        mainContainer.visibility = View.VISIBLE

        //adding data to the appName, emailTxtv and phoneTxtv
        appName.text = appDetailsData?.app_name
        emailTxtv.text = appDetailsData?.contact_us_email
        // The country prefix is fixed. For example, "9876543210" is shown as "+919876543210".
        phoneTxtv.text = "+91${appDetailsData?.contact_us_mobileno}"

        //adding banner to the bannerImgv
        Glide
            .with(root.context)
            .load(appDetailsData?.banner)
            .error(R.drawable.user4)
            .centerCrop()
            .into(bannerImgv)

        //find all social media icons Imgv
        val youtubeImgv = root.findViewById<ImageView>(R.id.youtubeIcn)
        val facebookImgv = root.findViewById<ImageView>(R.id.facebookIcn)
        val instaImgv = root.findViewById<ImageView>(R.id.instaIcn)
        val telegramImgv = root.findViewById<ImageView>(R.id.telegramIcn)
        val whatsappImgv = root.findViewById<ImageView>(R.id.whatsappIcn)

        //add click listeners for social media, email and phone
        youtubeImgv.setOnClickListener { youtubeClickHandler() }
        facebookImgv.setOnClickListener { facebookClickHandler() }
        instaImgv.setOnClickListener { instaClickHandler() }
        telegramImgv.setOnClickListener { telegramClickHandler() }
        whatsappImgv.setOnClickListener { whatsappClickHandler() }
        emailTxtv.setOnClickListener { emailClickHandler(root) }
        phoneTxtv.setOnClickListener { mobileNoClickHandler() }


        //hide social media if no link available
        hideSocialMedia(youtubeImgv, facebookImgv, instaImgv, telegramImgv, whatsappImgv)
    }

    private fun hideSocialMedia(youtubeImgv: ImageView, facebookImgv: ImageView, instaImgv: ImageView, telegramImgv: ImageView, whatsappImgv: ImageView) {
        // A link of five characters or fewer counts as absent, so "N/A" (3) is hidden while a full
        // URL is kept. A null field yields null from let, which is not == true, so its icon stays
        // visible.
        if(appDetailsData?.contact_us_youtube?.length?.let { it <= 5 } == true) {
            youtubeImgv.visibility = View.GONE
        }
        if(appDetailsData?.contact_us_fb?.length?.let { it <= 5 } == true){
            facebookImgv.visibility = View.GONE
        }
        if(appDetailsData?.contact_us_insta?.length?.let { it <= 5 } == true){
            instaImgv.visibility = View.GONE
        }
        if(appDetailsData?.contact_us_telegram?.length?.let { it <= 5 } == true){
            telegramImgv.visibility = View.GONE
        }
        if(appDetailsData?.contact_us_whatsapp?.length?.let { it <= 5 } == true){
            whatsappImgv.visibility = View.GONE
        }
    }

    fun openUri(url: String) {
        // Strings of three characters or fewer are ignored and no activity is started. Longer
        // strings are handed to any app that handles ACTION_VIEW for that URI.
        if(url.length > 3){
            val u = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, u))
        }

    }

    private fun facebookClickHandler() {
        // Calling toString() on a nullable String turns null into "null". The social handlers all
        // pass their field through openUri this way.
        openUri(appDetailsData?.contact_us_fb.toString())
    }

    private fun instaClickHandler() {
        openUri(appDetailsData?.contact_us_insta.toString())
    }
    private fun youtubeClickHandler() {
        openUri(appDetailsData?.contact_us_youtube.toString())
    }
    private fun telegramClickHandler() {
        openUri(appDetailsData?.contact_us_telegram.toString())
    }
    private fun whatsappClickHandler() {
        openUri(appDetailsData?.contact_us_whatsapp.toString())
    }
    private fun emailClickHandler(root: View) {
        // open a mailto uri with a prefilled subject and body
        val context = root.context
        val name = UserSharedDataPreferenceHelper(context).getUserData("username")
        val emailIntent = Intent(Intent.ACTION_VIEW)
        emailIntent.data = Uri.parse(
            "mailto:" +
                    appDetailsData?.contact_us_email +
                    "?subject=" + "Hello, i am " +
            name +
                    "&body=" + Uri.encode("I want help in")
        )
        startActivity(emailIntent)
    }

    private fun mobileNoClickHandler() {
        //open Default Dial App
        val dialIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only pre-fills the dialer and needs no call permission. Unlike the displayed
        // text, this number carries no "+91" prefix.
        dialIntent.data = Uri.parse("tel:${appDetailsData?.contact_us_mobileno}")
        startActivity(dialIntent)
    }

    private fun fetchAppDetails(){
        materialViewModel.getAppDetails()
    }

    private fun handleAppDetailsResults(response: Resource<AppDetailsData>, root: View) {
        when(response){
            is Resource.Success ->{
                hideProgressBar()
                // The data must be stored before updateView runs, because updateView and every
                // click handler read appDetailsData rather than the response.
                appDetailsData = response.data

                //set data to ui
                updateView(root)
                root.findViewById<LinearLayout>(R.id.mainContainerContactUs).visibility = View.VISIBLE
            }
            is Resource.Error -> {
                hideProgressBar()
                // On Error the content container keeps whatever visibility it had, and the message
                // goes to the debug log only.
                if (response.message != null) {
                    Log.d("error", response.message.toString())
                }
            }
            is Resource.Loading -> {
                showProgressBar()
            }
        }
    }

    /**
     * pb is assigned in onCreateView, so the progress helpers are safe to call only after that
     * point, which the observer callbacks satisfy.
     */
    private fun hideProgressBar() {
        pb.visibility = View.GONE
    }

    private fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }

}
