/*
 * Turns horizontal flings on a view into "left" or "right" callbacks. The view's touch events go
 * to a GestureDetector, which reports flings to the inner GestureListener. That listener filters
 * out flings that are too short, too slow or mostly vertical, then calls onSwipe with the
 * direction.
 */
package com.elririo.srclass.screens.TestSeries.touchListenor

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class OnSwipeTouchListener(context: Context, private val onSwipe: (String) -> Unit) : View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())



    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100
        /**
         * Returning true claims the gesture at the first touch, so the detector keeps getting the
         * following events and can report a fling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // a mostly horizontal, fast enough fling: finger to the left is "left", to the right is "right"
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            // Each test is strict: diffX 150, diffY 40, velocityX 500 gives "right", while diffX
            // -100 fails the 100 distance threshold.
            if (Math.abs(diffX) <= Math.abs(e2.y - e1.y) || Math.abs(diffX) <= SWIPE_THRESHOLD
                || Math.abs(velocityX) <= SWIPE_VELOCITY_THRESHOLD) return false
            onSwipe(if (diffX > 0) "right" else "left")
            return true
        }


    }
}
