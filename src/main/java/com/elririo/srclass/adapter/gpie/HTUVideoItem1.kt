/*
 * Shows one video row with a thumbnail and a title, and opens the YTplayer2 player when the row is
 * tapped. The data.link value is used as the YouTube video id both for the thumbnail address and
 * for the vId extra, while data.id goes out as videoId.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.model.HTUVideoData
import com.elririo.srclass.screens.player.YTplayer2
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class HTUVideoItem1(val data:HTUVideoData) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.row_video2

    override fun bind(holder: GroupieViewHolder, position: Int) {

        val vidImg=holder.itemView.findViewById<ImageView>(R.id.vid_image)
        val vidTitle=holder.itemView.findViewById<TextView>(R.id.vid_title)
        val lock=holder.itemView.findViewById<ImageView>(R.id.lock2)


        vidTitle.text=data.title

        val img="https://img.youtube.com/vi/${data.link}/hqdefault.jpg"
        Glide.with(holder.itemView.context)
            .load(img)
            .centerCrop()
            .into(vidImg)

        // The lock icon in row_video2 is always hidden for these rows.
        lock.visibility= View.GONE

        val itemClickListener = { view: View ->
            val intent = Intent(view.context, YTplayer2::class.java)
            intent.putExtra("title", data.title)
            intent.putExtra("vId", data.link)
            intent.putExtra("videoId", data.id)
            view.context.startActivity(intent)
        }

        holder.itemView.setOnClickListener(itemClickListener)
    }
}
