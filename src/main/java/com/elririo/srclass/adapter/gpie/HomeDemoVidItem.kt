/*
 * Shows one video as a list row with a title and a thumbnail, and opens a player when a demo video
 * is tapped. The thumbnail comes from the banner or is derived from the video link. The same link
 * decides which player screen receives the video.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.YoutubePlayerScreen
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.screens.player.DOPlayer1
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class HomeDemoVidItem(val data:VideoData):Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val imageView = viewHolder.itemView.findViewById<ImageView>(R.id.demo_Vid_Image)
        viewHolder.itemView.findViewById<TextView>(R.id.demo_vid_Txtv).text = data.title

        // The link doubles as a YouTube video id here, so the fallback thumbnail is that video's
        // hqdefault image.
        val vId = data.link
        val placeholderImage= "https://img.youtube.com/vi/${vId}/hqdefault.jpg"
        // Banners of five characters or fewer count as absent, so a banner "abc" (length 3) falls
        // back to the YouTube thumbnail.
        val imageSrc = if(data.banner.length > 5){
            data.banner
        }else{
            placeholderImage
        }

        Glide.with(viewHolder.itemView.context).load(imageSrc).centerCrop().into(imageView)

        viewHolder.itemView.setOnClickListener {
            // Tapping a video that is not a demo does nothing.
            if(data.isDemo) {
               // Full https links play in DOPlayer1. Anything else is treated as a YouTube id and
               // goes to YoutubePlayerScreen. Both get the same three extras.
               if(data.link.startsWith("https://")){
                   val intent = Intent(it.context, DOPlayer1::class.java)
                   intent.putExtra("title",data.title)
                   intent.putExtra("vId",data.link)
                   intent.putExtra("videoId",data.id)
                   it.context.startActivity(intent)
               }else {
                   val intent = Intent(it.context, YoutubePlayerScreen::class.java)
                   intent.putExtra("title", data.title)
                   intent.putExtra("vId", data.link)
                   intent.putExtra("videoId", data.id)
                   it.context.startActivity(intent)
               }
            }
        }
    }


    override fun getLayout():Int{
        return R.layout.row_demo_video
    }
}
