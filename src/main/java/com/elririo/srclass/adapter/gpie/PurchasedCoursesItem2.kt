/*
 * Binds one purchased-course row in a Groupie list and opens CategoryList when the row or its
 * start button is tapped. The row shows the course title, a short feature summary and a cover
 * image, and plays an entry animation staggered by row position. The image address resolved in
 * bind is also sent as the catImg extra, so the next screen gets the same URL the row displayed.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.graphics.Paint
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.screens.category.CategoryList
import com.elririo.srclass.screens.courses.popup.ViewMorePopup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.io.Serializable

/**
 * pd is passed on unchanged as the isp extra, and data supplies every displayed value and every
 * other extra.
 */
class PurchasedCoursesItem2(
    val data: CourseData,
    val pd: Boolean = false,
    val onClickListener: (ViewMorePopup) -> Unit
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val courseImageView: ImageView = viewHolder.itemView.findViewById(R.id.course_image)
        val courseTitleTextView: TextView = viewHolder.itemView.findViewById(R.id.course_title)
        val courseDesc1TextView: TextView = viewHolder.itemView.findViewById(R.id.course_desc1)
        val startLearningBtn: TextView = viewHolder.itemView.findViewById(R.id.startLearningBtn)

        courseTitleTextView.text = data.title

        // Bind course desc1
        courseDesc1TextView.text =generateDesc1String()
        // Load image using Glide
        val constants: ApiConstants3 = ApiConstants3()
        var nextImg= data.imgid
        if (!nextImg.startsWith("https://")) {
            nextImg = constants.ENDPOINT + "/storage/buckets/" + constants.BUCKET_ID + "/files/" +nextImg + "/view?project=" + constants.PROJECT_ID
        }
        // Glide loads asynchronously into the recycled ImageView, shows the user4 drawable if
        // loading fails, and centerCrop fills the view without distortion.
        Glide.with(viewHolder.itemView.context)
            .load(nextImg)
            .error(R.drawable.user4) // Error image if loading fails
            .centerCrop()
            .into(courseImageView)
        // Scale animation
        val scaleAnimation = ScaleAnimation(
            0.8f, 1f, 0.8f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000 // Animation duration in milliseconds
        }

        // Rotate animation
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000 // Animation duration in milliseconds
        }

        // Translate animation
        val translateAnimation = TranslateAnimation(
            0f, 0f,
            100f, 0f
        ).apply {
            duration = 1000 // Animation duration in milliseconds
        }

// Combine animations into a set
        val animationSet = AnimationSet(true).apply {
            // The set is built with shareInterpolator true, so the DecelerateInterpolator below
            // applies to all three children. Over 1000 ms the row grows from 80% to full size
            // about its centre, spins one full turn about its centre and slides up from 100 px
            // below.
            addAnimation(scaleAnimation)
            addAnimation(rotateAnimation)
            addAnimation(translateAnimation)
            // Rows start 100 ms apart by adapter position; for example, position 3 waits 300 ms.
            // fillAfter keeps the final state once the set ends.
            startOffset = (position * 100).toLong() // Different start time for each item
            fillAfter = true
            interpolator = DecelerateInterpolator()
        }

// Start the animation
        viewHolder.itemView.clearAnimation()
        // clearAnimation first stops any set still running from an earlier bind of this recycled
        // view.
        viewHolder.itemView.startAnimation(animationSet)


        // Set click listener
        viewHolder.itemView.setOnClickListener {
            // The row and startLearningBtn build identical intents, with wannaBuy always false and
            // catId set to the course id prefixed with cid:.
            val intent = Intent(it.context, CategoryList::class.java)

            intent.putExtra("catName",data.title)
            intent.putExtra("cid",data.id)
            intent.putExtra("catImg",nextImg)
            intent.putExtra("catId","cid:${data.id}")
            intent.putExtra("isp",pd)
            intent.putExtra("wannaBuy",false)
            intent.putExtra("amount",data.amount)
            intent.putExtra("discountedAmount",data.discountedAmount)
            intent.putExtra("subjects",data.subjects)
            intent.putExtra("descArr",data.descArr)
            intent.putExtra("validity",data.validity)
            intent.putExtra("isNotes",data.isNotes)
            intent.putExtra("isVideos",data.isVideos)
            intent.putExtra("isTests",data.isTests)
            intent.putExtra("isLive",data.isLive)
            it.context.startActivity(intent)
        }

        // This handler carries the same extras as the row click, so a change to one handler has to
        // be copied to the other.
        startLearningBtn.setOnClickListener {
            val intent = Intent(it.context, CategoryList::class.java)

            intent.putExtra("catName",data.title)
            intent.putExtra("cid",data.id)
            intent.putExtra("catImg",nextImg)
            intent.putExtra("catId","cid:${data.id}")
            intent.putExtra("isp",pd)
            intent.putExtra("wannaBuy",false)
            intent.putExtra("amount",data.amount)
            intent.putExtra("discountedAmount",data.discountedAmount)
            intent.putExtra("subjects",data.subjects)
            intent.putExtra("descArr",data.descArr)
            intent.putExtra("validity",data.validity)
            intent.putExtra("isNotes",data.isNotes)
            intent.putExtra("isVideos",data.isVideos)
            intent.putExtra("isTests",data.isTests)
            intent.putExtra("isLive",data.isLive)
            it.context.startActivity(intent)
        }
    }
    /**
     * Builds at most two bulleted labels, in the fixed order Live Class, Mock Test, Videos, Notes,
     * each followed by a space. validField counts labels added so far, and a label is added only
     * while that count is at most 1. With all flags true the result is Live Class and Mock Test;
     * with only isVideos and isNotes true it is Videos and Notes; with no flags it is an empty
     * string.
     */
    fun generateDesc1String(): String {
        var desc = ""
        var validField = 0
        if (data.isLive) {
            desc += "● Live Class "
            validField++
        }
        if (validField <= 1 && data.isTests) {
            desc += "● Mock Test "
            validField++
        }
        if (validField <= 1 && data.isVideos) {
            desc += "● Videos "
            validField++
        }
        if (validField <= 1 && data.isNotes) {
            desc += "● Notes "
        }
        return desc
    }

    /**
     * ORs the strike-through flag into the existing paint flags, so other flags are kept and
     * repeated calls change nothing.
     */
    fun strikeThroughText(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }



    override fun getLayout(): Int = R.layout.row_course8
}
