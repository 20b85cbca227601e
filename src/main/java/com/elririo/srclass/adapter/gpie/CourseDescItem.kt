/*
 * Shows one course description line in a list row by writing data.cDesc into the row's text view;
 * the item keeps no state beyond data.
 */
package com.elririo.srclass.adapter.gpie

import android.widget.TextView
import com.elririo.srclass.R
import com.elririo.srclass.model.CourseDescData
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class CourseDescItem(val data: CourseDescData): Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val textView = viewHolder.itemView.findViewById<TextView>(R.id.coursedescTxtv)
        // Set the text for the course description
        textView.text = data.cDesc
    }


    /**
     * Groupie inflates this layout before bind, so it must contain coursedescTxtv for the text
     * assignment to succeed.
     */
    override fun getLayout(): Int {
        return R.layout.row_description
    }
}
