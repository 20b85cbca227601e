/*
 * Shows one PDF note as a list row whose lock icon and action button reflect whether the user may
 * open it. A note is open when it is a demo or when pd is set. An open note launches PdfViewer1
 * from either the row or the button. A locked note shows a purchase toast and a short vibration
 * instead.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.elririo.srclass.R
import com.elririo.srclass.model.PdfData
import com.elririo.srclass.screens.viewer.PdfViewer1
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * When pd is true, the note is unlocked whatever its own demo flag says.
 */
class NotesItem1(val data:PdfData, val pd:Boolean = false):Item<GroupieViewHolder>() {

    /**
     * The toast is shown on every call; only the vibration is skipped on devices without a
     * vibrator.
     */
    private fun vibrateDevice(duration:Long,itemView: View){
        Toast.makeText(itemView.context,"Please purchase the course",Toast.LENGTH_SHORT).show()
        val vibrator = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if(vibrator.hasVibrator()) {
            vibrator.vibrate(duration)
        }
    }
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val text = viewHolder.itemView.findViewById<TextView>(R.id.title)
        val imgLock = viewHolder.itemView.findViewById<ImageView>(R.id.lock)
        val button = viewHolder.itemView.findViewById<Button>(R.id.action_button)
        text.text = data.title
        // This is computed once per bind and captured by both listeners, so they always agree with
        // the lock icon shown.
        val isItemPurchased = data.isDemo || pd
        if(isItemPurchased){
            imgLock.visibility = View.GONE
            button.visibility = View.VISIBLE
        }else{
            imgLock.visibility = View.VISIBLE
            button.visibility = View.INVISIBLE
        }
        // The row and the button run the same logic, so a tap anywhere on an open row opens the
        // viewer.
        viewHolder.itemView.setOnClickListener {
            if(isItemPurchased) {
                if (data.link.contains("firebasestorage.googleapis.com") || data.link.contains("cloud.appwrite.io")) {
                    val intent = Intent(it.context, PdfViewer1::class.java)
                    intent.putExtra("title", data.title)
                    intent.putExtra("link", data.link)
                    intent.putExtra("downloadType", data.downloadType)
                    it.context.startActivity(intent)
                } else {
                    val intent = Intent(it.context, PdfViewer1::class.java)
                    intent.putExtra("title", data.title)
                    intent.putExtra("link", data.link)
                    intent.putExtra("downloadType", data.downloadType)
                    it.context.startActivity(intent)
                }
            }else{
                // A locked note gives the purchase prompt instead of opening; the duration is in
                // milliseconds.
                vibrateDevice(200,viewHolder.itemView)
            }
        }

        button.setOnClickListener {
            if(isItemPurchased) {
                if (data.link.contains("firebasestorage.googleapis.com") || data.link.contains("cloud.appwrite.io")) {
                    val intent = Intent(it.context, PdfViewer1::class.java)
                    intent.putExtra("title", data.title)
                    intent.putExtra("link", data.link)
                    intent.putExtra("downloadType", data.downloadType)
                    it.context.startActivity(intent)
                } else {
                    val intent = Intent(it.context, PdfViewer1::class.java)
                    intent.putExtra("title", data.title)
                    intent.putExtra("link", data.link)
                    intent.putExtra("downloadType", data.downloadType)
                    it.context.startActivity(intent)
                }
            }else{
                vibrateDevice(200,viewHolder.itemView)
            }
        }
    }

    override fun getLayout():Int{
        return R.layout.row_notes2
    }
}
