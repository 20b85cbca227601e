/*
 * Builds the app's home screen from three view models, a configurable grid of shortcut tiles and a
 * few layout sections whose visibility comes from boolean resources. onCreateView inflates the
 * layout, creates the slider, course and material view models through their factories, binds
 * views, registers observers scoped to the view lifecycle and then requests videos and sliders.
 * Every view model result arrives as a Resource and is routed to a handler that rebuilds the
 * matching list or slider. onStart reloads the user's courses and rebuilds the category grid each
 * time the screen becomes visible. The grid layout is chosen by the customize type in AppConfig.
 * That type picks one of five builders, which all clear and refill the same shared adapter.
 */
package com.elririo.srclass.screens.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import com.elririo.srclass.R
import com.elririo.srclass.adapter.SlideAdapterDynamic
import com.elririo.srclass.adapter.gpie.CoursesItem1
import com.elririo.srclass.adapter.gpie.HomeCategoryItem1
import com.elririo.srclass.adapter.gpie.HomeCategoryItem2
import com.elririo.srclass.adapter.gpie.HomeCategoryItem3
import com.elririo.srclass.adapter.gpie.HomeCategoryItem5
import com.elririo.srclass.adapter.gpie.HomeDemoVidItem
import com.elririo.srclass.adapter.gpie.PurchasedCoursesItem1
import com.elririo.srclass.config.AppConfig
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.model.ISliderData
import com.elririo.srclass.model.MyCoursesData
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.provider.SliderViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.repository.SliderRepository
import com.elririo.srclass.screens.category.CategoryList
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.screens.currentaffairs.CurrentAffairsScreen
import com.elririo.srclass.screens.home.FreeContent
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.elririo.srclass.viewmodel.SliderViewModel
import com.xwray.groupie.GroupieAdapter
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

/**
 * Fragment hosting the home screen; the lateinit view and view model fields are assigned in
 * onCreateView, so nothing that reads them may run before it.
 */
class Home : Fragment() {
    /**
     * Shared Groupie adapter for the category grid; created once per fragment instance and cleared
     * by each addCatStat variant before it is refilled, so repeated onStart calls do not stack
     * duplicate tiles.
     */
    val adapter = GroupieAdapter()
    /**
     * View models are obtained in onCreateView; their LiveData results are consumed by the handle*
     * methods below.
     */
    lateinit var sliderViewModel: SliderViewModel
    lateinit var coursesViewModel: CoursesViewModel
    lateinit var materialViewModel: MaterialViewModel
    /**
     * Views bound from root in onCreateView; the handlers write adapters and layout managers into
     * them.
     */
    lateinit var sliderView: SliderView
    lateinit var catRcycler: RecyclerView
    lateinit var courseRcycler: RecyclerView
    lateinit var demoVidRecv: RecyclerView
    lateinit var pb: SmoothProgressBar
    /**
     * Inflated layout, kept so onStart can read a Context for preferences after onCreateView has
     * returned.
     */
    lateinit var root: View
    /**
     * Sets up view models and views, then subscribes before fetching. Because the observers use
     * viewLifecycleOwner, they are removed when the view is destroyed and registered again on the
     * next onCreateView.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
// Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_home, container, false)


        //Progress Bar
        pb = root.findViewById(R.id.mpb)

        // Each repository is built from the view's context and handed to a factory, which the
        // provider uses only if no view model of that class exists yet for this fragment.
        val sliderRepository = SliderRepository(root.context)
        val sliderViewModelProviderFactory =
                SliderViewModelProviderFactory(
                        requireActivity().application,
                        sliderRepository
                )
        // Scoping the provider to this fragment keeps the same SliderViewModel across view
        // recreation while the fragment itself lives.
        sliderViewModel = ViewModelProvider(
                this,
                sliderViewModelProviderFactory
        ).get(SliderViewModel::class.java)

        val courseRepository = CSESRepository(root.context)
        val coursesViewModelProviderFactory =
                CsesViewModelProviderFactory(
                        requireActivity().application,
                        courseRepository
                )
        // Same pattern for courses; both coursesDatas and myCoursesDatas come from this one
        // instance.
        coursesViewModel = ViewModelProvider(
                this,
                coursesViewModelProviderFactory
        ).get(CoursesViewModel::class.java)

        val smRepository = SMRepository(root.context)
        val smViewModelProviderFactory =
                SMViewModelProviderFactory(
                        requireActivity().application,
                        smRepository
                )
        // Indexing the provider with a class object is the operator form of get and behaves the
        // same way.
        materialViewModel = ViewModelProvider(
                this,
                smViewModelProviderFactory
        )[MaterialViewModel::class.java]



        // These ids must exist in fragment_home or findViewById returns null and the lateinit
        // assignment fails at runtime for these non-null types.
        sliderView = root.findViewById(R.id.imageSlider)
        catRcycler = root.findViewById(R.id.recyclerVCat)
        courseRcycler = root.findViewById(R.id.recCourses)
        demoVidRecv = root.findViewById(R.id.recDemoVid)


        val moreContainer = root.findViewById<LinearLayout>(R.id.more_container)
        // Boolean resources decide whether the optional sections show. GONE removes them from
        // layout rather than just hiding them, so resource qualifiers can change these per
        // configuration without code changes.
        moreContainer.visibility = if (resources.getBoolean(R.bool.moreContainerHomeVisibility)) View.VISIBLE else View.GONE

        val howToUseContainer = root.findViewById<CardView>(R.id.howToUseContainer)
        howToUseContainer.visibility = if (resources.getBoolean(R.bool.howToUseContainerVisibility)) View.VISIBLE else View.GONE


        val haveAnyProblemContainer = root.findViewById<CardView>(R.id.haveAnyProblemContainer)
        haveAnyProblemContainer.visibility = if (resources.getBoolean(R.bool.haveAnyProblemContainerVisibility)) View.VISIBLE else View.GONE



        // The handler receives root explicitly so it can look up the demo video header when the
        // list comes back empty.
        materialViewModel.videosDatas.observe(viewLifecycleOwner) { response ->
            handleVideos(response, root)
        }



        // Requested after the videos observer is attached. Loading, success and error states all
        // flow back through handleVideos.
        fetchVideos()
        sliderViewModel.sliderDatas.observe(viewLifecycleOwner) { response ->
            handleSliders(response)
        }
        coursesViewModel.coursesDatas.observe(viewLifecycleOwner) { response ->
            handleCourses(response, root)
        }
        coursesViewModel.myCoursesDatas.observe(viewLifecycleOwner) { response ->
            handleMyCourses(response, root)
        }
        // The category saved under choosedCat in the user's preferences filters the slider
        // request; toString turns whatever getUserData returns into a String before it is passed
        // on.
        fetchSliders(UserSharedDataPreferenceHelper(root.context).getUserData("choosedCat").toString())
        return root
    }



    /**
     * Asks the material view model for videos; the result is delivered to the videosDatas
     * observer, not returned here.
     */
    private fun fetchVideos() {
        materialViewModel.allVideos("", false)
    }


