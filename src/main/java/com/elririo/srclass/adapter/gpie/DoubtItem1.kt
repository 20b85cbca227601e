/*
 * Shows one doubt in a list with the asker's name and the doubt text, and opens DoubtComment for
 * that doubt when its comment icon is tapped.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elririo.srclass.R
import com.elririo.srclass.model.DoubtData
import com.elririo.srclass.screens.doubt.DoubtComment
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class DoubtItem1(val data:DoubtData):Item<GroupieViewHolder>() {

    override fun bind(
        holder: GroupieViewHolder,
        position: Int
    ) {
        val uName=holder.itemView.findViewById<TextView>(R.id.userName)
        val doubt=holder.itemView.findViewById<TextView>(R.id.doubt_description)
        val comment=holder.itemView.findViewById<ImageView>(R.id.comment)
        uName.text=data.uName
        doubt.text=data.doubt

        // For a deleted doubt the name is replaced by a red "deleted by admin" label, while the
        // doubt text set above stays visible.
        if (data.isDeleted){
            uName.text="deleted by admin"
            uName.setTextColor(Color.RED)
        } else {
            uName.setTextColor(Color.BLACK)
        }

        val itemClickListener = { view: View ->
            val intent = Intent(view.context, DoubtComment::class.java)

            intent.putExtra("doubtId", data.id)
            intent.putExtra("userUid", data.uid)

            view.context.startActivity(intent)
        }
        // Only the comment icon is clickable, and the listener passes the doubt's id and its
        // author's uid as doubtId and userUid.
        comment.setOnClickListener(itemClickListener)

    }

    override fun getLayout(): Int = R.layout.row_all_doubt


}
