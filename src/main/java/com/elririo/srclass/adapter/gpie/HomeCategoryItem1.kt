/*
 * Shows one home-screen category tile with a label, a background drawable and an icon, all passed
 * in as resource ids. Taps go to the caller's callback, so the tile starts no screen itself.
 */
package com.elririo.srclass.adapter.gpie

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elririo.srclass.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class HomeCategoryItem1(val title:String, var bg:Int, val icon:Int, val priority: Int = 3, val itemClickListener : () -> Unit) : Item<GroupieViewHolder>() {


    override fun bind(
        holder: GroupieViewHolder,
        position: Int
    ) {

        val catBg=holder.itemView.findViewById<LinearLayout>(R.id.catContd)
        val catIcon=holder.itemView.findViewById<ImageView>(R.id.catIcon)
        val catTxt=holder.itemView.findViewById<TextView>(R.id.catTxt)


        catTxt.text=title
        catBg.setBackgroundResource(bg)
        catIcon.setImageResource(icon)

        // Each bind replaces the click listener, so a recycled view only calls this item's
        // callback.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke()
        }
    }

    override fun getLayout(): Int = R.layout.row_cat_home1

    
}
