/*
 * A row for choosing a class. It shows a title and an icon resource and runs the given callback on
 * tap.
 */
package com.elririo.srclass.adapter.gpie

import android.widget.ImageView
import android.widget.TextView
import com.elririo.srclass.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * classIcon is a drawable resource id passed to setImageResource.
 */
class ChooseMainCategoryItem(val classTitle: String, val classIcon: Int, val classId: String, val function: ()-> Unit): Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        var title = viewHolder.itemView.findViewById<TextView>(R.id.class_title)
        title.text = classTitle
        var icon = viewHolder.itemView.findViewById<ImageView>(R.id.class_Icon)
        icon.setImageResource(classIcon)
        // The tap runs whatever the caller passed in; the row itself starts nothing.
        viewHolder.itemView.setOnClickListener{
            function.invoke()
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_choose_class
    }

}
