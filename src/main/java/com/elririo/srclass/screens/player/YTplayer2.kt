/*
 * Plays one video in a YouTube player view with a custom control layout and, when the launching
 * intent sets chatOn, shows a comment list for that video. onCreate reads the intent extras, sets
 * up the Groupie adapter and MaterialViewModel, and starts playback. With chat on, it also asks
 * the view model for stored comments and opens an Appwrite realtime subscription on the comments
 * collection. Fetched comments reach handleComments through the comments observer, typed ones go
 * through saveComment and realtime events reach addLiveComment, and all three add to the same
 * adapter.
 */
package com.elririo.srclass.screens.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.elririo.srclass.R
import com.elririo.srclass.adapter.gpie.CommentItem1
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityCypplayerBinding
import com.elririo.srclass.model.CommentData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

import io.appwrite.Client
import io.appwrite.models.RealtimeResponseEvent
import io.appwrite.models.RealtimeSubscription
import io.appwrite.services.Realtime

class YTplayer2 : AppCompatActivity() {
    lateinit var materialViewModel: MaterialViewModel
    lateinit var binding: ActivityCypplayerBinding
    lateinit var root: RelativeLayout
    lateinit var secondaryContainer: LinearLayout
    lateinit var commentLayout: LinearLayout
    lateinit var youTubePlayer:YouTubePlayer
    lateinit var youTubePlayerView: YouTubePlayerView
    /**
     * Copied from the chatOn intent extra in onCreate; it decides whether comments are fetched,
     * whether the realtime subscription opens and whether handleComments scrolls to the end.
     */
    var chatOn = false
    /**
     * Read by onBackPressed: while false, back finishes the activity; while true, back only closes
     * the chat subscription.
     */
    var isFullScreen = false

