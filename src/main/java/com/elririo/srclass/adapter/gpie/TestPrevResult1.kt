/*
 * Binds one previous-attempt row with the test name, time taken and score. Only the analysis
 * button reacts to taps, opening TestResult for this attempt by testName, testId and testResultId.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.widget.TextView
import com.elririo.srclass.R
import com.elririo.srclass.model.TestPrevResultData
import com.elririo.srclass.screens.TestSeries.TestResult
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TestPrevResult1(val data: TestPrevResultData

) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.row_mock_test_res

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {


        val title: TextView = viewHolder.itemView.findViewById(R.id.title)
        val desc: TextView = viewHolder.itemView.findViewById(R.id.desc)
        val desc2: TextView =viewHolder.itemView.findViewById(R.id.desc2)
        val anylysisBtn: TextView = viewHolder.itemView.findViewById(R.id.anylysisBtn)

        title.text=data.testName
        // timing is converted to a whole number of seconds, then split into minutes and seconds
        // for display.
        val (minutes,seconds)=convertSecondsToMinutesAndSeconds(data.timing.toInt())
        desc.text="Time Taken : ${minutes} minute ${seconds} second"
        desc2.text="Score : ${data.score}"

        anylysisBtn.setOnClickListener{
            val intent = Intent(viewHolder.itemView.context, TestResult::class.java)
            intent.putExtra("testName",data.testName)
            intent.putExtra("testId",data.testId)
            intent.putExtra("testResultId",data.testResultId)
            intent.putExtra("solutionPdf","")
            viewHolder.itemView.context.startActivity(intent)

        }
    }
    /**
     * Uses integer division and remainder, so 125 gives (2, 5) and 59 gives (0, 59). A negative
     * total gives negative parts, so -65 gives (-1, -5).
     */
    fun convertSecondsToMinutesAndSeconds(totalSeconds: Int): Pair<Int, Int> {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return Pair(minutes, seconds)
    }

}
