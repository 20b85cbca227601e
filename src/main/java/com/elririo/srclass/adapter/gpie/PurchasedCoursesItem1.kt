/*
 * Shows a course card with its title and cover image, animates it in with a staggered scale, spin
 * and slide, and opens CategoryList for the course on tap. The cover comes from imgid. It is used
 * as-is when it is already an https URL; otherwise it is built into a storage file URL from
 * ApiConstants3. The row and the buy_now_button view send the same extras, including pd as "isp"
 * and the course's content-type flags.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.graphics.Paint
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
import com.elririo.srclass.screens.courses.popup.ViewMorePopup
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.io.Serializable

class PurchasedCoursesItem1(val data:CourseData,val pd:Boolean = false, val onClickListener: (ViewMorePopup) -> Unit):Item<GroupieViewHolder>() {
    /**
     * OR-ing the flag keeps any paint flags already set and only adds the strike-through line.
     */
    fun strikeThroughText(textView:TextView){
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val imageView = viewHolder.itemView.findViewById<ImageView>(R.id.course_image)
        val textView = viewHolder.itemView.findViewById<TextView>(R.id.course_title)
        val buyNowButton = viewHolder.itemView.findViewById<TextView>(R.id.buy_now_button)
        textView.text = data.title
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END

        val apiConstants = ApiConstants3()
        var finalImg = data.imgid
        // An imgid that is not a URL is read as a file id, so imgid "abc" becomes ENDPOINT +
        // "/storage/buckets/<BUCKET_ID>/files/abc/view?project=<PROJECT_ID>".
        if(!finalImg.startsWith("https://")){
            finalImg = "${apiConstants.ENDPOINT}" +
                    "/storage/buckets/${apiConstants.BUCKET_ID}/files/${data.imgid}/view?project=${apiConstants.PROJECT_ID}"
        }
        // If the image fails to load, the user4 drawable is shown instead.
        Glide.with(viewHolder.itemView.context).load(finalImg).error(R.drawable.user4).centerCrop().into(imageView)

        // The card grows from 80% to full size around its centre.
        val scaleAnimation = ScaleAnimation(
            0.8f, 1.0f, 0.8f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration =1000

        // create a new animation for rotation
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration =1000

        // create a new animation for slide
        val slideAnimation = TranslateAnimation(
            0f, 0f,
            100f, 0f
        )
        // All three parts last 1000 ms; the slide starts the card 100 pixels lower and ends at its
        // place.
        slideAnimation.duration = 1000

        // combine all three animations into a set
        val animationSet = AnimationSet(true).apply {
            // Because the set is built with true, all three parts share its DecelerateInterpolator
            // and run together.
            addAnimation(scaleAnimation)
            addAnimation(rotateAnimation)
            addAnimation(slideAnimation)
            // Each row waits 100 ms per position, so position 3 starts after 300 ms and rows
            // appear one after another.
            startOffset = (position * 100).toLong() // add a staggered effect
            // The final state is kept after the animation ends, so the card stays at full size and
            // in place.
            fillAfter = true
            interpolator = DecelerateInterpolator()
        }

        // Clearing first stops any animation left from an earlier bind of this recycled view
        // before the new one starts.
        viewHolder.itemView.clearAnimation()
        viewHolder.itemView.startAnimation(animationSet)

        viewHolder.itemView.setOnClickListener {
            val intent = Intent(it.context, CategoryList::class.java)
            intent.putExtra("catName", data.title)
            // "catId" adds a prefix to the id, so id 42 gives "cid:42", while "cid" carries the
            // raw id.
            intent.putExtra("cid", data.id)
            intent.putExtra("catImg", finalImg)
            intent.putExtra("catId", "cid:${data.id}")
            intent.putExtra("isp", pd)
            intent.putExtra("wannaBuy", false)
            intent.putExtra("amount", data.amount)
            intent.putExtra("discountedAmount", data.discountedAmount)
            // The descArr casts throw NullPointerException if descArr is null.
            intent.putExtra("subjects", data.subjects)
            intent.putExtra("descArr", data.descArr as Serializable)
            intent.putExtra("validity",data.validity)
            intent.putExtra("isNotes", data.isNotes)
            intent.putExtra("isVideos", data.isVideos)
            intent.putExtra("isTests", data.isTests)
            intent.putExtra("isLive", data.isLive)
            it.context.startActivity(intent)
        }

        // The buy button opens the same screen with the same extras as the row, so wannaBuy stays
        // false here too.
        buyNowButton.setOnClickListener {
            val intent = Intent(it.context, CategoryList::class.java)
            intent.putExtra("catName", data.title)
            intent.putExtra("cid", data.id)
            intent.putExtra("catImg", finalImg)
            intent.putExtra("catId", "cid:${data.id}")
            intent.putExtra("isp", pd)
            intent.putExtra("wannaBuy", false)
            intent.putExtra("amount", data.amount)
            intent.putExtra("discountedAmount", data.discountedAmount)
            intent.putExtra("subjects", data.subjects)
            intent.putExtra("descArr", data.descArr as Serializable)
            intent.putExtra("validity",data.validity)
            intent.putExtra("isNotes", data.isNotes)
            intent.putExtra("isVideos", data.isVideos)
            intent.putExtra("isTests", data.isTests)
            intent.putExtra("isLive", data.isLive)
            it.context.startActivity(intent)
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_course7
    }
}
