/*
 * Displays one course card in row_course2 showing the discounted price, the struck-through full
 * price, a two-line title, a Glide-loaded cover image, and a scaling, rotating, sliding entrance
 * delayed by list position. The image URL is resolved once per bind, either straight from imgid or
 * built from ApiConstants3 values, and all three click handlers capture it. The card and View More
 * send the same extras to CourseViewer2 and CategoryList, while Buy Now opens BuyCourseActivity
 * with wannaBuy set to true.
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
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.io.Serializable

/**
 * pd defaults to false and is passed to every destination as "isp".
 */
class CoursesItem2(
    val data: CourseData,
    val pd: Boolean = false,
) : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val imageView = viewHolder.itemView.findViewById<ImageView>(R.id.course_image)
        val titleTextView = viewHolder.itemView.findViewById<TextView>(R.id.course_title)
        val amountTextView = viewHolder.itemView.findViewById<TextView>(R.id.course_amount)
        val totalAmountTextView = viewHolder.itemView.findViewById<TextView>(R.id.course_total_amount)
        val buyNowButton = viewHolder.itemView.findViewById<TextView>(R.id.buy_now_button)
        val viewMoreButton = viewHolder.itemView.findViewById<TextView>(R.id.view_more_button)
        // An amount of 999 renders as "₹999"; the full amount's view is struck through just below.
        amountTextView.text = "₹${data.discountedAmount}"
        totalAmountTextView.text = "₹${data.amount}"
        titleTextView.text = data.title
        titleTextView.maxLines = 2
        titleTextView.ellipsize = TextUtils.TruncateAt.END

        // Strike through total amount text
        strikeThroughText(totalAmountTextView)
        // The constants object is created on each bind and is consulted only for file ids, not for
        // full URLs.
        val apiConstants = ApiConstants3()

        val imageUrl: String = if (data.imgid.startsWith("https://")) {
            data.imgid // Use imgid if it's a full URL
        } else {
            // Construct the full URL if it's a file ID
            apiConstants.ENDPOINT + "/storage/buckets/" + apiConstants.BUCKET_ID +
                    "/files/" + data.imgid + "/view?project=" + apiConstants.PROJECT_ID
        }

        // With no crop option, the image keeps whatever scale type the layout gives course_image;
        // user4 appears if loading fails.
        Glide.with(viewHolder.itemView.context)
            .load(imageUrl)
            .error(R.drawable.user4) // Error image in case the URL fails to load
            .into(imageView)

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
        // All three children run for 1000 ms from the same start, and the set was created to share
        // its interpolator, so they decelerate in step.
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(rotateAnimation)
        animationSet.addAnimation(translateAnimation)

        // At position 3 the set waits 300 ms and ends at 1300 ms; later rows wait proportionally
        // longer.
        animationSet.startOffset = position * 100L // Add a delay based on item position
        animationSet.fillAfter = true // Keeps the end state after the animation ends

        // Add interpolation (easing)
        animationSet.interpolator = DecelerateInterpolator()

        // Start the animation
        viewHolder.itemView.clearAnimation()
        // Clearing before starting drops an animation still attached to a reused view, so fast
        // scrolling doesn't leave a half-finished transform.
        viewHolder.itemView.startAnimation(animationSet)



        // Click on the whole card navigates to CourseViewer2
        viewHolder.itemView.setOnClickListener {
            // Pass the course data (cid, title, etc.) to CourseViewer
            val intent = Intent(it.context, CourseViewer2::class.java)
            // Passes the resolved imageUrl as catImg, so CourseViewer2 never rebuilds the storage
            // URL itself.
            intent.putExtra("catName", data.title)
            intent.putExtra("catImg", imageUrl)
            intent.putExtra("cid", data.id)
            intent.putExtra("catId", "cid:${data.id}")
            intent.putExtra("isp", pd)
            intent.putExtra("wannaBuy", false)
            intent.putExtra("amount", data.amount)
            intent.putExtra("discountedAmount", data.discountedAmount)
            // The descArr cast throws NullPointerException if descArr is null.
            intent.putExtra("subjects",data.subjects)
            intent.putExtra("descArr",data.descArr as Serializable)
            intent.putExtra("validity", data.validity)
            intent.putExtra("isNotes", data.isNotes)
            intent.putExtra("isVideos", data.isVideos)
            intent.putExtra("isTests", data.isTests)
            intent.putExtra("isLive", data.isLive)
            it.context.startActivity(intent)
        }

        // Handle View More Button
        viewMoreButton.setOnClickListener {
            // View More targets CategoryList with exactly the same keys and values as the card
            // tap.
            val intent = Intent(it.context, CategoryList::class.java)
            intent.putExtra("catName", data.title)
            intent.putExtra("catImg", imageUrl)
            intent.putExtra("cid", data.id)
            intent.putExtra("catId", "cid:${data.id}")
            intent.putExtra("isp", pd)
            intent.putExtra("wannaBuy", false)
            intent.putExtra("amount", data.amount)
            intent.putExtra("discountedAmount", data.discountedAmount)
            intent.putExtra("subjects",data.subjects)
            intent.putExtra("descArr",data.descArr as Serializable)
            intent.putExtra("validity", data.validity)
            intent.putExtra("isNotes", data.isNotes)
            intent.putExtra("isVideos", data.isVideos)
            intent.putExtra("isTests", data.isTests)
            intent.putExtra("isLive", data.isLive)
            it.context.startActivity(intent)

        }

        // Handle Buy Now Button
        buyNowButton.setOnClickListener {
            // This is the only handler here that sends wannaBuy as true, and it also carries
            // subjects, validity and the content-type flags.
            val intent = Intent(it.context, BuyCourseActivity::class.java)
            intent.putExtra("catName", data.title)
            intent.putExtra("catImg", imageUrl)
            intent.putExtra("cid", data.id)
            intent.putExtra("descArr",data.descArr as Serializable)
            intent.putExtra("catId", "cid:${data.id}")
            intent.putExtra("isp", pd)
            intent.putExtra("wannaBuy", true)
            intent.putExtra("amount", data.amount)
            intent.putExtra("discountedAmount", data.discountedAmount)
            intent.putExtra("subjects",data.subjects)
            intent.putExtra("descArr",data.descArr as Serializable)
            intent.putExtra("validity", data.validity)
            intent.putExtra("isNotes", data.isNotes)
            intent.putExtra("isVideos", data.isVideos)
            intent.putExtra("isTests", data.isTests)
            intent.putExtra("isLive", data.isLive)
            it.context.startActivity(intent)
        }
    }

    // Strike through the total amount
    fun strikeThroughText(textView: TextView) {
        // The flag is OR-ed in and never cleared, so every row using this layout shows the full
        // amount struck through.
        textView.paintFlags = textView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Groupie inflates row_course2, which must contain every id that bind looks up.
     */
    override fun getLayout(): Int = R.layout.row_course2
}
