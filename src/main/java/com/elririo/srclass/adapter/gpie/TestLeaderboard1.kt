/*
 * Binds one leaderboard row with the user name, rank position, score against the test's maximum
 * marks, and a profile image loaded through Glide.
 */
package com.elririo.srclass.adapter.gpie

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.model.TestLeaderboardData
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TestLeaderboard1(val data: TestLeaderboardData,

                       val maxMarks:String

) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.row_leaderboard1

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {


        val name: TextView = viewHolder.itemView.findViewById(R.id.name)
        val rank: TextView =viewHolder.itemView.findViewById(R.id.rank)
        val marks: TextView = viewHolder.itemView.findViewById(R.id.marks)
        val profile: ImageView = viewHolder.itemView.findViewById(R.id.profile)


        name.text=data.userName
        rank.text=data.position.toString()
        // score is joined as text with maxMarks, so a score of 45 with maxMarks 100 shows as
        // 45/100.
        marks.text=data.score+"/"+maxMarks
        // No error drawable is set here, unlike the course row, so a failed load gets no fallback
        // image.
        Glide.with(viewHolder.itemView.context)
            .load(data.userImage) // Load the image URL
            .centerCrop() // Apply center crop transformation
            .into(profile) // Set the loaded image to the ImageView

        viewHolder.itemView.setOnClickListener {

        }
    }

}
