/*
 * Shows one category row in a Groupie list with its name. A tap opens the next screen. A final
 * category (data.last true) opens CategoryContentViewer, and any other opens CategoryList to go
 * one level deeper. Both intents carry the same extras, so either screen reads the course's price,
 * validity and content flags by the same keys.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.elririo.srclass.R
import com.elririo.srclass.model.CategoryData
import com.elririo.srclass.screens.category.CategoryContentViewer
import com.elririo.srclass.screens.category.CategoryList
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Except for data, every constructor value is only passed on as an intent extra; the row shows
 * just data.catName.
 */
class CategoryItem(val data: CategoryData, val pd: Boolean, val cid: String, val isNotes: Boolean, val isVideos: Boolean, val isTests: Boolean, val isLive: Boolean, val amount: String, val discountedAmount: String, val imgId: String,
    val validity: String
): Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        var title = viewHolder.itemView.findViewById<TextView>(R.id.subcat_title)
        title.text = data.catName
        viewHolder.itemView.setOnClickListener {

            // data.last marks a category with no subcategories, so its content is opened directly.
            if (data.last) {
                var intent = Intent(it.context,CategoryContentViewer::class.java)
                intent.putExtra("catName",data.catName)
                intent.putExtra("catImg",imgId)
                intent.putExtra("cid",cid)
                intent.putExtra("catId",data.catId)
                intent.putExtra("isp",pd)
                // Prices arrive as strings and are sent as Int extras. "499" gives 499, but
                // "499.0" or an empty string throws NumberFormatException inside the click
                // handler.
                intent.putExtra("amount",Integer.parseInt(amount))
                intent.putExtra("discountedAmount",Integer.parseInt(discountedAmount))
                intent.putExtra("validity",validity)
                intent.putExtra("isNotes",isNotes)
                intent.putExtra("isVideos",isVideos)
                intent.putExtra("isTests",isTests)
                intent.putExtra("isLive",isLive)
                it.context.startActivity(intent)
            } else {
                // This branch sends the same keys as the final-category branch, only in another
                // order, so CategoryList can pass them on.
                var intent = Intent(it.context,CategoryList::class.java)
                intent.putExtra("catName",data.catName)
                intent.putExtra("catImg",imgId)
                intent.putExtra("cid",cid)
                intent.putExtra("validity",validity)
                intent.putExtra("catId",data.catId)
                intent.putExtra("isp",pd)
                intent.putExtra("amount",Integer.parseInt(amount))
                intent.putExtra("discountedAmount",Integer.parseInt(discountedAmount))
                intent.putExtra("isNotes",isNotes)
                intent.putExtra("isVideos",isVideos)
                intent.putExtra("isTests",isTests)
                intent.putExtra("isLive",isLive)
                it.context.startActivity(intent)
            }
        }


    }

    /**
     * Shows a purchase toast, then vibrates for duration milliseconds, but only if the device has
     * a vibrator.
     */
    private fun vibrateDevice(duration: Long, itemView: View) {
        Toast.makeText(itemView.context, "Please purchase the course", Toast.LENGTH_SHORT).show()

        val vibrator = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration)
        }
    }

    /**
     * bind looks up R.id.subcat_title, which must exist in this layout.
     */
    override fun getLayout(): Int {
        return R.layout.row_category
    }
}
