/*
 * Renders one comment as one line of text: the commenter's name in bold, then the comment in grey.
 * Beside it, Glide loads the profile picture and falls back to a local drawable.
 */
package com.elririo.srclass.adapter.gpie

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.model.CommentData
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class CommentItem1(val comment: CommentData):Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val profileView = viewHolder.itemView.findViewById<ImageView>(R.id.profile)
        val commentView = viewHolder.itemView.findViewById<TextView>(R.id.comment)
        val name = comment.commenterName
        val content = comment.commentContent

        val spannableString = SpannableString("$name $content")
        val startIndex = 0
        // With name "Ann" and content "hi", the text is "Ann hi". Bold covers indices 0 to 3 and
        // grey covers 4 to 6. An empty name gives an empty bold span, and the grey starts at 1.
        val endIndex = name.length
        val boldSpan = StyleSpan(Typeface.BOLD)
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge from taking on the span.
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Show the text after the name in grey
        val remainingTextStartIndex = endIndex + 1 // +1 to skip the space after the name
        val remainingTextEndIndex = spannableString.length
        val startSpan = ForegroundColorSpan(Color.GRAY)
        spannableString.setSpan(startSpan, remainingTextStartIndex, remainingTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the SpannableString to the TextView
        commentView.text = spannableString
        // If the picture URL fails to load, the user4 drawable is shown instead. centerCrop fills
        // the view and crops the overflow.
        Glide.with(viewHolder.itemView.context).load(comment.pic)
            .error(R.drawable.user4)
            .centerCrop().into(profileView)

    }

    /**
     * bind needs R.id.profile and R.id.comment in this layout.
     */
    override fun getLayout(): Int {
        return R.layout.row_comment
    }

}
