/*
 * Switches an activity in and out of immersive fullscreen by rewriting its decor view's system UI
 * flags and hiding or showing the extra views given to the constructor. Each call sets the flags
 * outright rather than toggling them, so repeating either method has the same effect as calling it
 * once.
 */
package com.elririo.srclass.utils

import android.app.Activity
import android.view.View

class FullscreenHelper(private val context: Activity, private vararg val views: View) {

    fun enterFullscreen(){
        val mDecorView: View = context.window.decorView

        hideSystemUi(mDecorView)

        for (view in views){
            view.visibility = View.GONE
            view.invalidate()
        }

    }

    fun exitFullscreen(){
        val mDecorView: View = context.window.decorView

        showSystemUi(mDecorView)

        for (view in views){
            view.visibility = View.VISIBLE
            view.invalidate()
        }

    }



    /**
     * In sticky immersive mode, a swipe shows the bars only briefly before they hide again.
     */
    private fun hideSystemUi(mDecorView: View) {
        mDecorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Assigning only LAYOUT_STABLE clears every hide flag, which brings both bars back.
     */
    private fun showSystemUi(mDecorView: View) {
        mDecorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}
