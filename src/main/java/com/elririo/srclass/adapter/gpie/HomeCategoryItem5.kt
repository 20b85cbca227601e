/*
 * Shows a category title and drawable icon in a row_cat_home6 list row, and passes every tap on
 * the whole row to the supplied callback.
 */
package com.elririo.srclass.adapter.gpie

import android.widget.ImageView
import android.widget.TextView
import com.elririo.srclass.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class HomeCategoryItem5(val title:String, val icon:Int, val priority:Int = 3,val itemClickListener: () -> Unit): Item<GroupieViewHolder>(){
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val imageView = viewHolder.itemView.findViewById<ImageView>(R.id.catIcon)
        viewHolder.itemView.findViewById<TextView>(R.id.catTxt).text = title
        imageView.setImageResource(icon)
        // The listener is set again on every bind, so a recycled row always calls this item's
        // callback.
        viewHolder.itemView.setOnClickListener {
            itemClickListener()
        }
    }

    override fun getLayout(): Int {
         return R.layout.row_cat_home6
    }

}
