/*
 * Shows one course row: it binds the title and cover image, plays a staggered entrance animation,
 * and makes both the row and its start button open CategoryList with the course's details as
 * intent extras. Groupie calls bind whenever a recycled row view is attached to this item, so
 * every view is looked up and reset there. The image URL is resolved once and reused for both
 * loading and the catImg extra, so the next screen gets the same address the row displayed.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elririo.srclass.R
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.CourseData
import com.elririo.srclass.screens.category.CategoryList
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.io.Serializable

class CoursesItem3(val data:CourseData):Item<GroupieViewHolder>() {

    override fun bind(
        holder: GroupieViewHolder,
        position:Int
    ) {
        val coursePic=holder.itemView.findViewById<ImageView>(R.id.course_image)
        val courseTitle=holder.itemView.findViewById<TextView>(R.id.course_title)
        val startLearningButton = holder.itemView.findViewById<Button>(R.id.startLearningButton)

        courseTitle.text=data.title
        // Long titles stop at two lines and end with an ellipsis.
        courseTitle.maxLines=2
        courseTitle.ellipsize=TextUtils.TruncateAt.END

        val apiConstants3 = ApiConstants3()

        // Image ids that are not full URLs are served from the storage bucket
        var img=data.imgid
        if (!img.startsWith("https://")){
            img= "${apiConstants3.ENDPOINT}/storage/buckets/${apiConstants3.BUCKET_ID}/files/${data.imgid}/view?project=${apiConstants3.PROJECT_ID}"
        }
        Glide.with(holder.itemView.context).load(img).into(coursePic)

        // Declare the animations
        val scaleAnimation = ScaleAnimation(
            0.8f,
            1.0f,
            0.8f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 1000

        val rotationAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotationAnimation.duration = 1000

        val verticalTranslateAnimation = TranslateAnimation(
            0f,
            0f, // Remove horizontal translation
            100f,
            0f
        )
        verticalTranslateAnimation.duration = 1000

        // Passing true makes the set share one interpolator. The decelerate curve set below then
        // drives the scale from 80% to full size about the centre, the full turn about the centre
        // and the 100-pixel rise together, each running 1000 ms.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(rotationAnimation)
        animationSet.addAnimation(verticalTranslateAnimation)

        // For example, row 0 animates at once and row 3 waits 300 ms, which gives a cascading
        // reveal down the list.
        animationSet.startOffset = position * 100L // Add a delay based on the position
        // Keeps the final animated state once the set ends instead of snapping back.
        animationSet.fillAfter = true
        animationSet.interpolator = DecelerateInterpolator() // Apply the interpolator

        // A recycled view may still be running the animation from its previous item, and clearing
        // it lets the new one start from the beginning.
        holder.itemView.clearAnimation()
        holder.itemView.startAnimation(animationSet)

        // The wannaBuy extra is always false from this row.
        val buy=false
        // The catId extra carries the id with a cid: prefix, while cid carries it bare. The
        // descArr value is cast to Serializable, and the cast throws if descArr is null.
        val itemClickListener = { view: View ->
            val intent = Intent(view.context, CategoryList::class.java)
            intent.putExtra("catName", data.title)
            intent.putExtra("catImg", img)
            intent.putExtra("cid", data.id)
            intent.putExtra("catId", "cid:${data.id}")
            intent.putExtra("isp", true)
            intent.putExtra("wannaBuy", buy)
            intent.putExtra("amount", data.amount)
            intent.putExtra("discountedAmount", data.discountedAmount)
            intent.putExtra("subjects", data.subjects)
            intent.putExtra("descArr", data.descArr as Serializable)
            intent.putExtra("validity", data.validity)
            intent.putExtra("isNotes", data.isNotes)
            intent.putExtra("isVideos", data.isVideos)
            intent.putExtra("isTests", data.isTests)
            intent.putExtra("isLive", data.isLive)
            view.context.startActivity(intent)
        }

        holder.itemView.setOnClickListener(itemClickListener)
        // The row and the button share one listener, so either tap opens the same screen.
        startLearningButton.setOnClickListener(itemClickListener)
    }

    /**
     * ORs in the strike-through flag and keeps the view's other paint flags as they are.
     */
    fun strikeThroughText(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }


    override fun getLayout(): Int = R.layout.row_course3


}
