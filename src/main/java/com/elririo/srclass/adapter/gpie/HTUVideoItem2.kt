/*
 * Shows one video as a card with its title and a YouTube thumbnail, and opens YTplayer2 when
 * tapped. The data.link value serves as the video id for both the thumbnail URL and the vId extra.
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

class HTUVideoItem2(val data:HTUVideoData): Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.row_course5

    override fun bind(holder: GroupieViewHolder, position: Int) {

        val imageView=holder.itemView.findViewById<ImageView>(R.id.imageView)
        val textViewTitle=holder.itemView.findViewById<TextView>(R.id.textViewTitle)


        textViewTitle.text=data.title

        // The high-quality default thumbnail for the video id is loaded and centre-cropped so it
        // fills the card image without distortion.
        val img="https://img.youtube.com/vi/${data.link}/hqdefault.jpg"
        Glide.with(holder.itemView.context)
            .load(img)
            .centerCrop()
            .into(imageView)

        // The player receives the title, the link as vId and the record's id as videoId.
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
