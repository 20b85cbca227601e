/*
 * Renders one row of a course's content menu, showing an icon and label from data, and routes a
 * tap by comparing that label text. "Free Content" opens FreeContent with no extras. "Full
 * Content" opens CategoryList carrying the whole course record. Every other label opens
 * BuyCourseActivity with only title, image, id, validity and pricing fields. The courseData and pd
 * values are supplied when the item is built and are only read here, with pd forwarded under the
 * "isp" key.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.elririo.srclass.R
import com.elririo.srclass.model.CourseContDescData
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.screens.category.CategoryList
import com.elririo.srclass.screens.courses.BuyCourseActivity
import com.elririo.srclass.screens.courses.FreeContent
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * data decides how the row looks and which branch a tap takes, while courseData supplies every
 * extra sent to the next screen.
 */
class CourseContentDescItem(
    val data: CourseContDescData,
    private val courseData: CourseData,
    val pd: Boolean,

): Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val ccdimageView = viewHolder.itemView.findViewById<ImageView>(R.id.cContdescIcon)
        val ccdtextView = viewHolder.itemView.findViewById<TextView>(R.id.cContdescTxtv)
        val cdsubTxtv = viewHolder.itemView.findViewById<TextView>(R.id.cdsubTxtv)
        ccdimageView.setImageResource(data.cContImg)
        ccdtextView.text = data.cContDesc

        viewHolder.itemView.setOnClickListener {
            // The comparison is exact string equality, so a label that differs in case or spacing
            // falls through to the purchase branch.
            if (data.cContDesc == "Free Content") {
                val intent = Intent(it.context, FreeContent::class.java)
                it.context.startActivity(intent)
            } else if (data.cContDesc == "Full Content") {
                // Logs the full course record before navigating, under a fixed tag.
                Log.d("76668", courseData.toString())
                val intent = Intent(it.context, CategoryList::class.java)
                intent.putExtra("catName", courseData.title)
                intent.putExtra("cid", courseData.id)
                intent.putExtra("catImg", courseData.imgid)
                intent.putExtra("description", courseData.description)
                intent.putExtra("id", courseData.id)
                // The descArr casts below throw NullPointerException if descArr is null.
                intent.putExtra("subjects", courseData.subjects)
                // catId prefixes the id, so id "42" becomes "cid:42", while cid and id carry the
                // bare value.
                intent.putExtra("catId", "cid:${courseData.id}")
                intent.putExtra("isp", pd)
                // wannaBuy is always false from this row, in both the CategoryList and the
                // purchase branches.
                intent.putExtra("wannaBuy", false)
                intent.putExtra("amount", courseData.amount)
                intent.putExtra("discountedAmount", courseData.discountedAmount)
                intent.putExtra("descArr", courseData.descArr as java.io.Serializable)
                intent.putExtra("validity", courseData.validity)
                intent.putExtra("isNotes", courseData.isNotes)
                intent.putExtra("isPublished", courseData.isPublished)
                intent.putExtra("isVideos", courseData.isVideos)
                intent.putExtra("isTests", courseData.isTests)
                intent.putExtra("isLive", courseData.isLive)
                it.context.startActivity(intent)
            } else {
                // Any other entry (the "Purchase" row) opens the purchase screen
                val intent =Intent(it.context, BuyCourseActivity::class.java)
                intent.putExtra("catName", courseData.title)
                intent.putExtra("validity", courseData.validity)
                intent.putExtra("descArr", courseData.descArr as java.io.Serializable)
                intent.putExtra("catImg", courseData.imgid)
                intent.putExtra("cid", courseData.id)
                intent.putExtra("catId", "cid:${courseData.id}")
                intent.putExtra("isp", pd)
                intent.putExtra("wannaBuy", false)
                intent.putExtra("amount", courseData.amount)
                intent.putExtra("discountedAmount", courseData.discountedAmount)
                it.context.startActivity(intent)
            }
        }


    }

    override fun getLayout(): Int {
        return R.layout.row_course_content_desc
    }
}
