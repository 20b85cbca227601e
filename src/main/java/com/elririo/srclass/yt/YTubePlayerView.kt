/*
 * The web player of the YouTube screens: a WebView that runs the embed page (JavaScript on), tells a
 * listener when the page has finished loading, and shows the page's own full-screen video over the
 * whole window of the activity it is given until hideFullScreen (or the page) ends it.
 */
package com.elririo.srclass.yt

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.elririo.srclass.callback.OkCallback

class YTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var activity: Activity? = null
    private var pageLoadFinishedListener: OkCallback? = null
    private var fullScreenView: View? = null
    private var fullScreenCallback: WebChromeClient.CustomViewCallback? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                pageLoadFinishedListener?.onOk()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                val window = activity?.window?.decorView as? FrameLayout
                if (window == null) {
                    callback.onCustomViewHidden()
                    return
                }
                fullScreenView = view
                fullScreenCallback = callback
                window.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }

            override fun onHideCustomView() {
                hideFullScreen()
            }
        }
    }

    fun setInstanceOfActivity(activity: Activity) {
        this.activity = activity
    }

    fun setPageLoadFinishedListener(listener: OkCallback) {
        pageLoadFinishedListener = listener
    }

    /** Ends the page's full-screen video, if one is shown. */
    fun hideFullScreen() {
        val view = fullScreenView ?: return
        fullScreenView = null
        (activity?.window?.decorView as? FrameLayout)?.removeView(view)
        fullScreenCallback?.onCustomViewHidden()
        fullScreenCallback = null
    }
}