    /**
     * Shows demo videos in a single horizontal row. Success hides the progress bar and rebuilds a
     * fresh adapter, error hides it and logs, and loading shows it.
     */
    private fun handleVideos(response: Resource<List<VideoData>>?, root: View) {
        if (response is Resource.Success) {
            hideProgressBar()
            val arrayList = ArrayList<VideoData>()
            val videoAdapter = GroupieAdapter()
            // data must be non-null on success or the !! assertion throws. Each item is inserted
            // at index 0, so the adapter ends up in reverse response order: a response of A, B, C
            // shows C, B, A.
            response.data!!.forEach { videoData ->
                arrayList.add(videoData)
                videoAdapter.add(0, HomeDemoVidItem(videoData))
            }


            // GridLayoutManager needs a span count of at least one, so an empty list hides the
            // header instead of building a grid with zero spans.
            if (arrayList.size == 0) {
                root.findViewById<TextView>(R.id.demoVideoHeader).visibility = View.GONE
            } else {
                // With the span count equal to the item count, every video fits in one row; for
                // example, four videos give four columns.
                demoVidRecv.layoutManager = GridLayoutManager(context, arrayList.size)
                demoVidRecv.adapter = videoAdapter
            }

        } else if (response is Resource.Error) {
            // Any of the three handlers that finishes first hides the shared progress bar, even if
            // another request is still loading.
            hideProgressBar()
            if (response.message != null) {
                Log.d("error", response.message.toString())
            }
        } else if (response is Resource.Loading) {
            showProgressBar()
        }
        return
    }

    /**
     * Runs on every return to the screen, so course data and the category grid are refreshed each
     * time rather than only once in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        // Same preference key as the slider filter in onCreateView, read again here so a category
        // change made elsewhere is picked up.
        val cat =
            UserSharedDataPreferenceHelper(root.context).getUserData("choosedCat").toString()
        Log.d("krux200", cat)
        fetchCourses(root, cat)
        addCatStat()
    }

    /**
     * Maps the configured customize type to a builder. "1" calls addCatStat2 and "2" calls
     * addCatStat1; "3", "4" and "5" call the builder with the matching number. Any other value
     * leaves the grid as it was.
     */
    fun addCatStat() {
        // set the data according to the customization type
        when (AppConfig().HOME_CATEGORY_CUSTOMIZE_TYPE) {
            "1" -> {
                addCatStat2()
            }
            "2" -> {
                addCatStat1()
            }
            "3" -> {
                addCatStat3()
            }
            "4" -> {
                addCatStat4()
            }
            "5" -> {
                addCatStat5()
            }
        }
    }


