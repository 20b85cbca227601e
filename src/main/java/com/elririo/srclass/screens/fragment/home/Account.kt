/*
 * Shows the signed-in user's name and profile picture, plus buttons that open the app's policy and
 * contact links. onCreateView reads the user from shared preferences, builds a fragment-scoped
 * view model, observes appDetails and then requests the details. handleAppDetailsResults toggles
 * the progress bar and, on success, stores the data in appDetailsData and reveals the content.
 * Every link listener reads that shared field, so clicks do nothing until a successful response
 * has arrived, and openUri then hands the link to any app that can view it.
 */
package com.elririo.srclass.screens.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.AppDetailsData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

class Account : Fragment() {
    lateinit var materialViewModel: MaterialViewModel
    lateinit var pb: SmoothProgressBar



    /**
     * Stays null until a Success response arrives; the click listeners check it before opening any
     * link.
     */
    var appDetailsData: AppDetailsData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view=  inflater.inflate(R.layout.fragment_account, container, false)

        pb = view.findViewById(R.id.mpb2)
        val user = UserSharedDataPreferenceHelper(view.context).getUser()
        val materialRepository = SMRepository(view.context)
        val viewModelProviderFactory =
            SMViewModelProviderFactory(
                requireActivity().application,
                materialRepository
            )

        materialViewModel = ViewModelProvider(this,viewModelProviderFactory)[MaterialViewModel::class.java]


        val name = view.findViewById<TextView>(R.id.profile_name)
        val img = view.findViewById<ImageView>(R.id.profile)

        val api3 = ApiConstants3()

        // Builds a file-view URL from the storage endpoint, bucket and project settings in
        // ApiConstants3, with user.img as the file id.
        val url_img = "${api3.ENDPOINT}/storage/buckets/${api3.BUCKET_ID}/files/${ user.img}/view?project=${api3.PROJECT_ID}"
        name.text = user.name
        // Glide shows user4 while the image loads and keeps it if loading fails.
        Glide.with(view.context)
            .load(url_img)
            .placeholder(R.drawable.user4)
            .error(R.drawable.user4)
            .into(img)
        // Observing with viewLifecycleOwner stops updates once this view is destroyed, even if the
        // fragment lives on.
        materialViewModel.appDetails.observe(viewLifecycleOwner){ response
            ->
            handleAppDetailsResults(response,view)
        }

        view.findViewById<LinearLayout>(R.id.disclaimerCont).setOnClickListener ({
            appDetailsData?.let {
                openUri(appDetailsData!!.disclaimer)
            }
        })
        view.findViewById<LinearLayout>(R.id.privacyCont).setOnClickListener ({
            appDetailsData?.let {
                openUri(appDetailsData!!.privacy_policy)
            }
        })
        view.findViewById<LinearLayout>(R.id.termsCont).setOnClickListener ({
            appDetailsData?.let {
                openUri(appDetailsData!!.terms_and_condition)
            }
        })

        view.findViewById<Button>(R.id.telegramBtn2).setOnClickListener ({
            appDetailsData?.let {
                openUri(appDetailsData!!.contact_us_telegram)
            }
        })
        view.findViewById<Button>(R.id.join_whatsapp).setOnClickListener ({
            appDetailsData?.let {
                openUri(appDetailsData!!.contact_us_whatsapp)
            }
        })

        fetchAppDetails()



        return view
    }


    fun openUri(url: String){

        // Links of three characters or fewer, such as an empty string, are skipped without opening
        // anything.
        if (url.length > 3){
            val uri = Uri.parse(url)

            // ACTION_VIEW lets the system pick an app for the link, for example a browser for a
            // web address.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)

        }

    }
    private fun fetchAppDetails(){

        materialViewModel.getAppDetails()

    }


    private fun handleAppDetailsResults(response: Resource<AppDetailsData>,root: View){
        if (response is Resource.Success) {
            hideProgressBar()

            this.appDetailsData = response.data

            // The content scroll view is made visible only here, on success; an error leaves its
            // visibility as it was.
            val sc = root.findViewById<ScrollView>(R.id.mCont)
            sc.visibility = View.VISIBLE


        } else if (response is Resource.Error) {

            hideProgressBar()


            response.message?.let { message ->
                Log.d("error",message.toString())
            }
        } else if (response is Resource.Loading) {
            showProgressBar()
        }
    }


    private fun hideProgressBar() {
        pb.visibility = View.GONE
    }

    private fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }

}
