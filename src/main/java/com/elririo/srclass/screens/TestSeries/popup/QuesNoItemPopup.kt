package com.elririo.srclass.screens.TestSeries.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.elririo.srclass.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * this class is used to represent a question number item in the recycler view of the
 * question popup window
 * @param ques_no: The question number
 * @param color: The color of the question number, indicating its status (e.g., "Green" for attempted, "Red" for not visited, etc.)
 * @param onClickHandler: A function to handle click events on the question number
 */
class QuesNoItemPopup(
    val ques_no: Int,
    val color: String,
    val onClickHandler: (Int) -> Unit
) : Item<GroupieViewHolder>() {

    /**
     * this method binds the question number item to the viewholder
     * @param viewHolder: The viewholder to bind the question number item to
     * @param position: The position of the item in the adapter
     */
    @SuppressLint("SuspiciousIndentation")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        Log.d("colool", color)

        viewHolder.itemView.findViewById<CardView>(R.id.cardQ).apply {

            if (color == "Green") {
                setBackgroundColor(Color.parseColor("#BDECDE"))
                viewHolder.itemView.findViewById<TextView>(R.id.quesNo)
                    .setTextColor(Color.parseColor("#1FAA59"))
            } else if (color == "Red") {
                setBackgroundColor(Color.parseColor("#E6B1AD"))
                viewHolder.itemView.findViewById<TextView>(R.id.quesNo)
                    .setTextColor(Color.parseColor("#FF6263"))
            } else if (color == "Yellow") {
                setBackgroundColor(Color.parseColor("#F4F1D1"))
                viewHolder.itemView.findViewById<TextView>(R.id.quesNo)
                    .setTextColor(Color.parseColor("#E8BD0D"))
            } else if (color == "Blank") {

                setBackgroundColor(Color.parseColor("#ffffff"))
                viewHolder.itemView.findViewById<TextView>(R.id.quesNo)
                    .setTextColor(Color.parseColor("#000000"))
            } else {
                setBackgroundColor(Color.parseColor("#000000"))
            }
        }

        viewHolder.itemView.findViewById<TextView>(R.id.quesNo).text =
            (ques_no + 1).toString()
        viewHolder.itemView.setOnClickListener {
            onClickHandler(ques_no)
        }

    }

    override fun getLayout(): Int {
        return R.layout.row_ques_no
    }
}
