/*
 * Shows one comment under a doubt, with the message text and the commenter's name taken from the
 * wrapped DoubtCommentData; the row has no click handling.
 */
package com.elririo.srclass.adapter.gpie

import android.widget.TextView
import com.elririo.srclass.R
import com.elririo.srclass.model.DoubtCommentData
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class DoubtCommentItem1(val data:DoubtCommentData):Item<GroupieViewHolder>() {

    override fun bind(
        holder: GroupieViewHolder,
        position: Int
    ) {
        val comment=holder.itemView.findViewById<TextView>(R.id.message)
        val uName=holder.itemView.findViewById<TextView>(R.id.uName)
        // Both texts are overwritten on every bind, so a recycled row never shows the previous
        // comment.
        comment.text=data.comment
        uName.text=data.uName
    }

    override fun getLayout(): Int = R.layout.row_doubt_comment


}
