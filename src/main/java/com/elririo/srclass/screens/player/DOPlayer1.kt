/*
 * Plays one video with ExoPlayer in a window kept on and shut out of screenshots, shows and posts
 * comments for it, and lets the user queue it for offline download. onCreate reads the intent
 * extras, routes MaterialViewModel comment results into handleComments, builds the player, and
 * checks the app's download index so the download button reflects any earlier download. Pressing
 * the button runs requestPermissionsAndDownload, which checks or asks for storage or media permission and
 * then calls downloadMedia to hand a request to MyDownloadService. Full-screen state lives in
 * isFullScreen and changes through the button, rotation and the back key, each going through
 * goToFullScreen or returnToNormalScreen.
 */
package com.elririo.srclass.screens.player

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.elririo.srclass.Application
import com.elririo.srclass.R
import com.elririo.srclass.adapter.gpie.CommentItem1
import com.elririo.srclass.databinding.ActivityDoplayer1Binding
import com.elririo.srclass.model.CommentData
import com.elririo.srclass.provider.SMViewModelProviderFactory
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.player.download.MyDownloadService
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.MaterialViewModel
import com.xwray.groupie.GroupieAdapter

import java.io.IOException

import org.json.JSONObject

class DOPlayer1 : AppCompatActivity() {
    /**
     * Set by goToFullScreen and cleared by returnToNormalScreen; onBackPressed reads it to choose
     * between leaving full screen and closing the activity.
     */
    var isFullScreen = false
    /**
     * Key for loading and saving comments, the download id, and the value compared with the "id"
     * stored in each download's JSON data.
     */
    var videoId = ""
    lateinit var binding: ActivityDoplayer1Binding
    /**
     * Media URI given to MediaItem.fromUri and later passed to downloadMedia as the download link.
     */
    var vId = ""
    lateinit var player: ExoPlayer
    var vtitle = ""
    /**
     * The comment RecyclerView's list from onCreate on: handleComments fills it and saveComment
     * appends to it.
     */
    var adapter = GroupieAdapter()
    lateinit var materialViewModel: MaterialViewModel
    /** Relabels the download button whenever a download changes state. */
    private val downloadListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            isDownloaded(videoId)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoplayer1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, and
        // KEEP_SCREEN_ON stops the display sleeping while this screen is open.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        adapter = GroupieAdapter()
        binding.recComment.adapter = adapter
        binding.recComment.layoutManager = LinearLayoutManager(this)

        // getStringExtra gives null for a missing extra, and Kotlin's toString turns that into the
        // text "null" instead of failing.
        vId = intent.getStringExtra("vId").toString()
        videoId = intent.getStringExtra("videoId").toString()
        vtitle = intent.getStringExtra("title").toString()
        binding.vtitle.text = vtitle


        val repository = SMRepository(this)
        val viewModelProviderFactory =
            SMViewModelProviderFactory(application, repository)
        materialViewModel =
            ViewModelProvider(this, viewModelProviderFactory).get(MaterialViewModel::class.java)
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is started.
        materialViewModel.comments.observe(this) {
            handleComments(it)
        }
        // Results come back through the comments observer above, not as a return value.
        fetchComments()



        // The player holds one media item built from vId and reads it through the download cache
        // (read-only): a downloaded video plays from there, offline too. onPause pauses it and
        // onDestroy releases it.
        val downloadCache = (applicationContext as Application).appContainer.downloadCache
        player = ExoPlayer.Builder(this).setMediaSourceFactory(DefaultMediaSourceFactory(CacheDataSource.Factory()
            .setCache(downloadCache).setUpstreamDataSourceFactory(DefaultDataSource.Factory(this))
            .setCacheWriteDataSinkFactory(null))).build()
        binding.playerView.player = player
        val mediaItem = MediaItem.fromUri(vId)
        player.addMediaItem(mediaItem)
        player.prepare()
        player.play()

        // Raises the full-screen button above its siblings, the player view among them, so it
        // stays clickable over the video.
        binding.fullScreenButton.bringToFront()


        binding.fullScreenButton.setOnClickListener {
            goToFullScreen()
        }

        binding.backButton.setOnClickListener {
            finish()
        }


        // isDownloaded sets the label "Watch Offline" once a download has completed, and that label
        // plays the download; any other label starts the permission and download path.
        binding.button3.setOnClickListener {
            if (binding.button3.text != "Watch Offline") {
                requestPermissionsAndDownload(vtitle,videoId,vId)
            } else {
                playVideo(videoId)
            }
        }

