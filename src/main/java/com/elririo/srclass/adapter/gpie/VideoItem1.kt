/*
 * Binds one video row with its title, thumbnail, formatted creation date, and a lock shown unless
 * the video is a demo or the course is purchased (pd). Tapping an accessible row opens DOPlayer1
 * for https links and YoutubePlayerScreen otherwise, with the same extras in both cases. Tapping a
 * locked row shows a purchase toast and vibrates.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.YoutubePlayerScreen
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.screens.player.DOPlayer1
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.text.SimpleDateFormat
import java.util.Locale

class VideoItem1(val data:VideoData,
                 val pd:Boolean,) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.row_video2

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val image: ImageView = viewHolder.itemView.findViewById(R.id.vid_image)
        val title: TextView = viewHolder.itemView.findViewById(R.id.vid_title)
        val lock: ImageView = viewHolder.itemView.findViewById(R.id.lock2)

        val vidDate: TextView = viewHolder.itemView.findViewById(R.id.vid_date)

        title.text=data.title
        // By default the link is used as a YouTube video id to build its thumbnail URL. A banner
        // longer than 5 characters replaces it, so blank or very short banners fall back to the
        // thumbnail.
        var imgPos="https://img.youtube.com/vi/"+data.link+"/hqdefault.jpg"
        if (data.banner.length > 5) {
            imgPos=data.banner
        }
        formatDateString(data.createdAt,vidDate)

        Glide.with(viewHolder.itemView.context).load(imgPos).centerCrop().into(image)

        // Visibility is set in both branches because the row view is reused across binds.
        if (data.isDemo || pd) {
            lock.visibility=View.GONE
        } else {
            lock.visibility=View.VISIBLE
        }
        viewHolder.itemView.setOnClickListener {
            if (data.isDemo || pd){

                // A link that is already a full https URL goes to DOPlayer1. Any other link is
                // treated as the same id used for the thumbnail and goes to YoutubePlayerScreen.
                if (this.data.link.startsWith("https://")) {
                    val intent = Intent(it.context, DOPlayer1::class.java)
                    intent.putExtra("title",this.data.title)
                    intent.putExtra("vId",this.data.link)
                    intent.putExtra("videoId",this.data.id)
                    intent.putExtra("isLive",this.data.isLive)
                    intent.putExtra("sDate",this.data.startingDate)
                    intent.putExtra("eDate",this.data.endingDate)
                    it.context.startActivity(intent)
                }else{
                    val intent = Intent(it.context, YoutubePlayerScreen::class.java)
                    intent.putExtra("title",this.data.title)
                    intent.putExtra("vId",this.data.link)
                    intent.putExtra("videoId",this.data.id)
                    intent.putExtra("isLive",this.data.isLive)
                    intent.putExtra("sDate",this.data.startingDate)
                    intent.putExtra("eDate",this.data.endingDate)
                    it.context.startActivity(intent)
                }
            }else{
                vibrateDevice(200,viewHolder.itemView)
            }

        }
    }
    /**
     * Shows the toast first, then vibrates for duration milliseconds only when the device has
     * vibration hardware.
     */
    private fun vibrateDevice(duration: Long, itemView: View) {
        Toast.makeText(itemView.context, "Please purchase the course", Toast.LENGTH_SHORT).show()
        val vibrator = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration)

        }
    }
    /**
     * Parses a timestamp with milliseconds and a zone offset, then writes it as day, full month
     * name and year in the device locale. Any parse or format error is swallowed, and the TextView
     * keeps whatever text it already had.
     */
    fun formatDateString(inputDateStr: String,dateTxtv: TextView) {

        // Create a SimpleDateFormat object to parse the input string
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())

        // Create a SimpleDateFormat object to format the date in the desired output format
        val outputFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

        try {
            // Parse the input date-time string into a Date object
            val date = inputFormat.parse(inputDateStr)
            dateTxtv.setText(outputFormat.format(date))
        } catch (e: Exception) {
            return
        }
    }

}