    /**
     * Two-column grid of HomeCategoryItem1 tiles. It builds thirteen entries, orders them by
     * priority, drops any whose priority is 0 and assigns each shown tile the next background
     * color in turn.
     */
    fun addCatStat1() {
        // Clearing first matters because this runs on every onStart against the shared adapter.
        adapter.clear()
        catRcycler.layoutManager = GridLayoutManager(context, 2)
        catRcycler.adapter = adapter
        var i=0
        val appConfig = AppConfig()
        // titles is indexed 0 through 12 below, so HOME_CAT_TITLE must hold at least thirteen
        // entries or building the list throws IndexOutOfBoundsException.
        val apiConstants = ApiConstants3()
        val homeCategory = appConfig.HOME_CAT_DETAILS
        val colors = apiConstants.HOME_CAT_BACKGROUND_COLOR
        val titles = apiConstants.HOME_CAT_TITLE

        // Each tile receives a title, a background drawable, an icon, the matching
        // HOME_CAT_DETAILS value and a click handler that starts the target screen.
        val catToDisplay = listOf<HomeCategoryItem1>(

            HomeCategoryItem1(
                titles[0],
                R.drawable.ui_pink_back2_lg,
                R.drawable.learning,
                homeCategory.myCourse
            ) {
                val intent = Intent(context, MyCourses::class.java)
                // isAll false opens MyCourses on the user's own courses; the next tile passes true
                // for the full catalogue.
                intent.putExtra("isAll", false)
                startActivity(intent)
            },

            HomeCategoryItem1(
                titles[1],
                R.drawable.ui_blue_back1_lg,
                R.drawable.courses,
                homeCategory.allCourse
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem1(
                titles[2],
                R.drawable.ui_green_back1_lg,
                R.drawable.digital,
                homeCategory.freeContent
            ) {
                // This tile targets the FreeContent class in screens.courses. The free video, note
                // and test tiles further down use the imported screens.home FreeContent.
                val intent =
                    Intent(context, com.elririo.srclass.screens.courses.FreeContent::class.java)
                startActivity(intent)
            },

            HomeCategoryItem1(
                titles[3],
                R.drawable.ui_yellow_back1_lg,
                R.drawable.ranking,
                homeCategory.testSeries
            ) {
                val intent = Intent(context, MyCourses::class.java)
                // Test series and notes both reuse MyCourses with isAll true, plus a flag,
                // isTestWise or isNotesWise, that selects the content kind.
                intent.putExtra("isTestWise", true)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem1(
                titles[4],
                R.drawable.ui_pink_back1_lg,
                R.drawable.pdf,
                homeCategory.notes
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isNotesWise", true)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem1(
                titles[5],
                R.drawable.ui_blue_back1_lg,
                R.drawable.ic_share,
                homeCategory.shareApp
            ) {
                // Plain-text share sent through a chooser. The body is a store listing URL built
                // from the host activity's package name, and the subject names the app.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareMessage =
                    "https://play.google.com/store/apps/details?id=${activity?.packageName + "&hl=en_IN&gl=US"}"
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Download ${getString(R.string.app_name)} App "
                )
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(intent, "Share using"))
            },
            // social media icons
            HomeCategoryItem1(
                titles[6],
                R.drawable.ui_blue_back1_lg,
                R.drawable.instagram1,
                homeCategory.instagram
            ) {
                // Social tiles delegate to openUri, which skips links of three characters or
                // fewer.
                openUri(apiConstants.INSTAGRAM_LINK)
            },

            HomeCategoryItem1(
                titles[7],
                R.drawable.ui_blue_back1_lg,
                R.drawable.youtube,
                homeCategory.youtube
            ) {
                openUri(apiConstants.YOUTUBE_LINK)
            },

            HomeCategoryItem1(
                titles[8],
                R.drawable.ui_blue_back1_lg,
                R.drawable.facebook,
                homeCategory.facebook
            ) {
                openUri(apiConstants.FACEBOOK_LINK)
            },

            HomeCategoryItem1(
                titles[9],
                R.drawable.ui_blue_back1_lg,
                R.drawable.telegram,
                homeCategory.telegram
            ) {
                openUri(apiConstants.TELEGRAM_LINK)
            },
            // free content
            HomeCategoryItem1(
                titles[10],
                R.drawable.ui_pink_back1_lg,
                R.drawable.digital,
                homeCategory.freeVideos
            ) {
                val intent = Intent(context, FreeContent::class.java)
                // The contentType string is the only thing that tells the shared FreeContent
                // screen which of the three free sections to show.
                intent.putExtra("contentType", "Free Videos")
                startActivity(intent)
            },

            HomeCategoryItem1(
                titles[11],
                R.drawable.ui_pink_back1_lg,
                R.drawable.pdf,
                homeCategory.freeNotes
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Notes")
                startActivity(intent)
            },

            HomeCategoryItem1(
                titles[12],
                R.drawable.ui_pink_back1_lg,
                R.drawable.testt,
                homeCategory.freeTest
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Tests")
                startActivity(intent)
            }

        ).toMutableList()

        if (catToDisplay.size > 1) {
            // Orders tiles by ascending priority; Kotlin's sortBy is stable, so tiles with equal
            // priority keep their listed order.
            catToDisplay.sortBy { it.priority }
        }
        // Priority 0 means hidden. The color index advances only for shown tiles and wraps with
        // modulo, so three colors over five shown tiles give indexes 0, 1, 2, 0, 1. An empty color
        // list would make the modulo throw ArithmeticException.
        catToDisplay.forEach {
            if (it.priority != 0) {
                it.bg = colors[i]
                i++
                i %= colors.size
                adapter.add(it)
            }
        }

        // The layout manager and adapter are attached again after filling, leaving the grid in the
        // same two-column state.
        catRcycler.layoutManager = GridLayoutManager(context, 2)
        catRcycler.adapter = adapter

    }

