/*
 * Countdown for a test that ticks once a second, writes the remaining time to the viewer's timer
 * text and scores the test when time runs out.
 */
package com.elririo.srclass.screens.TestSeries

import android.os.CountDownTimer

class TestCountDownTimer(timer: Long,
                  private val viewer: TestSeriesViewer2):CountDownTimer(timer, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Example: 125000 ms left gives 2 minutes and 5 seconds, shown as 02:05; minutes are not
        // wrapped, so a full hour shows as 60:00.
        viewer.curTimeSecond = ((millisUntilFinished/1000).toInt() % 60)
        viewer.curTimeMinute = (millisUntilFinished/(1000*60)).toInt();
        viewer.timerTxtv.text = String.format("%02d:%02d", viewer.curTimeMinute, viewer.curTimeSecond)
    }

    override fun onFinish() {
        viewer.calculateScore();
    }
}
