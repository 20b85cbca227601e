/*
 * Builds a home screen fragment with an auto-cycling image slider and a five-column grid of
 * category shortcuts. onCreateView inflates the layout, creates fragment-scoped slider and courses
 * view models through their factories, and looks up the slider and grid views. Those views must be
 * found before addCatStat1 and fetchSliders run, because both use them directly. The slider first
 * shows a built-in list of three images. Each state later emitted by the slider view model's
 * LiveData goes to handleSliders, which either swaps in the loaded list or logs the error.
 */
package com.elririo.srclass.screens.fragment.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import com.elririo.srclass.R
import com.elririo.srclass.adapter.SlideAdapterDynamic
import com.elririo.srclass.adapter.gpie.HomeCategoryItem4
import com.elririo.srclass.config.AppConfig
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.ISliderData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.provider.SliderViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.repository.SliderRepository
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.elririo.srclass.viewmodel.SliderViewModel
import com.xwray.groupie.GroupieAdapter
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

class Home2 : Fragment() {
    lateinit var root: View
    lateinit var pb: SmoothProgressBar
    lateinit var sliderViewModel: SliderViewModel
    lateinit var coursesViewModel: CoursesViewModel
    lateinit var sliderView: SliderView
    lateinit var courseRcycler: RecyclerView
    lateinit var catRcycler: RecyclerView
    /**
     * Shared by every call to addCatStat1 and kept for the life of the fragment instance, so it
     * can outlive a destroyed and recreated view.
     */
    val adapter = GroupieAdapter()

