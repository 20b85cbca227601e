/*
 * Binds one mock-test row showing the title, syllabus, question count and duration, plus a lock
 * driven by whether the test is a demo or the course is purchased (pd). The same access check
 * decides what a tap does: an accessible test opens TestSeriesViewer2 with its title, solution PDF
 * and id, and a locked one shows a toast and vibrates.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.elririo.srclass.R
import com.elririo.srclass.model.TestData
import com.elririo.srclass.screens.TestSeries.TestSeriesViewer2
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TestItem1(
    val data: TestData,
    val pd: Boolean = false

) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.row_mock_test

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val title: TextView = viewHolder.itemView.findViewById(R.id.title)
        val desc: TextView = viewHolder.itemView.findViewById(R.id.desc)
        val desc2: TextView =viewHolder.itemView.findViewById(R.id.desc2)
        val lock: ImageView = viewHolder.itemView.findViewById(R.id.lock)
        val layout2 = viewHolder.itemView.findViewById(R.id.layout2) as LinearLayout
        // Durations under 60 show as plain minutes, so 45 gives 45 Mins. Durations of 60 or more
        // go through formatTime, so 90 gives 1 hr 30 min.
        var dur=data.duration.toString()+" Mins"
        if (data.duration>=60){
            dur=formatTime(data.duration)
        }

        title.text=data.title
        desc2.text="Syllabus: ${data.syllabus}"
        desc.text="${data.totalQuestions} Ques | ${dur}"
        val isAcc= data.isDemo || pd
        // Both branches assign fresh FrameLayout params, so a recycled row never keeps the margin
        // from a previous bind.
        if(isAcc){
            lock.visibility=View.GONE
            layout2.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }else{
            lock.visibility=View.VISIBLE
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            // Set margins
            val leftMargin = 0 // in pixels
            val topMargin = 0 // in pixels
            // Only the locked state gets a 70 px right margin.
            val rightMargin = 70 // in pixels
            val bottomMargin = 0 // in pixels
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)

            // Apply the layout parameters to the LinearLayout
            layout2.layoutParams = layoutParams
        }
        viewHolder.itemView.setOnClickListener {
            if (isAcc)
            {
                val intent = Intent(it.context, TestSeriesViewer2::class.java)
                intent.putExtra("title",this.data.title)
                intent.putExtra("solutionPdf",data.solutionPdf)
                intent.putExtra("testId",data.id)
                it.context.startActivity(intent)
            }else{
                vibrateDevice(200,viewHolder.itemView)
            }

        }
    }

    /**
     * Shows the purchase toast, then vibrates for duration milliseconds only if the device reports
     * a vibrator.
     */
    private fun vibrateDevice(duration: Long, itemView: View) {
        Toast.makeText(itemView.context, "Please purchase the course", Toast.LENGTH_SHORT).show()
        val vibrator = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration)
        }
    }
    /**
     * Splits the minutes with integer division and remainder, so 125 gives 2 hr 5 min and 60 gives
     * 1 hr 0 min.
     */
    fun formatTime(minutes: Int): String {
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        return "$hours hr $remainingMinutes min"
    }

}