        // Runs after the listener is set, so the button label reflects any stored download for
        // this videoId from the start, and again on each change of a download.
        isDownloaded(videoId)
        (applicationContext as Application).appContainer.downloadManager.addListener(downloadListener)

        binding.fullScreenButton.bringToFront()
    }

    /**
     * Walks every entry in the application's download index, decodes each request's data as UTF-8
     * JSON in the shape downloadMedia writes, and compares its "id" with videoId. On a match, a
     * completed download sets the label to "Watch Offline" and an active one sets it to the
     * percent done, for example 42.5 shows as "42.5". Other states leave the label as it is, and
     * an entry without "id" makes getString throw.
     */
    private fun isDownloaded(videoId:String) {
        val downloadManager = (applicationContext as Application).appContainer.downloadManager
        val downloadIndex = downloadManager.downloadIndex
        val cursor = downloadIndex.getDownloads()
        if (cursor.moveToFirst()) {
            do {
                val download: Download = cursor.download
                val extras = Util.fromUtf8Bytes(download.request.data)
                val jsonObject = JSONObject(extras)
                if (videoId == jsonObject.getString("id")) {
                    if (download.state == Download.STATE_COMPLETED) {
                        binding.button3.text = "Watch Offline"
                    } else if (download.state == Download.STATE_DOWNLOADING) {
                        binding.button3.text = download.percentDownloaded.toString()
                    }
                }


            } while (cursor.moveToNext())
        }
        cursor.close()
    }


    /**
     * Landscape enters full screen and portrait leaves it; other orientation values change
     * nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Handle orientation changes here
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape orientation
            isFullScreen = true
            goToFullScreen()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait orientation
            isFullScreen = false
            returnToNormalScreen()
        }

    }

    /**
     * Hides the toolbar, both linear layouts and the comment list, locks landscape, and sizes the
     * player container and the player view to full width with wrap-content height. linearLayout3
     * ends up GONE because the later assignment wins.
     */
    fun goToFullScreen() {
        isFullScreen = true
        binding.linearLayout3.visibility = View.VISIBLE
        binding.toolbar6.visibility = View.GONE
        binding.linearLayout2.visibility = View.GONE
        binding.recComment.visibility = View.GONE
        binding.linearLayout3.visibility = View.GONE
        // Changing the orientation can trigger onConfigurationChanged, which calls this method
        // again; the second pass reapplies the same state.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )


        binding.relativeLayout.layoutParams = layoutParams
        binding.playerView.layoutParams = layoutParams



    }

    /**
     * The first back press in full screen only restores the normal layout; a press in normal mode
     * closes the activity.
     */
    override fun onBackPressed() {
        if (isFullScreen) {
            returnToNormalScreen()
        } else {
            finish()
        }
    }

    /**
     * Restores the toolbar, both linear layouts and the comment list, puts the player container back
     * with fixed margins and the player view at its portrait height, and locks portrait.
     */
    fun returnToNormalScreen() {
        isFullScreen = false
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels, not dp: at density 2.0 the 200 top margin shows as 100dp.
        layoutParams.setMargins(50, 200, 0, 0)
        binding.relativeLayout.layoutParams = layoutParams
        binding.playerView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.potrairtsize))
        binding.recComment.visibility = View.VISIBLE
        binding.linearLayout3.visibility = View.VISIBLE
        binding.toolbar6.visibility = View.VISIBLE
        binding.linearLayout2.visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }




    /**
     * Builds a CommentData from the typed text and the stored user's name, uid and image, and
     * sends it to the view model. It also appends the comment to the local list right away without
     * waiting for a reply, then clears the input box and hides the keyboard.
     */
    fun saveComment(v: View) {
        var shareDataPreferenceHelper = UserSharedDataPreferenceHelper(this)
        var user = shareDataPreferenceHelper.getUser()

        var comment = CommentData(
            binding.commentessage.text.toString(),
            user.name,
            user.uid,
            videoId,
            "",
            user.img,
            false,
            ""
        )
        materialViewModel.saveComment(comment)
        // add notifies the list of the new item at the last index: with 5 items it is position 4,
        // and the list scrolls there.
        adapter.add(CommentItem1(comment))
        binding.recComment.scrollToPosition(adapter.itemCount - 1)

        binding.commentessage.setText("")
        // Hiding the keyboard needs the focused view's window token; with nothing focused the
        // keyboard is left alone.
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }


    }

    fun fetchComments() {
        materialViewModel.allComments(videoId)
    }


    /** Plays the download of this video (its request names the media), from the download cache. */
    fun playVideo(videoId: String) {
        val download = (applicationContext as Application).appContainer.downloadManager.downloadIndex.getDownload(videoId) ?: return
        player.setMediaItem(download.request.toMediaItem())
        player.prepare()
        player.play()
    }

    /**
     * DownloadHelper.prepare resolves the media before a request can be built, and the outcome
     * arrives in one of the two callbacks below.
     */
    private fun downloadMedia(title: String, id: String, link: String) {
        val downloadHelper =
            DownloadHelper.forMediaItem(this, MediaItem.fromUri(Uri.parse(link)))
        downloadHelper.prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                // put returns the same JSONObject, so run yields the filled object; isDownloaded
                // later reads its "id".
                val jsonObject = JSONObject().run {
                    put("title", title)
                    put("id", id)
                    put("link", link)

                }
                // id becomes the download's id, and the JSON bytes ride along as the request's
                // custom data.
                val downloadRequest =
                    helper.getDownloadRequest(id, Util.getUtf8Bytes(jsonObject.toString()))

                applicationContext?.let {
                    // The final true asks DownloadService to start MyDownloadService in the
                    // foreground.
                    DownloadService.sendAddDownload(
                        it,
                        MyDownloadService::class.java,
                        downloadRequest,
                        true
                    )
                }


            }

            // A preparation failure only logs the stack trace and shows its message; nothing is
            // queued.
            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                e.printStackTrace()
                Toast.makeText(this@DOPlayer1.applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }


    /**
     * Asks for READ_MEDIA_VIDEO on API 33 and above and for WRITE_EXTERNAL_STORAGE below that,
     * keeping only the permissions not yet granted. With none missing, it calls downloadMedia at
     * once. Otherwise Dexter requests them, and downloadMedia runs only if the report says all
     * were granted.
     */
    fun requestPermissionsAndDownload(title: String, id: String, link: String) {
        val storagePermissions = mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mediaPermissions = mutableListOf<String>(
            Manifest.permission.READ_MEDIA_VIDEO
        )

        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mediaPermissions else storagePermissions
        val missingPermissions = requiredPermissions.filter { permission ->
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
        }
        Log.d("00kr", Build.VERSION.SDK_INT.toString())
        Log.d("00kr", "28")


        if (missingPermissions.isNotEmpty()) {
            Dexter.withContext(this)
                .withPermissions(missingPermissions)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        Log.d("k998","hb00")
                        Log.d("00kr", (report==null).toString())
                        if (report != null && report.areAllPermissionsGranted()) {
                            Log.d("k998","hb")
                            downloadMedia(title, id, link)
                        } else {
                            // Handle the case where all permissions are not granted
                            Log.d("00kr", "101")
                            Log.d("00kr", "$report")
                            Log.d("00kr", "1")
                            Log.d("00kr", "${Build.VERSION.SDK_INT}")
                            Toast.makeText(
                                this@DOPlayer1,
                                "Permissions are required to download media.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // The OK button resumes the pending request and Cancel cancels it; with a null
                    // token neither button does anything.
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        Log.d("k998","2")
                        // Handle the case where rationale should be shown
                        AlertDialog.Builder(this@DOPlayer1)
                            .setTitle("Permission Required")
                            .setMessage("Permissions are required to download media.")
                            .setPositiveButton("OK") { _, _ ->
                                token?.continuePermissionRequest()
                            }
                            .setNegativeButton("Cancel") { dialog, _ ->
                                dialog.dismiss()
                                token?.cancelPermissionRequest()
                            }
                            .show()
                    }
                })
                .check()
        } else {
            // All permissions are already granted
            downloadMedia(title, id, link)
        }
    }

    /**
     * On success every comment is inserted at index 0, so the list shows in reverse order: [a, b,
     * c] appears as c, b, a. Each success adds to the items already there. data is asserted
     * non-null on success, errors are only logged, and other states are ignored.
     */
    private fun handleComments(response: Resource<List<CommentData>>) {
        when (response) {
            is Resource.Success -> {
                response.data!!.forEach {
                    adapter.add(0,CommentItem1(it))
                }
                binding.recComment.layoutManager = LinearLayoutManager(this)
                binding.recComment.adapter = adapter

            }
            is Resource.Error -> {

                response.message?.let {
                    Log.d("error", it.toString())

                }
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        (applicationContext as Application).appContainer.downloadManager.removeListener(downloadListener)
        player.release()
        super.onDestroy()
    }

    /**
     * Playback is paused each time the activity leaves the foreground.
     */
    override fun onPause() {
        player.pause()
        super.onPause()
    }


}