   override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_home2, container, false)

        val sliderRepositpry = SliderRepository(view.context)
        val sliderViewModelProviderFactory = SliderViewModelProviderFactory(
            requireActivity().application,
            sliderRepositpry
        )
        // The provider is scoped to this fragment, so the factory only builds a view model when
        // none is stored yet, and the same instance survives configuration changes.
        sliderViewModel  =
            ViewModelProvider(this, sliderViewModelProviderFactory).get(SliderViewModel::class.java)


        val csesRepository = CSESRepository(view.context)
        val csesViewModelProviderFactory = CsesViewModelProviderFactory(
            requireActivity().application,
            csesRepository
        )
        coursesViewModel =
            ViewModelProvider(this, csesViewModelProviderFactory).get(CoursesViewModel::class.java)


        // Views are looked up on the freshly inflated view because requireView() is not available
        // until onCreateView returns.
        sliderView = view.findViewById(R.id.imageSlider)
        catRcycler = view.findViewById(R.id.recyclerVCat)

        // The observer is tied to the view lifecycle, so it stops on view destruction and receives
        // values only once the view is started. That is after fetchSliders has installed the
        // built-in slides, so a stored value then replaces them.
        sliderViewModel.sliderDatas.observe(viewLifecycleOwner) {
            handleSliders(it)
        }
        addCatStat1()
        fetchSliders()
        return view
    }


    // Shows a fixed set of slides until the loaded sliders arrive
    fun fetchSliders() {
        val res = arrayListOf<ISliderData>()
        res.add(ISliderData("j","l","https://cloud.appwrite.io/v1/storage/buckets/64ab11b5c8e1816af4de/files/65b3659a546fab0c203c/view?project=YOUR_APPWRITE_PROJECT_ID&mode=admin","",""))
        res.add(ISliderData("j","l","https://img.youtube.com/vi/o_0ouSkdWQw/0.jpg","",""))
        res.add(ISliderData("j","l","https://img.youtube.com/vi/I7vz7Ym82_4/0.jpg","",""))

        val slideAdapter = SlideAdapterDynamic(res)
        sliderView.setSliderAdapter(slideAdapter)
        // Each slide stays on screen for 4000 ms before auto-cycling advances.
        sliderView.scrollTimeInMillis = 4000
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM)
        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION)
        sliderView.startAutoCycle()

    }




    /**
     * Builds five category tiles, orders them by ascending priority, drops those with priority 0,
     * and gives the rest rotating background colours. With three colours, four visible tiles get
     * colour indexes 0, 1, 2, 0.
     */
    fun addCatStat1(){
        // Clearing first keeps the long-lived adapter from holding duplicate tiles when the view
        // is recreated and this runs again.
        adapter.clear()
        catRcycler.layoutManager = GridLayoutManager(context,5)
        catRcycler.adapter = adapter
        val cfg= AppConfig()
        val apconst =ApiConstants3()
        val catD=cfg.HOME_CAT_DETAILS
        val bgcolor=apconst.HOME_CAT_BACKGROUND_COLOR
        var bgColorIndex=0
        // The title list needs at least five entries, one per tile below.
        val catItemTitle=ApiConstants3().HOME_Discover_CAT_TITLE
        val items = mutableListOf(
            HomeCategoryItem4(catItemTitle[0],R.drawable.ui_pink_back2_lg,R.drawable.learning,catD.myCourse){
                val intent = Intent(context, MyCourses::class.java)
                // isAll false without isNotesWise asks MyCourses for the user's own courses, while
                // the notes tile sets both extras to true.
                intent.putExtra("isAll",false)
                startActivity(intent)
            },
            HomeCategoryItem4(catItemTitle[1],R.drawable.ui_pink_back1_lg,R.drawable.pdf,catD.notes){

                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isNotesWise",true)
                intent.putExtra("isAll",true)
                startActivity(intent)

            },
            HomeCategoryItem4(catItemTitle[2],R.drawable.ui_blue_back1_lg,R.drawable.ic_share,catD.shareApp){
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
                // accepts shared text.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareMessage =
                    "https://play.google.com/store/apps/details?id=${activity?.packageName}&hl=en_IN&gl=US"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Download ${getString(R.string.app_name)} App ")
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(intent, "Share using"))
            },
            HomeCategoryItem4(catItemTitle[3],R.drawable.ui_blue_back1_lg,R.drawable.instagram1,catD.instagram){

            },
            HomeCategoryItem4(catItemTitle[4],R.drawable.ui_pink_back2_lg,R.drawable.learning,catD.myCourse){
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isAll",false)
                startActivity(intent)
            },
        )


        // sortBy is stable, so tiles with equal priority keep the order they are listed in above.
        if(items.size > 1)items.sortBy { it.priority }

        // Items with priority 0 are hidden; the rest cycle through the background colours
        items.forEach {

            if(it.priority != 0) {
                // bgcolor must hold at least one colour whenever any tile is visible, or this
                // indexing throws.
                it.bg = bgcolor[bgColorIndex]
                bgColorIndex=(bgColorIndex+1)%bgcolor.size
                adapter.add(it)
            }
        }
        catRcycler.layoutManager = GridLayoutManager(context,5)
        catRcycler.adapter = adapter
    }


    /**
     * Success requires non-null data because of the !! below, and replaces the slider's adapter
     * with the loaded list using the same timing and animations as fetchSliders. Error hides
     * progress and only logs. Loading shows progress.
     */
    private fun handleSliders(response: Resource<MutableList<ISliderData>>) {
        when(response){
            is Resource.Success->{
                hideProgressBar()
                val res = arrayListOf<ISliderData>()

                response.data!!.forEach {
                    res.add(it)
                }
                val slideAdapter = SlideAdapterDynamic(res)
                sliderView.setSliderAdapter(slideAdapter)
                sliderView.scrollTimeInMillis = 4000
                sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM)
                sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION)
                sliderView.startAutoCycle()

            }
            is Resource.Error->{
                hideProgressBar()
                // A log line is written only when the error carries a message, under the tag
                // "error".
                response.message?.let {
                    Log.d("error",response.message.toString())
                }
            }
            is Resource.Loading->{
                showProgressBar()
            }
        }
    }

    private fun hideProgressBar() {
    }

    private fun showProgressBar() {
    }




}