    /**
     * Same thirteen tiles, priority filter and color cycling as addCatStat1, but built from
     * HomeCategoryItem2 tiles in a two-column grid.
     */
    fun addCatStat2() {
        adapter.clear()
        catRcycler.layoutManager = GridLayoutManager(context, 2)
        catRcycler.adapter = adapter
        var i=0
        val appConfig = AppConfig()
        val apiConstants = ApiConstants3()
        val homeCategory = appConfig.HOME_CAT_DETAILS
        val colors = apiConstants.HOME_CAT_BACKGROUND_COLOR
        val titles = apiConstants.HOME_CAT_TITLE

        val catToDisplay = listOf<HomeCategoryItem2>(

            HomeCategoryItem2(
                titles[0],
                R.drawable.ui_pink_back2_lg,
                R.drawable.learning,
                homeCategory.myCourse
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isAll", false)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[1],
                R.drawable.ui_blue_back1_lg,
                R.drawable.courses,
                homeCategory.allCourse
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[2],
                R.drawable.ui_green_back1_lg,
                R.drawable.digital,
                homeCategory.freeContent
            ) {
                val intent =
                    Intent(context, com.elririo.srclass.screens.courses.FreeContent::class.java)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[3],
                R.drawable.ui_yellow_back1_lg,
                R.drawable.ranking,
                homeCategory.testSeries
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isTestWise", true)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[4],
                R.drawable.ui_pink_back1_lg,
                R.drawable.pdf,
                homeCategory.notes
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isNotesWise", true)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[5],
                R.drawable.ui_blue_back1_lg,
                R.drawable.ic_share,
                homeCategory.shareApp
            ) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareMessage =
                    "https://play.google.com/store/apps/details?id=${activity?.packageName + "&hl=en_IN&gl=US"}"
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Download ${getString(R.string.app_name)} App "
                )
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)

