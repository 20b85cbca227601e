/*
 * Renders one video row of a Groupie list and routes taps on it to YoutubePlayerScreen. bind fills
 * in the title, the formatted creation date and a thumbnail, and shows a lock icon unless the
 * video is a demo or pd is true. For live videos, checkTimeValidity writes the status label and
 * returns a code: 0 before the start, 1 while running, 2 after the end. That code decides whether
 * a tap opens the player with chat on, opens it with chat off, or only warns. Non-live videos open
 * the player with chat off, and locked rows only get a toast and a vibration.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.YoutubePlayerScreen
import com.elririo.srclass.model.VideoData
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The row is unlocked when either pd or data.isDemo is true; the same check controls both the lock
 * icon and whether taps open the player.
 */
class VideoItem2(val data: VideoData, val pd: Boolean) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val imgv = viewHolder.itemView.findViewById<ImageView>(R.id.vid_image)
        val vTitle = viewHolder.itemView.findViewById<TextView>(R.id.vid_title)
        val vDate = viewHolder.itemView.findViewById<TextView>(R.id.vid_date)
        val vStatus = viewHolder.itemView.findViewById<TextView>(R.id.status)
        val lock = viewHolder.itemView.findViewById<ImageView>(R.id.lock2)
        vTitle.text = data.title
        formatDateString(data.createdAt, vDate)
        // The default thumbnail URL puts data.link in the YouTube id slot, and the same value is
        // passed to the player as vId.
        var img = "https://img.youtube.com/vi/${data.link}/hqdefault.jpg"
        // A banner longer than five characters replaces the YouTube thumbnail; shorter or empty
        // banners keep it.
        if (data.banner.length>5){
            img = data.banner
        }
        Glide.with(viewHolder.itemView.context).load(img).centerCrop().into(imgv)
        if (data.isDemo || pd){
            lock.visibility = View.GONE
        } else {
            lock.visibility = View.VISIBLE
        }

        if (data.isLive) {
            // This call only sets the status text at bind time, and its result is discarded. The
            // click handler calls it again, so the decision uses the clock at tap time, not at
            // bind time.
            checkTimeValidity(data.startingDate, data.endingDate, vStatus)
            viewHolder.itemView.setOnClickListener { it ->
                if (data.isDemo || pd) {
                // Code 1 opens the player with chat on, and code 0 only warns. Any other value,
                // which in practice is 2 after the end, opens the player with chat off.
                when(checkTimeValidity(data.startingDate, data.endingDate, vStatus)) {
                    1 -> {
                        val intent = Intent(it.context, YoutubePlayerScreen::class.java)
                        intent.putExtra("title", data.title)
                        intent.putExtra("vId", data.link)
                        intent.putExtra("videoId", data.id)
                        intent.putExtra("isLive", data.isLive)
                        intent.putExtra("chatOn", true)
                        intent.putExtra("sDate", data.startingDate)
                        intent.putExtra("eDate", data.endingDate)

                        it.context.startActivity(intent)
                    }
                    0 -> {
                        vibrateDevice(200, viewHolder.itemView,"Live Not Started Yet")
                    }
                    else -> {
                        val intent = Intent(it.context, YoutubePlayerScreen::class.java)
                        intent.putExtra("title", data.title)
                        intent.putExtra("vId", data.link)
                        intent.putExtra("videoId", data.id)
                        intent.putExtra("chatOn", false)
                        intent.putExtra("isLive", data.isLive)
                        intent.putExtra("sDate", data.startingDate)
                        intent.putExtra("eDate", data.endingDate)
                        it.context.startActivity(intent)
                    }
                }
                }else{
                    vibrateDevice(200,viewHolder.itemView,"Please Purchase This Course")
                }

            }
        } else {
            // Clears any status text a recycled view holder kept from a live row bound earlier.
            vStatus.text = ""
            viewHolder.itemView.setOnClickListener {
                if(data.isDemo || pd){
                    Log.d("6545", data.toString())
                    val intent = Intent(it.context, YoutubePlayerScreen::class.java)
                    intent.putExtra("title", data.title)
                    intent.putExtra("vId", data.link)
                    intent.putExtra("videoId", data.id)
                    intent.putExtra("chatOn", false)
                    intent.putExtra("isLive", data.isLive)
                    intent.putExtra("sDate", data.startingDate)
                    intent.putExtra("eDate", data.endingDate)
                    it.context.startActivity(intent)
                }else{
                    vibrateDevice(200,viewHolder.itemView,"Please purchase the course")
                }

            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_livevideo2
    }
    /**
     * Parses an ISO-style timestamp with milliseconds and an offset such as Z or +05:30, and shows
     * it as day, full month name and year. If parsing fails, the exception is swallowed and the
     * TextView keeps whatever text it already had.
     */
    fun formatDateString(inputDateStr: String, dateTxtv: TextView){
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

        try {
            // Parse the input date string
            val date = inputFormat.parse(inputDateStr)

            // Format the date to the desired output format
            dateTxtv.text = outputFormat.format(date)
        } catch (e: Exception) {
        }
    }


    /**
     * Both arguments are epoch milliseconds, despite their names. The method sets the status text
     * and returns a code as a side effect. Example: with start 1000 and end 2000, a current time
     * of 1500 gives 1, 500 gives 0 and 2500 gives 2.
     */
    fun checkTimeValidity(startingDateStr: Long, endingDateStr: Long, statusTxtv: TextView): Int{
        val currentDate = Date()
        val startingDate = Date(startingDateStr)
        val endingDate = Date(endingDateStr)

        // Both bounds are inclusive, so a tap exactly at the start or end time counts as running.
        if (currentDate >= startingDate && currentDate <= endingDate) {
            statusTxtv.text = "\ud83d\udd34 Live is running"
            return 1
        } else if (currentDate.before(startingDate)) {
            val formattedStartDate = SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.getDefault()).format(startingDate)
            statusTxtv.text = "\ud83d\uddd3\ufe0f Live will be scheduled At $formattedStartDate"
            return 0
        } else {
            statusTxtv.text = "Live End: Watch Recorded"
            return 2
        }
    }
    /**
     * Unlike formatDateString, this parser accepts only a literal Z suffix, and it lets
     * ParseException reach the caller.
     */
    @Throws(ParseException::class)
    fun formatStartingDate(startingDateStr: String): String {
        val startingDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val startingDate = startingDateFormat.parse(startingDateStr)
        return SimpleDateFormat("dd MMMM 'on' hh:mm a", Locale.getDefault()).format(startingDate)
    }

    /**
     * Shows the message as a short toast first, then vibrates for duration milliseconds, but only
     * on devices that report having a vibrator.
     */
    private fun vibrateDevice(duration: Long, itemView: View, str: String) {
        Toast.makeText(itemView.context, str, Toast.LENGTH_SHORT).show()
        val vibr = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibr.hasVibrator()) {
            vibr.vibrate(duration)
        }
    }
}