    /**
     * Assigned only when realtime.subscribe returns in pushComment, so it stays uninitialized when
     * chat is off or subscribing throws.
     */
    lateinit var unsubscribe:RealtimeSubscription
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCypplayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE, which blocks screenshots and screen recording of this window, and
        // keep-screen-on are set only when the stored admin value is not the string true.
        if (!UserSharedDataPreferenceHelper(this).getUserData("admin")
                .equals("true")
        ) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        }
        adapter = GroupieAdapter()
        binding.recComment.adapter = adapter
        binding.recComment.layoutManager = LinearLayoutManager(this)
        youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtube_player_view)

        lifecycle.addObserver(youTubePlayerView);
        // Kotlin's toString on a null String? yields the text null, so a missing extra becomes
        // that string. videoId must be set before fetchComments below, which uses it as the query
        // key.
        val vId = intent.getStringExtra("vId").toString()
         videoId = intent.getStringExtra("videoId").toString()
         val title = intent.getStringExtra("title").toString()
        root=findViewById(R.id.root)
        val repository = SMRepository(this@YTplayer2)
        val viewModelProviderFactory = SMViewModelProviderFactory(application, repository)
         materialViewModel =  ViewModelProvider(this, viewModelProviderFactory)[MaterialViewModel::class.java]
        secondaryContainer=findViewById(R.id.secondaryContainer)
         commentLayout=findViewById(R.id.linearLayout2)


        chatOn=intent.getBooleanExtra("chatOn",false)
        // With chat on, the second button is relabelled and stored comments are requested;
        // otherwise the comment button bar and list container are hidden.
        if (chatOn){
            binding.button4.text="Live Chat"
            fetchComments()
        }else{
            binding.cmBtnContainer.visibility=View.GONE
            binding.linearLayout2.visibility=View.GONE
        }
        binding.vtitle.text=title
        // vId picks the video to play, while the separate videoId extra keys the comments.
        playFirstVideo(vId)




        materialViewModel.comments.observe(this){
            handleComments(it)
        }



        if (chatOn){
            pushComment(videoId)
        }


        binding.button3.setOnClickListener {
            isFullScreen
        }



    }

    /**
     * Android calls this instead of recreating the activity only for changes the activity declares
     * it handles itself. Landscape hides the comments, hides navigation in immersive mode, sets
     * fullscreen and gives the player the full parent size; portrait undoes each step. Other
     * orientation values change nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            commentLayout.visibility=View.GONE
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            youTubePlayerView.layoutParams=params
        }
        else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            youTubePlayerView.wrapContent()
            commentLayout.visibility=View.VISIBLE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }



    /**
     * Tracks the orientation fullscreenHandler last requested, separately from isFullScreen.
     */
    var fullscreen = false
    /**
     * The first call, with fullscreen false, requests landscape and sets fullscreen to true; the
     * next requests portrait. The layout switch itself happens in onConfigurationChanged. The View
     * parameter gives it the signature a layout onClick attribute requires.
     */
    fun fullscreenHandler(v: View) {
        if (fullscreen) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        fullscreen = !fullscreen
    }

    /**
     * Only the exact values 1.0, 1.5 and 2.0 map to a rate; any other, such as 1.25, is ignored,
     * and below API 23 nothing happens.
     */
    private fun setVideoSpeed(speed: Float) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                when (speed) {
                    1.0f -> {
                        youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_1)
                    }
                    1.5f -> {
                        youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_1_5)
                    }
                    2.0f -> {
                        youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_2)
                    }
                }
            }
    }


     var videoId: String = ""

    /**
     * Builds a CommentData from the typed text, the stored user's name, uid and image, and
     * videoId, then hands it to the view model. The comment is also appended at the end of the
     * list and scrolled into view without waiting for the save result; the input is cleared and
     * the keyboard hidden if a view has focus.
     */
    fun saveComment(view: View) {
        val preferenceHelper = UserSharedDataPreferenceHelper(this)
        val currentUser = preferenceHelper.getUser()
        val commentMessage = binding.commentessage.text.toString()
        val author = currentUser.name
        val commentData = CommentData(
            commentMessage,
            author,
            currentUser.uid,
            videoId,
            "",
            currentUser.img,
             false,""
        )
        materialViewModel.saveComment(commentData)
        adapter.add(CommentItem1(commentData))
        binding.recComment.scrollToPosition(adapter.itemCount - 1)
        binding.commentessage.setText("")


        val view = this.currentFocus
        if (view != null) {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun doNothing(view: View){

    }


    /**
     * Replaced at the start of onCreate; handleComments, saveComment and addLiveComment all add to
     * the current instance.
     */
    var adapter = GroupieAdapter()

    fun fetchComments() {
        materialViewModel.allComments(videoId)
    }

    /**
     * Each fetched comment is inserted at index 0, so receiving a, b, c shows c, b, a above any
     * existing rows. Errors are only logged, other Resource states are ignored, and a Success with
     * null data throws at the non-null assertion.
     */
    private fun handleComments(response: Resource<List<CommentData>>) {
        if (response is Resource.Success) {
            for (comment in response.data!!) {
                adapter.add(0,CommentItem1(comment))
            }
            binding.recComment.layoutManager = LinearLayoutManager(this)
            binding.recComment.adapter = adapter
            // The emptiness check keeps the scroll target from being -1.
            if (chatOn && adapter.itemCount!=0){
                binding.recComment.smoothScrollToPosition(adapter.itemCount-1)
            }

        } else if (response is Resource.Error) {
            if (response.message != null) {
                Log.d("error",response.message.toString())
            }
        }
    }

    fun showToast(message: String){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Once the player is ready, the listener attaches the CustomPlayerUiController with the
     * inflated controller layout and sends a hd1080 quality change through a YouTubePlayerBridge
     * built around this player. It then loads the video from second 0.
     */
    private fun playFirstVideo(videoId: String)  {
        lifecycle.addObserver(youTubePlayerView)
        val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(player: YouTubePlayer) {
                player.addListener(
                    CustomPlayerUiController(this@YTplayer2,root, window, youTubePlayerView.inflateCustomPlayerUi(R.layout.controller_layout3), player, youTubePlayerView,secondaryContainer))
                YouTubePlayerBridge(object : YouTubePlayerBridge.YouTubePlayerBridgeCallbacks {
                    override val listeners = emptyList<YouTubePlayerListener>()

                    override fun getInstance(): YouTubePlayer {
                        return player
                    }

                    override fun onYouTubeIFrameAPIReady() {
                    }
                }).sendPlaybackQualityChange("hd1080")
                // loadOrCueVideo starts playback only when the lifecycle is resumed, otherwise it
                // just cues the video.
                player.loadOrCueVideo(
                lifecycle,
                videoId,
                0f
                )
            }
        }

        // controls(0) turns off the iframe's own controls, leaving the inflated custom layout as
        // the control surface.
        val options = IFramePlayerOptions.Builder().controls(0).build()
        youTubePlayerView.initialize(listener, options)
    }

    /**
     * Assigning the whole flag set replaces earlier flags, such as the immersive flag from
     * onConfigurationChanged.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }




    override fun onDestroy() {
        super.onDestroy()
        if (this::unsubscribe.isInitialized) unsubscribe.close()
    }

    override fun onBackPressed() {
        if (isFullScreen){
            if (chatOn){
                unsubscribe.close()
            }
        }else
            finish()
    }

    /**
     * Connects with the project and endpoint from ApiConstants3 and subscribes to document events
     * in the comments collection, passing the constants and this activity to PushCommentListener.
     * If subscribe throws, the message is shown as a toast.
     */
    fun pushComment(vid:String) {
        val ac=ApiConstants3()
        val client = Client(this)
            .setProject(ac.PROJECT_ID) // Your project ID
            .setEndpoint(ac.ENDPOINT) // Your endpoint
        val realtime = Realtime(client)


        try {
            unsubscribe = realtime.subscribe(
                "databases.${ac.DATABASE_ID}.collections.${ac.COMMENTS_COL_ID}.documents",
                callback = PushCommentListener(ac, this)
            )
        }catch (e: Exception){
            showToast(e.message.toString())
        }

    }

    /**
     * The cast throws ClassCastException if the payload is not a Map; the new row goes to index 0,
     * the top position handleComments also uses.
     */
    fun addLiveComment(it: RealtimeResponseEvent<Any>) {
        val response  = it.payload as Map<String, Any>

        adapter.add(0,CommentItem1(CommentData("js","jj","jjk","","","",false,"jnjjn")))
    }


}
