/*
 * Shows an auto-cycling image slider above a list of live class videos. onCreateView builds the
 * slider and material view models through their factories and subscribes handleVideos to
 * liveVideosDatas. It then binds the RecyclerView to the fragment-held GroupieAdapter, fills the
 * slider and asks for the user's live videos. Each Resource state drives the progress bar. A
 * Success rebuilds the list, putting videos that are running now at the top and unlocking those
 * whose course is purchased and unexpired or that are demos.
 */
package com.elririo.srclass.screens.fragment.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import com.elririo.srclass.R
import com.elririo.srclass.adapter.SlideAdapterDynamic
import com.elririo.srclass.adapter.gpie.VideoItem2
import com.elririo.srclass.model.ISliderData
import com.elririo.srclass.model.LiveClassDataFull
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.provider.SliderViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.repository.SliderRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.elririo.srclass.viewmodel.SliderViewModel
import com.xwray.groupie.GroupieAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveEvents : Fragment() {

    lateinit var sliderView :SliderView
    lateinit var pb : ProgressBar
    lateinit var sliderViewModel: SliderViewModel
    lateinit var materialViewModel: MaterialViewModel

    /**
     * Held by the fragment rather than the view, so its rows outlive a recreated view;
     * fetchLiveVideos reads its count to decide whether to reload.
     */
    val adapter = GroupieAdapter()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_live_events, container, false)
        val sliderViewRepo  =SliderRepository(root.context)
        val sliderViewModelProviderFactory = SliderViewModelProviderFactory(requireActivity().application,sliderViewRepo)
        sliderViewModel = ViewModelProvider(this,sliderViewModelProviderFactory)[SliderViewModel::class.java]

        val repo = CSESRepository(root.context)

        val vmp = CsesViewModelProviderFactory(requireActivity().application,repo)

        val smRepo = SMRepository(root.context)

        val vmpsm = SMViewModelProviderFactory(requireActivity().application,smRepo)
        materialViewModel = ViewModelProvider(this,vmpsm)[MaterialViewModel::class.java]

        // LiveData delivers only once viewLifecycleOwner is started, which comes after
        // onCreateView returns, so pb and the list are bound before handleVideos first runs.
        materialViewModel.liveVideosDatas.observe(viewLifecycleOwner){ response ->
            handleVideos(response)

        }
        sliderView = root.findViewById(R.id.imageSlider)
        pb = root.findViewById(R.id.progressBar7)
        root.findViewById<RecyclerView>(R.id.recV).adapter = adapter
        root.findViewById<RecyclerView>(R.id.recV).layoutManager = LinearLayoutManager(root.context)
        fetchSliders()
        fetchLiveVideos(root)
        return root
    }

    private fun fetchLiveVideos(root: View) {
        // Skips the request when the list already holds rows, such as when the fragment's view is
        // rebuilt but the adapter field kept its items.
        if(adapter.itemCount == 0 )
        {
            var mob = UserSharedDataPreferenceHelper(root.context).getUserData("mob").toString()
            materialViewModel.allLiveVideos(mob)
        }

    }

    private fun handleVideos(response: Resource<LiveClassDataFull>) {
        when(response)
        {
            is Resource.Error -> {

                hideProgressBar()

                response.message?.let { message ->
                    Log.d("error",message)
                }
            }
            is Resource.Loading -> {
                showProgressBar()
            }
            is Resource.Success -> {
                hideProgressBar()
                var videoList = mutableListOf<VideoData>()
                // A Success replaces the whole list, so the earlier rows are dropped before the
                // new ones are added.
                adapter.clear()
                response.data?.videos!!.forEach { videoData ->
                    videoList.add(videoData)

                    var status = checkTimeValidity(videoData.startingDate,videoData.endingDate)
                    // Running videos (status 1) are inserted at index 0 and the rest are appended,
                    // so live ones lead in reverse arrival order: A live, B upcoming, C live gives
                    // C, A, B.
                    if(status == 1){
                        var isPurchase = if(checkPurchased1(response.data?.purchasedCourseIds,videoData.cid) == true || videoData.isDemo) true else false
                        adapter.add(0,VideoItem2(videoData,isPurchase))
                    }
                    else
                    {
                        var isPurchase = if(checkPurchased1(response.data?.purchasedCourseIds,videoData.cid) == true || videoData.isDemo) true else false
                        adapter.add(VideoItem2(videoData,isPurchase))
                    }

                }
            }
            else -> Unit
        }
    }

    /**
     * Treats both bounds as epoch milliseconds and returns 1 when now lies within start and end
     * inclusive, 0 before start and 2 after end; with start 1000, end 2000 and now 1500 the result
     * is 1.
     */
    fun checkTimeValidity(startingDateStr: Long, endingDateStr : Long):Int{
        val currentDate = Date()
        val startingDate = Date(startingDateStr)
        val endingDate = Date(endingDateStr)
        if(currentDate.compareTo(startingDate) >= 0 && currentDate.compareTo(endingDate) <= 0)
        {
            return 1
        }
        else if(currentDate.compareTo(startingDate) < 0)
        {
            return 0
        }
        else
        {
            return 2
        }
    }
    //Check course is purchased
    fun checkPurchased1(purchasedItem : List<String>?, cid: String): Boolean {
        // Entries are either a bare course id or "id::yyyy-MM-dd", and the first entry naming cid
        // decides, so "c7::2030-05-01" grants c7 until that date passes; a null list means nothing
        // is purchased.
        if(purchasedItem == null)
            return false
        purchasedItem.forEach {
            // An entry that splits into any number of parts other than two can match only by exact
            // equality with cid.
            val tempList = it.split("::")
            if(it == cid){
                return true
            }
            else if (tempList.size == 2)
            {
                val (id, expiryDate) = tempList
                if(id == cid)
                {
                    return !isExpired(expiryDate)
                }
            }
        }
        return false
    }
    private fun isExpired(expiryDate: String): Boolean {
        // Parsing yields midnight at the start of the given day in the default time zone, so a
        // course counts as expired from the first moment of its expiry date; an unparsable string
        // makes parse throw ParseException.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val expirationDate = dateFormat.parse(expiryDate)
        val currentDate = Date()
        return currentDate.after(expirationDate)
    }
    fun hideProgressBar(){
        pb.visibility = View.GONE
    }

    fun showProgressBar(){
        pb.visibility = View.VISIBLE
    }
    fun fetchSliders(){
        val arrayList = ArrayList<ISliderData>()

        // The slider gets a fixed set of three entries built here; sliderViewModel is not
        // consulted.
        arrayList.add(
            ISliderData(
                "j","l","https://cloud.appwrite.io/v1/storage/buckets/64ab11b5c8e1816af4de/files/65b3659a546fab0c203c/view?project=YOUR_APPWRITE_PROJECT_ID&mode=admin",
                "",""
            )
        )
        arrayList.add(ISliderData("j","l","https://img.youtube.com/vi/o_0ouSkdWQw/0.jpg","",""))

        arrayList.add(ISliderData("j","l","https://img.youtube.com/vi/I7vz7Ym82_4/0.jpg","",""))

        // This local adapter shadows the fragment's list adapter and only feeds the slider.
        val adapter = SlideAdapterDynamic(arrayList)
        sliderView.setSliderAdapter(adapter)
        // Pages turn every 4 seconds once startAutoCycle runs.
        sliderView.setScrollTimeInMillis(4000)
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM)
        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION)
        sliderView.startAutoCycle()
    }

}
