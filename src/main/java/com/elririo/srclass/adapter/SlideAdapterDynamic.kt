/*
 * Feeds an image slider from a list of slide records. Each page loads its picture with Glide, and
 * a tap opens either the course viewer or an external link. The page count follows the data list,
 * which the caller can replace.
 */
package com.elririo.srclass.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import com.elririo.srclass.R
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.ISliderData
import com.elririo.srclass.screens.courses.PostCViewer

class SlideAdapterDynamic(var data: ArrayList<ISliderData> = arrayListOf()): SliderViewAdapter<SlideAdapterDynamic.Holder>()
{

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.slider_item,parent,false)
        return Holder(inflate)
    }

    /**
     * A new ApiConstants3 is created on every bind to read the storage settings.
     */
    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        var appwriteConstants= ApiConstants3()
        // Image ids that are not full URLs are served from the storage bucket
        val imgUrl = if(data[position].imgid.startsWith("https://"))
            data[position].imgid
        else
            "${appwriteConstants.ENDPOINT}/storage/buckets/${appwriteConstants.BUCKET_ID}/files/${data[position].imgid}/view?project=${appwriteConstants.PROJECT_ID}"
        Glide.with(viewHolder.itemView.context).load(imgUrl).into(viewHolder.imageView)
        // The click reads data[position] when tapped, not when bound.
        viewHolder.imageView.setOnClickListener {
            val link = data[position].link
            val cid = data[position].cid
            // A cid longer than 4 characters wins over the link. A cid such as "1234" falls
            // through to the link check. A link starting with "http" covers https too. Anything
            // else makes the tap do nothing.
            if(cid.length > 4)
            {
                var intent= Intent(it.context, PostCViewer::class.java)
                intent.putExtra("cid",cid)
                it.context.startActivity(intent)
            }
            else if(link.startsWith("http"))
            {
                // ACTION_VIEW lets the system pick an app, such as a browser, for the link.
                val uri = Uri.parse(link)
                val intent = Intent(Intent.ACTION_VIEW,uri)
                viewHolder.itemView.context.startActivity(intent)
            }

        }
    }

    /**
     * An empty list gives a slider with no pages.
     */
    override fun getCount(): Int {
        return data.size
    }

    inner class Holder(itemview: View): SliderViewAdapter.ViewHolder(itemview)
    {
        var imageView: ImageView = itemview.findViewById(R.id.slide_image)
    }
}
