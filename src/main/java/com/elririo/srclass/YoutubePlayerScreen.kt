/*
 * Plays a video in an embedded web player and, when the "chatOn" extra is set, runs a live chat
 * beside it. Past comments are requested through MaterialViewModel and come back through the
 * comments LiveData observed in onCreate into handleComments. New comments go out through
 * saveComment, and realtime events on the comments collection are subscribed to in pushComment.
 * While chat is on, the user's uid is added to the video document's live lists on entry and
 * removed from the current list when leaving. initUI must run before initPlayer and before any
 * lifecycle callback, because those use the lateinit youtubePlayerView.
 */
package com.elririo.srclass

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.elririo.srclass.adapter.gpie.CommentItem1
import com.elririo.srclass.callback.OkCallback
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityCypplayer3Binding
import com.elririo.srclass.model.CommentData
import com.elririo.srclass.model.UserPreData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.elririo.srclass.yt.YTubePlayerView
import com.xwray.groupie.GroupieAdapter

import io.appwrite.Client
import io.appwrite.exceptions.AppwriteException
import io.appwrite.models.RealtimeSubscription
import io.appwrite.services.Databases
import io.appwrite.services.Realtime

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class YoutubePlayerScreen : AppCompatActivity() {

    /**
     * Assigned only in pushComment, which runs only when chatOn is true; onDestroy checks
     * isInitialized before closing it.
     */
    lateinit var unsubscribe: RealtimeSubscription
    lateinit var youTubePlayer: YouTubePlayer
    lateinit var youTubePlayerView: YouTubePlayerView
    lateinit var materialViewModel: MaterialViewModel
    lateinit var binding: ActivityCypplayer3Binding
    lateinit var root: ConstraintLayout
    lateinit var secondaryContainer: LinearLayout
    var isFullScreen = false
    var fullscreen = false
    /**
     * vId builds the embed URL for the player, while videoId is the document ID used for comments
     * and the live-session lists.
     */
    var vId = ""
    var videoId = ""
    var adapter= GroupieAdapter()
    var chatOn:Boolean=false

    private lateinit var linearLayout: RelativeLayout
    lateinit var commentLayout:LinearLayout
    private lateinit var youtubePlayerView: YTubePlayerView
    private lateinit var youtube_player_loadingOverView: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCypplayer3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The "admin" preference is compared to the string "true". Every other user gets
        // FLAG_SECURE, which blocks screenshots and screen recording, plus keep-screen-on; admins
        // get neither flag.
        if (UserSharedDataPreferenceHelper(this@YoutubePlayerScreen).getUserData("admin") != "true") {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        adapter= GroupieAdapter()
        binding.recComment.adapter=adapter
        binding.recComment.layoutManager= LinearLayoutManager(this)
        // getStringExtra returns null for a missing extra, and toString() turns that into the text
        // "null" rather than an empty string.
        vId = intent.getStringExtra("vId").toString()

        videoId = intent.getStringExtra("videoId").toString()
        Log.d("krux2100", videoId)

        val title= intent.getStringExtra("title").toString()
        root = findViewById(R.id.root)
        val repository =SMRepository(this)
        val viewModelProviderFactory = SMViewModelProviderFactory(this.application,repository)

        materialViewModel=ViewModelProvider(this,viewModelProviderFactory).get(MaterialViewModel::class.java)
        secondaryContainer=findViewById(R.id.secondaryContainer)
        commentLayout=findViewById(R.id.linearLayout2)
        chatOn=intent.getBooleanExtra("chatOn",false)
        if(chatOn){
            binding.button4.text="Live Chat"
            fetchComments()
        }else {
            binding.cmBtnContainer.visibility = View.GONE
                binding.linearLayout2.visibility=View.GONE
            }

        binding.vtitle.text=title

        // Every Success result adds its comments to the adapter without clearing it first, so each
        // allComments call adds more rows.
        materialViewModel.comments.observe(this){
                response ->
            handleComments(response)
        }
        if(chatOn){
            pushComment(videoId)}
        binding.button3.setOnClickListener(){
            if(isFullScreen){
            }
        }

        initUI()
        initPlayer(vId)

        // GlobalScope is not tied to this activity, so the network work runs off the main thread
        // and can outlive the screen.
        if(chatOn) {
            GlobalScope.launch {
                addUserToLiveSession()
            }
        }
    }
    /**
     * Does a read-modify-write of the video document. The document must already hold liveUidsAll
     * and currentLiveUids as lists. The uid is added only when absent, so repeated entries leave
     * the lists unchanged. Example: liveUidsAll ["a"] and currentLiveUids [] become ["a","b"] and
     * ["b"] for user "b".
     */
    private suspend fun addUserToLiveSession() {
        try {
            val apiConstants = ApiConstants3()
            val client = Client(this)
                .setProject(apiConstants.PROJECT_ID) // Your Appwrite project ID
                .setEndpoint(apiConstants.ENDPOINT) // Your Appwrite endpoint
            val u= UserSharedDataPreferenceHelper(this).getUser()

            val databases = Databases(client)
            Log.d("krux2000",videoId)
            val videoDocument = databases.getDocument(
                apiConstants.DATABASE_ID,
                apiConstants.VID_COLLECTION_ID,
                videoId
            )

            // toMutableList copies the server list so it can be changed locally; the cast to
            // MutableList<String> is unchecked.
            val allUids = (videoDocument.data["liveUidsAll"] as List<*>).toMutableList() as MutableList<String>
            val onlyLiveUids = (videoDocument.data["currentLiveUids"] as List<*>).toMutableList() as MutableList<String>

            if (!allUids.contains(u.uid)) {
                allUids.add(u.uid)
            }
            if (!onlyLiveUids.contains(u.uid)) {
                onlyLiveUids.add(u.uid)
            }

            // Only the two list attributes are sent, so the document's other fields are left as
            // they are.
            databases.updateDocument(
                apiConstants.DATABASE_ID,
                apiConstants.VID_COLLECTION_ID,
                videoId,
                mapOf("liveUidsAll" to allUids,"currentLiveUids" to onlyLiveUids)
            )

        } catch (e: AppwriteException) {
            Log.e("LiveStreamActivity", "Error adding user to live session: ${e.message}")
        }
    }
    /**
     * Removes the uid only from currentLiveUids, so liveUidsAll keeps everyone who ever joined.
     * Because of the contains check, running this twice (back press, then onDestroy) is harmless.
     * Example: ["a","b"] becomes ["a"] for user "b".
     */
    private suspend fun removeUserFromLiveSession() {
        try {
            val apiConstants = ApiConstants3()
            val client = Client(this)
                .setProject(apiConstants.PROJECT_ID) // Your Appwrite project ID
                .setEndpoint(apiConstants.ENDPOINT) // Your Appwrite endpoint
            val u= UserSharedDataPreferenceHelper(this).getUser()

            val databases = Databases(client)

            val userId = u.uid
            val videoDocument = databases.getDocument(
                apiConstants.DATABASE_ID,
                apiConstants.VID_COLLECTION_ID,
                videoId
            )

            val onlyLiveUids = (videoDocument.data["currentLiveUids"] as List<*>).toMutableList() as MutableList<String>
            if (onlyLiveUids.contains(userId)) {
                onlyLiveUids.remove(userId)
            }

            databases.updateDocument(
                apiConstants.DATABASE_ID,
                apiConstants.VID_COLLECTION_ID,
                videoId,
                mapOf("currentLiveUids" to onlyLiveUids)
            )

        } catch (e: AppwriteException) {
            Log.e("LiveStreamActivity", "Error removing user from live session: ${e.message}")
        }
    }

    fun saveComment(v:View){
        val u: UserPreData =UserSharedDataPreferenceHelper(this).getUser()
        // The comment is built from the typed text, the stored user's name, uid and image, and
        // this screen's videoId.
        val comment=CommentData(this.binding.commentessage.text.toString(),u.name,u.uid, this.videoId,
                "", u.img, false, "")

        materialViewModel.saveComment(comment)
        // The row is added locally right away instead of waiting for the server, then the list
        // scrolls to its last index, itemCount-1.
        this.adapter.add(CommentItem1(comment))
        this.binding.recComment.scrollToPosition(adapter.itemCount-1)
        binding.commentessage.setText("")
        // Hiding the keyboard needs the focused view's window token; if nothing has focus, nothing
        // happens.
        this.currentFocus?.let { view ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }



    }
    fun fetchComments(){
        materialViewModel.allComments(videoId )

    }
    /**
     * Loading is ignored, and Error only logs its message.
     */
    private fun handleComments(response: Resource<List<CommentData>>) {
        when (response) {
            is Resource.Success -> {

                val lstCmnt: MutableList<CommentData> = ArrayList()
                response.data?.let { lstCmnt.addAll(it) }
                for(comment in lstCmnt){
                    // Inserting each comment at index 0 reverses the received order and places it
                    // ahead of the existing rows: [c1,c2,c3] ends up as [c3,c2,c1].
                    adapter.add(0,CommentItem1(comment))
                }
                binding.recComment.layoutManager= LinearLayoutManager(this)
                binding.recComment.adapter=adapter
                // The itemCount check avoids scrolling to position -1 when there are no comments.
                if(chatOn && adapter.itemCount !=0)
                binding.recComment.smoothScrollToPosition(adapter.itemCount - 1)

            }
            is Resource.Error -> {

                response.message?.let { message ->
                    Log.d("error", message)
                }
            }
            is Resource.Loading -> {

            }
        }
    }

    /**
     * super is not called. In full screen this only closes the realtime subscription and the
     * screen stays open; otherwise it launches live-session removal when chat is on and then
     * finishes.
     */
    override fun onBackPressed() {

        if (isFullScreen) {
            if(chatOn)
            unsubscribe.close()

        } else {
            if(chatOn) {
                GlobalScope.launch {
                    removeUserFromLiveSession()
                }
            }

            finish()
        }
    }



    fun pushComment(vid:String){
        val apiConstants= ApiConstants3()
        val client: Client = Client(this)
            .setProject(apiConstants.PROJECT_ID) // Your Appwrite project ID
            .setEndpoint(apiConstants.ENDPOINT)

        val realtime = Realtime(client)

        try{
            // The channel covers document events for the whole comments collection, not just this
            // video. The callback object receives the constants and this activity. A failure to
            // subscribe is shown as a toast.
            unsubscribe = realtime.subscribe(
                "databases."+apiConstants.DATABASE_ID+".collections."+apiConstants.COMMENTS_COL_ID+".documents",
                callback = YoutubePlayerScreenPushCommentClosure(apiConstants, this))
            }
        catch(e:Exception){
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Destroys the player view, closes the subscription if one was made, and runs removal again
     * when chat is on.
     */
    override fun onDestroy() {
        super.onDestroy()
        youtubePlayerView.destroy()
        if (this::unsubscribe.isInitialized) unsubscribe.close()
        if(chatOn) {
            GlobalScope.launch {
                removeUserFromLiveSession()
            }
        }

    }
    /**
     * Pause and resume are passed on to the player view so it follows the activity lifecycle.
     */
    protected override fun onPause() {
        youtubePlayerView.onPause()
        super.onPause()
    }

    override fun onResume() {

        youtubePlayerView.onResume()
        super.onResume()
    }
    override fun onStop() {
        // Page loading is stopped before super.onStop.
        youtubePlayerView.stopLoading()


        super.onStop()
    }

    private fun initUI() {
        linearLayout            = findViewById(R.id.linearLayout)
        youtube_player_loadingOverView = findViewById(R.id.youtube_player_loadingOverView)
        youtubePlayerView         = findViewById(R.id.youtube_player_view)

        // The overlay covers the player while the page loads and takes taps, showing a toast
        // instead.
        youtube_player_loadingOverView.setOnClickListener {
            Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show()
        }

        // When the page reports it has loaded, the overlay is hidden 2000 ms later. Handler() with
        // no argument posts to the current thread's looper.
        youtubePlayerView.setPageLoadFinishedListener(object: OkCallback{
            override fun onOk() {
                val handler = Handler()
                handler.postDelayed({
                    youtube_player_loadingOverView.visibility = View.GONE
                }, 2000)

            }

        })
    }
    private fun initPlayer(vId: String) {
        // Passes the activity to the player view, then clears the cache, including disk files
        // because of true, and the history before loading.
        youtubePlayerView.setInstanceOfActivity(this)
        youtubePlayerView.clearCache(true)
        youtubePlayerView.clearHistory()

        // The player loads the YouTube embed path with vId appended.
        val vUrl = "https://www.youtube.com/embed/$vId"
        youtubePlayerView.loadUrl(vUrl)
    }
    /**
     * Android calls this only when the activity handles orientation changes itself instead of
     * being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortrait()
        }
    }
    private fun setPortrait() {
        youtubePlayerView.hideFullScreen()

        // The portrait player height comes from a dimension resource and is applied to the
        // player's container.
        val height = resources.getDimensionPixelSize(R.dimen.potrairtsize)


        linearLayout.layoutParams.height = height
        linearLayout.requestLayout()
        // supportActionBar can be null; the exception from !! is caught and ignored, so a screen
        // without an action bar keeps working.
        try { supportActionBar!!.show() } catch (e: Exception) {}


        // UNSPECIFIED lets the system choose the orientation again.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private fun setLandscape() {

    }

}
