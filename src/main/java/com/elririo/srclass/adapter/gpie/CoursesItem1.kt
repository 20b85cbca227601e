/*
 * Displays one course card showing the discounted price, the struck-through full price, a title
 * capped at two lines, a cover image loaded with Glide, and an entrance animation delayed by list
 * position. The image URL is resolved once per bind and captured by all three click handlers, so
 * every destination receives the same catImg. Tapping the card opens CourseViewer2, View More
 * opens CategoryList with identical extras, and Buy Now opens BuyCourseActivity with a smaller
 * set.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.text.TextUtils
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
import com.elririo.srclass.screens.courses.BuyCourseActivity
import com.elririo.srclass.screens.courses.CourseViewer2
import com.elririo.srclass.screens.courses.popup.ViewMorePopup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.io.Serializable

/**
 * pd defaults to false and reaches every destination as the "isp" extra.
 */
class CoursesItem1(
    val data: CourseData,
    val pd: Boolean = false,
    val onClickListener: (ViewMorePopup) -> Unit
) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val imageView = viewHolder.itemView.findViewById<ImageView>(R.id.course_image)
        val titleTextView = viewHolder.itemView.findViewById<TextView>(R.id.course_title)
        val amountTextView = viewHolder.itemView.findViewById<TextView>(R.id.course_amount)
        val totalAmountTextView = viewHolder.itemView.findViewById<TextView>(R.id.course_total_amount)
        val buyNowButton = viewHolder.itemView.findViewById<TextView>(R.id.buy_now_button)
        val viewMoreButton = viewHolder.itemView.findViewById<TextView>(R.id.view_more_button)
        // Amounts are placed directly after the rupee sign, so a discountedAmount of 499 shows
        // "₹499" beside the struck-through full amount.
        amountTextView.text = "₹${data.discountedAmount}"
        totalAmountTextView.text = "₹${data.amount}"
        titleTextView.text = data.title
        titleTextView.maxLines = 2
        titleTextView.ellipsize = TextUtils.TruncateAt.END

        // Strike through total amount text
        strikeThroughText(totalAmountTextView)
        // A new ApiConstants3 is built on every bind; its ENDPOINT, BUCKET_ID and PROJECT_ID are
        // read only when imgid is not already a full URL.
        val apiConstants = ApiConstants3()

        val imageUrl: String = if (data.imgid.startsWith("https://")) {
            data.imgid // Use imgid if it's a full URL
        } else {
            // Construct the full URL if it's a file ID
            apiConstants.ENDPOINT + "/storage/buckets/" + apiConstants.BUCKET_ID +
                    "/files/" + data.imgid + "/view?project=" + apiConstants.PROJECT_ID
        }

        // The request is tied to the row's context, and loading into imageView replaces any
        // earlier request on that recycled view; centerCrop fills the view while keeping aspect
        // ratio.
        Glide.with(viewHolder.itemView.context)
            .load(imageUrl)
            .error(R.drawable.user4) // Error image in case the URL fails to load
            .centerCrop()
            .into(imageView)

        // Animation combining ScaleAnimation, RotateAnimation, and TranslateAnimation
        val scaleAnimation = ScaleAnimation(
            0.8f, 1.0f, // Start from 80% scale to 100% scale
            0.8f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, // Scale around center
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 1000 // Duration in milliseconds

        val rotateAnimation = RotateAnimation(
            0f, 360f, // Rotate 360 degrees
            Animation.RELATIVE_TO_SELF, 0.5f, // Rotate around center
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 1000 // Duration in milliseconds

        // Add a Translation Animation to make items slide in from the bottom
        val translateAnimation = TranslateAnimation(
            0f, 0f, 100f, 0f // Slide from Y = 100f to Y = 0f
        )
        translateAnimation.duration = 1000 // Duration in milliseconds

        // Combine the three animations in an AnimationSet
        val animationSet = AnimationSet(true)
        // Passing true to AnimationSet shares its interpolator with every child, so the
        // DecelerateInterpolator set below eases scale, rotation and slide together.
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(rotateAnimation)
        animationSet.addAnimation(translateAnimation)

        // Row 0 starts at once, while row 5 waits 500 ms and finishes at 1500 ms, because the
        // offset is added before the 1000 ms duration.
        animationSet.startOffset = position * 100L // Add a delay based on item position
        animationSet.fillAfter = true // Keeps the end state after the animation ends

        // Add interpolation (easing)
        animationSet.interpolator = DecelerateInterpolator()

        // Start the animation
        viewHolder.itemView.clearAnimation()
        // The clearAnimation call just above cancels any animation left on a recycled view from an
        // earlier bind, so the new set starts from its first frame.
        viewHolder.itemView.startAnimation(animationSet)

        // Click on the whole card navigates to CourseViewer2
        viewHolder.itemView.setOnClickListener {
            // Pass the course data (cid, title, etc.) to CourseViewer
            val intent = Intent(it.context, CourseViewer2::class.java)
            // catImg carries the resolved imageUrl, not the raw imgid, so the next screen receives
            // a loadable URL in both cases.
            intent.putExtra("catName", data.title)
            intent.putExtra("validity", data.validity)
            intent.putExtra("catImg", imageUrl)
            intent.putExtra("cid", data.id)
            intent.putExtra("catId", "cid:${data.id}")
            intent.putExtra("isp", pd)
            intent.putExtra("wannaBuy", false)
            intent.putExtra("amount", data.amount)
            intent.putExtra("discountedAmount", data.discountedAmount)
            // The descArr casts throw NullPointerException if descArr is null.
            intent.putExtra("subjects",data.subjects)
            intent.putExtra("descArr",data.descArr as Serializable)
            intent.putExtra("isNotes", data.isNotes)
            intent.putExtra("isVideos", data.isVideos)
            intent.putExtra("isTests", data.isTests)
            intent.putExtra("isLive", data.isLive)
            it.context.startActivity(intent)
        }

        // Handle View More Button
        viewMoreButton.setOnClickListener {
            // Sends the same extras as the card tap, but the destination is CategoryList.
            val intent = Intent(it.context, CategoryList::class.java)
            intent.putExtra("catName", data.title)
            intent.putExtra("validity", data.validity)
            intent.putExtra("catImg", imageUrl)
            intent.putExtra("cid", data.id)
            intent.putExtra("catId", "cid:${data.id}")
            intent.putExtra("isp", pd)
            intent.putExtra("wannaBuy", false)
            intent.putExtra("amount", data.amount)
            intent.putExtra("discountedAmount", data.discountedAmount)
            intent.putExtra("subjects",data.subjects)
            intent.putExtra("descArr",data.descArr as Serializable)
            intent.putExtra("isNotes", data.isNotes)
            intent.putExtra("isVideos", data.isVideos)
            intent.putExtra("isTests", data.isTests)
            intent.putExtra("isLive", data.isLive)
            it.context.startActivity(intent)

        }

        // Handle Buy Now Button
        buyNowButton.setOnClickListener {
            // Buy Now omits subjects and the content-type flags, and wannaBuy stays false.
            val intent = Intent(it.context, BuyCourseActivity::class.java)
            intent.putExtra("catName", data.title)
            intent.putExtra("validity", data.validity)
            intent.putExtra("catImg", imageUrl)
            intent.putExtra("cid", data.id)
            intent.putExtra("descArr",data.descArr as Serializable)
            intent.putExtra("catId", "cid:${data.id}")
            intent.putExtra("isp", pd)
            intent.putExtra("wannaBuy", false)
            intent.putExtra("amount", data.amount)
            intent.putExtra("discountedAmount", data.discountedAmount)
            it.context.startActivity(intent)
        }
    }

    // Strike through the total amount
    fun strikeThroughText(textView: TextView) {
        // OR-ing keeps the view's other paint flags, and setting this flag again on a recycled
        // view changes nothing.
        textView.paintFlags = textView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Groupie inflates row_course1 for this item, and that layout must hold every id that bind
     * looks up.
     */
    override fun getLayout(): Int = R.layout.row_course1
}