                startActivity(Intent.createChooser(intent, "Share using"))
            },
            // social media icons
            HomeCategoryItem2(
                titles[6],
                R.drawable.ui_blue_back1_lg,
                R.drawable.instagram1,
                homeCategory.instagram
            ) {
                openUri(apiConstants.INSTAGRAM_LINK)
            },

            HomeCategoryItem2(
                titles[7],
                R.drawable.ui_blue_back1_lg,
                R.drawable.youtube,
                homeCategory.youtube
            ) {
                openUri(apiConstants.YOUTUBE_LINK)
            },

            HomeCategoryItem2(
                titles[8],
                R.drawable.ui_blue_back1_lg,
                R.drawable.facebook,
                homeCategory.facebook
            ) {
                openUri(apiConstants.FACEBOOK_LINK)
            },

            HomeCategoryItem2(
                titles[9],
                R.drawable.ui_blue_back1_lg,
                R.drawable.telegram,
                homeCategory.telegram
            ) {
                openUri(apiConstants.TELEGRAM_LINK)
            },
            // free content
            HomeCategoryItem2(
                titles[10],
                R.drawable.ui_pink_back1_lg,
                R.drawable.digital,
                homeCategory.freeVideos
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Videos")
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[11],
                R.drawable.ui_pink_back1_lg,
                R.drawable.pdf,
                homeCategory.freeNotes
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Notes")
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[12],
                R.drawable.ui_pink_back1_lg,
                R.drawable.testt,
                homeCategory.freeTest
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Tests")
                startActivity(intent)
            }

        ).toMutableList()

        if (catToDisplay.size > 1) {
            catToDisplay.sortBy { it.priority }
        }
        catToDisplay.forEach {
            if (it.priority != 0) {
                it.bg = colors[i]
                i++
                i %= colors.size
                adapter.add(it)
            }
        }

        catRcycler.layoutManager = GridLayoutManager(context, 2)
        catRcycler.adapter = adapter
    }

    /**
     * HomeCategoryItem2 tiles as in addCatStat2, laid out in three columns instead of two.
     */
    fun addCatStat3() {
        adapter.clear()
        catRcycler.layoutManager = GridLayoutManager(context, 3)
        catRcycler.adapter = adapter
        var i=0
        val appConfig = AppConfig()
        val apiConstants = ApiConstants3()
        val homeCategory = appConfig.HOME_CAT_DETAILS
        val colors = apiConstants.HOME_CAT_BACKGROUND_COLOR
        val titles = apiConstants.HOME_CAT_TITLE

        val catToDisplay = listOf<HomeCategoryItem2>(

            HomeCategoryItem2(
                titles[0],
                R.drawable.ui_pink_back2_lg,
                R.drawable.learning,
                homeCategory.myCourse
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isAll", false)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[1],
                R.drawable.ui_blue_back1_lg,
                R.drawable.courses,
                homeCategory.allCourse
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[2],
                R.drawable.ui_green_back1_lg,
                R.drawable.digital,
                homeCategory.freeContent
            ) {
                val intent =
                    Intent(context, com.elririo.srclass.screens.courses.FreeContent::class.java)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[3],
                R.drawable.ui_yellow_back1_lg,
                R.drawable.ranking,
                homeCategory.testSeries
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isTestWise", true)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[4],
                R.drawable.ui_pink_back1_lg,
                R.drawable.pdf,
                homeCategory.notes
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isNotesWise", true)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[5],
                R.drawable.ui_blue_back1_lg,
                R.drawable.ic_share,
                homeCategory.shareApp
            ) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareMessage =
                    "https://play.google.com/store/apps/details?id=${activity?.packageName + "&hl=en_IN&gl=US"}"
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Download ${getString(R.string.app_name)} App "
                )
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(intent, "Share using"))
            },
            // social media icons
            HomeCategoryItem2(
                titles[6],
                R.drawable.ui_blue_back1_lg,
                R.drawable.instagram1,
                homeCategory.instagram
            ) {
                openUri(apiConstants.INSTAGRAM_LINK)
            },

            HomeCategoryItem2(
                titles[7],
                R.drawable.ui_blue_back1_lg,
                R.drawable.youtube,
                homeCategory.youtube
            ) {
                openUri(apiConstants.YOUTUBE_LINK)
            },

            HomeCategoryItem2(
                titles[8],
                R.drawable.ui_blue_back1_lg,
                R.drawable.facebook,
                homeCategory.facebook
            ) {
                openUri(apiConstants.FACEBOOK_LINK)
            },

            HomeCategoryItem2(
                titles[9],
                R.drawable.ui_blue_back1_lg,
                R.drawable.telegram,
                homeCategory.telegram
            ) {
                openUri(apiConstants.TELEGRAM_LINK)
            },
            // free content
            HomeCategoryItem2(
                titles[10],
                R.drawable.ui_pink_back1_lg,
                R.drawable.digital,
                homeCategory.freeVideos
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Videos")
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[11],
                R.drawable.ui_pink_back1_lg,
                R.drawable.pdf,
                homeCategory.freeNotes
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Notes")
                startActivity(intent)
            },

            HomeCategoryItem2(
                titles[12],
                R.drawable.ui_pink_back1_lg,
                R.drawable.testt,
                homeCategory.freeTest
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Tests")
                startActivity(intent)
            }

        ).toMutableList()

        if (catToDisplay.size > 1) {
            catToDisplay.sortBy { it.priority }
        }
        catToDisplay.forEach {
            if (it.priority != 0) {
                it.bg = colors[i]
                i++
                i %= colors.size
                adapter.add(it)
            }
        }

        catRcycler.layoutManager = GridLayoutManager(context, 3)
        catRcycler.adapter = adapter
    }


    /**
     * Fixed set of six HomeCategoryItem3 tiles with hard-coded titles and a white background, in
     * three columns. No priority or color settings from AppConfig apply, so all six always show in
     * this order.
     */
    fun addCatStat4() {
        adapter.clear()
        catRcycler.layoutManager = GridLayoutManager(context, 3)
        catRcycler.adapter = adapter
        // My Courses
        adapter.add(HomeCategoryItem3("My Courses", R.drawable.ui_white_back, R.drawable.learning) {
            val intent = Intent(context, MyCourses::class.java)
            intent.putExtra("isAll", false)
            startActivity(intent)
        })
        // All Courses
        adapter.add(HomeCategoryItem3("All Courses", R.drawable.ui_white_back, R.drawable.courses) {
            val intent = Intent(context, MyCourses::class.java)
            intent.putExtra("isAll", true)
            startActivity(intent)
        })
        // Free Content
        adapter.add(HomeCategoryItem3("Free Content", R.drawable.ui_white_back, R.drawable.digital) {
            val intent = Intent(context, com.elririo.srclass.screens.courses.FreeContent::class.java)
            startActivity(intent)
        })
        // Test Series
        adapter.add(HomeCategoryItem3("Test Series", R.drawable.ui_white_back, R.drawable.ranking) {
            val intent = Intent(context, MyCourses::class.java)
            intent.putExtra("isTestWise", true)
            intent.putExtra("isAll", true)
            startActivity(intent)
        })
        // Notes
        adapter.add(HomeCategoryItem3("Notes", R.drawable.ui_white_back, R.drawable.pdf) {
            val intent = Intent(context, MyCourses::class.java)
            intent.putExtra("isNotesWise", true)
            intent.putExtra("isAll", true)
            startActivity(intent)
        })
        // Share App
        adapter.add(HomeCategoryItem3("Share App", R.drawable.ui_white_back, R.drawable.ic_share) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareMessage =
                "https://play.google.com/store/apps/details?id=${activity?.packageName + "&hl=en_IN&gl=US"}"
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Download ${getString(R.string.app_name)} App "
            )
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)

            startActivity(Intent.createChooser(intent, "Share using"))
        })


    }

    /**
     * Three-column grid of HomeCategoryItem5 tiles with twenty entries, adding current affairs,
     * daily quiz, WhatsApp, ebooks, study material and two link tiles. It takes no background
     * drawable and no color assignment.
     */
    fun addCatStat5() {
        adapter.clear()
        catRcycler.layoutManager = GridLayoutManager(context, 3)
        catRcycler.adapter = adapter
        var i=0
        val appConfig = AppConfig()
        val apiConstants = ApiConstants3()
        val homeCategory = appConfig.HOME_CAT_DETAILS
        val colors = apiConstants.HOME_CAT_BACKGROUND_COLOR
        // titles is indexed 0 through 19 here, so HOME_CAT_TITLE needs at least twenty entries for
        // this variant.
        val titles = apiConstants.HOME_CAT_TITLE

        val catToDisplay = listOf<HomeCategoryItem5>(

            HomeCategoryItem5(
                titles[0],
                R.drawable.college2,
                homeCategory.myCourse
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isAll", false)
                startActivity(intent)
            },

            HomeCategoryItem5(
                titles[1],
                R.drawable.lesson,
                homeCategory.allCourse
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem5(
                titles[2],
                R.drawable.content,
                homeCategory.freeContent
            ) {
                val intent =
                    Intent(context, com.elririo.srclass.screens.courses.FreeContent::class.java)
                startActivity(intent)
            },

            HomeCategoryItem5(
                titles[3],
                R.drawable.testing,
                homeCategory.testSeries
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isTestWise", true)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem5(
                titles[4],
                R.drawable.note,
                homeCategory.notes
            ) {
                val intent = Intent(context, MyCourses::class.java)
                intent.putExtra("isNotesWise", true)
                intent.putExtra("isAll", true)
                startActivity(intent)
            },

            HomeCategoryItem5(
                titles[5],
                R.drawable.sharearrow,
                homeCategory.shareApp
            ) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareMessage =
                    "https://play.google.com/store/apps/details?id=${activity?.packageName + "&hl=en_IN&gl=US"}"
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Download ${getString(R.string.app_name)} App "
                )
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(intent, "Share using"))
            },
            // social media icons
            HomeCategoryItem5(
                titles[6],
                R.drawable.instagram2,
                homeCategory.instagram
            ) {
                openUri(apiConstants.INSTAGRAM_LINK)
            },

            HomeCategoryItem5(
                titles[7],
                R.drawable.youtube2,
                homeCategory.youtube
            ) {
                openUri(apiConstants.YOUTUBE_LINK)
            },

            HomeCategoryItem5(
                titles[8],
                R.drawable.facebook2,
                homeCategory.facebook
            ) {
                openUri(apiConstants.FACEBOOK_LINK)
            },

            HomeCategoryItem5(
                titles[9],
                R.drawable.telegram2,
                homeCategory.telegram
            ) {
                openUri(apiConstants.TELEGRAM_LINK)
            },
            // free content
            HomeCategoryItem5(
                titles[10],
                R.drawable.onlcourse,
                homeCategory.freeVideos
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Videos")
                startActivity(intent)
            },

            HomeCategoryItem5(
                titles[11],
                R.drawable.notesroom,
                homeCategory.freeNotes
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Notes")
                startActivity(intent)
            },

            HomeCategoryItem5(
                titles[12],
                R.drawable.search,
                homeCategory.freeTest
            ) {
                val intent = Intent(context, FreeContent::class.java)
                intent.putExtra("contentType", "Free Tests")
                startActivity(intent)
            },

            HomeCategoryItem5(
                titles[13],
                R.drawable.books,
                homeCategory.currentAffairs
            ) {
                // Current affairs opens its own screen with no extras.
                val intent = Intent(context, CurrentAffairsScreen::class.java)
                startActivity(intent)
            },
            HomeCategoryItem5(
                titles[14],
                R.drawable.dailyquiz,
                homeCategory.dailyQuiz
            ) {
                // Daily quiz opens CategoryList with a fixed cid; catId repeats it with a cid:
                // prefix, and the flags enable tests only.
                val intent = Intent(context, CategoryList::class.java)
                intent.putExtra("catName", "Daily Free Quiz")
                intent.putExtra("cid", "daily_quiz")
                intent.putExtra("catId", "cid:daily_quiz")
                intent.putExtra("isp", true)
                intent.putExtra("isNotes", false)
                intent.putExtra("isVideos", false)
                intent.putExtra("isTests", true)
                intent.putExtra("isLive", false)
                startActivity(intent)

            },

            HomeCategoryItem5(
                titles[15],
                R.drawable.whatsapp,
                homeCategory.whatshApp
            ) {
                openUri(apiConstants.WHATSHAPP_LINK)
            },

            HomeCategoryItem5(
                titles[16],
                R.drawable.ebooksicon,
                homeCategory.ebooks
            ) {
                // Ebooks opens CategoryList for a fixed category id, again prefixed with cid: in
                // catId. It marks the content as notes only, with zero amounts and wannaBuy false.
                val intent = Intent(context, CategoryList::class.java)
                intent.putExtra("catName", "EBooks")
                intent.putExtra("cid", "674eb2fb000a675c426f")
                intent.putExtra("catImg", "url")
                intent.putExtra("catId", "cid:674eb2fb000a675c426f")
                intent.putExtra("isp", true)
                intent.putExtra("wannaBuy", false)
                intent.putExtra("amount", 0)
                intent.putExtra("discountedAmount", 0)
                intent.putExtra("isNotes", true)
                intent.putExtra("isVideos", false)
                intent.putExtra("isTests", false)
                intent.putExtra("isLive", false)
                startActivity(intent)
            },

            HomeCategoryItem5(
                titles[17],
                R.drawable.ignustudymetrialicon,
                homeCategory.shortTricks
            ) {
                // Same CategoryList extras as the ebooks tile but with a different fixed category
                // id and display name; the tile's visibility comes from the shortTricks detail.
                val intent = Intent(context, CategoryList::class.java)
                intent.putExtra("catName", "IGNOU Study Material")
                intent.putExtra("cid", "67a1b5ba001cae368da2")
                intent.putExtra("catImg", "url")
                intent.putExtra("catId", "cid:67a1b5ba001cae368da2")
                intent.putExtra("isp", true)
                intent.putExtra("wannaBuy", false)
                intent.putExtra("amount", 0)
                intent.putExtra("discountedAmount", 0)
                intent.putExtra("isNotes", true)
                intent.putExtra("isVideos", false)
                intent.putExtra("isTests", false)
                intent.putExtra("isLive", false)
                startActivity(intent)

            },

            HomeCategoryItem5(
                titles[18],
                R.drawable.ignoupyqicon,
                homeCategory.ignuPyq
            ) {
                // The last two tiles open configured links through openUri.
                openUri(apiConstants.IGNU_PYQ_LINK)
            },

            HomeCategoryItem5(
                titles[19],
                R.drawable.books,
                homeCategory.ignuSyllabus
            ) {
                openUri(apiConstants.IGNU_SYLLABUS_LINK)
            }


        ).toMutableList()

        if (catToDisplay.size > 1) {
            catToDisplay.sortBy { it.priority }
        }
        // Applies the same priority-0 filter as the other builders. The index advances here, but
        // no color is applied to these tiles.
        catToDisplay.forEach {
            if (it.priority != 0) {
                i++
                i %= colors.size
                adapter.add(it)
            }
        }

        catRcycler.layoutManager = GridLayoutManager(context, 3)
        catRcycler.adapter = adapter
    }


    /**
     * Requests sliders for the given category; results reach handleSliders through the sliderDatas
     * observer.
     */
    fun fetchSliders(s: String){
        sliderViewModel.allSliders(s)
    }

    /**
     * Opens a link with an ACTION_VIEW intent. startActivity throws ActivityNotFoundException if
     * no installed app can handle the URI.
     */
    fun openUri(url: String) {
        // Links of three characters or fewer are skipped, so a tile with a short link does nothing
        // when tapped.
        if (url.length > 3) {
            val uri: Uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }


    /**
     * The mobile number stored under mob identifies the user for the course request; the category
     * string narrows it, and the result comes back on myCoursesDatas.
     */
    fun fetchCourses(root: View, s: String) {
        val phoneNumber =
            UserSharedDataPreferenceHelper(root.context).getUserData("mob").toString()
        coursesViewModel.myCourses(phoneNumber, false, false, s)
    }

    /**
     * Shared by all handlers, so the bar reflects the most recent state change from any request.
     */
    private fun hideProgressBar() {
        pb.visibility = View.GONE
    }

    private fun showProgressBar() {
        pb.visibility = View.VISIBLE
    }

    /**
     * Fills the image slider on success. Loading is ignored here and errors are only logged, so
     * the slider does not drive the progress bar.
     */
    private fun handleSliders(response: Resource<List<ISliderData?>?>) {
        if (response is Resource.Success) {
            var sliderList = arrayListOf<ISliderData>()
            // Both the list and each element are asserted non-null; a null slider entry throws
            // NullPointerException instead of being skipped.
            response.data!!.forEach {
                sliderList.add(it!!)
            }
            val sliderAdapter = SlideAdapterDynamic(sliderList)
            sliderView.setSliderAdapter(sliderAdapter)
            // Auto-cycling advances one slide every 4000 ms, that is four seconds, once
            // startAutoCycle runs.
            sliderView.scrollTimeInMillis = 4000
            sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM) //set indicator animation by using SliderLayout.IndicatorAnimations. :WORM or THIN_WORM or COLOR or DROP or FILL or NONE or SCALE or SCALE_DOWN or SLIDE and SWAP!!
            sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION)
            sliderView.startAutoCycle()
        } else if (response is Resource.Error) {
            if (response.message != null) {
                Log.d("error", response.message.toString())
            }
        }
    }


    /**
     * Shows the course list and reveals mainCont on success, choosing a purchased or an
     * unpurchased tile for each course.
     */
    private fun handleMyCourses(response: Resource<MyCoursesData>?, root: View) {
        if (response is Resource.Success) {
            hideProgressBar()
            root.findViewById<LinearLayout>(R.id.mainCont).visibility = View.VISIBLE
            val arrayList = ArrayList<CourseData>()
            val courseAdapter = GroupieAdapter()

            response.data!!.courses.forEach { courseData ->
                arrayList.add(courseData)

                // A course counts as purchased if the response marks its id as bought or its
                // discounted amount is zero. For example, an unbought course priced 0 still gets a
                // PurchasedCoursesItem1.
                if (response.data.isBought(courseData.id) || courseData.discountedAmount == 0) {
                    courseAdapter.add(PurchasedCoursesItem1(courseData, true) { })
                } else {
                    courseAdapter.add(CoursesItem1(courseData, false) { })
                }

            }


            if (arrayList.size == 0) {
                // An empty course list hides the section header and leaves the recycler untouched;
                // this also avoids a zero span count.
                root.findViewById<TextView>(R.id.textView).visibility = View.GONE
            } else {
                courseRcycler.adapter = courseAdapter
                // Span count equals the number of tiles, placing all courses in one row; it is
                // never zero here because this branch needs a non-empty list.
                courseRcycler.layoutManager = GridLayoutManager(root.context, courseAdapter.itemCount)
            }

        } else if (response is Resource.Error) {
            hideProgressBar()
            if (response.message != null) {
                Log.d("error", response.message.toString())
            }
        } else if (response is Resource.Loading) {
            showProgressBar()
        }
        return
    }


    /**
     * Handles the plain course list from coursesDatas, writing into the same courseRcycler and
     * mainCont as handleMyCourses, so whichever result arrives last is what shows.
     */
    private fun handleCourses(response: Resource<List<CourseData>>?, root: View) {
        if (response is Resource.Success) {
            hideProgressBar()
            root.findViewById<LinearLayout>(R.id.mainCont).visibility = View.VISIBLE
            val arrayList = ArrayList<CourseData>()
            val courseAdapter = GroupieAdapter()

            response.data!!.forEach { courseData ->
                arrayList.add(courseData)

                // Every course here becomes an unpurchased-style CoursesItem1 with an empty click
                // handler.
                courseAdapter.add(CoursesItem1(courseData) { })
            }

            // Only the adapter is replaced; the recycler keeps the layout manager it already has.
            courseRcycler.adapter = courseAdapter

        } else if (response is Resource.Error) {
            hideProgressBar()
            if (response.message != null) {
                Log.d("error", response.message.toString())
            }
        } else if (response is Resource.Loading) {
            showProgressBar()
        }
        return
    }


}
