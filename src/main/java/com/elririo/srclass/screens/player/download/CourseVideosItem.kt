/*
 * Groupie list row for one download. bind shows the title and labels the button by download state:
 * "Cancel" while downloading and "View Video" when completed. Other states leave whatever text the
 * layout or a recycled row already had. The click handler branches on that label.
 */
package com.elririo.srclass.screens.player.download

import android.widget.Button
import android.widget.TextView

import com.google.android.exoplayer2.offline.Download
import com.elririo.srclass.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** List row for a downloaded video **/
class CourseVideosItem(
    val courseId: String,
    val title: String,
    var link: String,
    val featImg: String,
    val download: Download,
):
    Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val titleTView = viewHolder.itemView.findViewById<TextView>(R.id.titleTextView)
        val viewButton = viewHolder.itemView.findViewById<Button>(R.id.viewButton)

        titleTView.text = title

        // Branches compare against the exact text set below, so the labels and these checks must
        // change together.
        viewButton.setOnClickListener {
            when {
                viewButton.text.equals("Cancel") -> {

                }

                viewButton.text.equals("View Video") -> {

                }

            }
        }
        // download is the snapshot passed at construction, so the label reflects that state until
        // a new item is bound.
        if (download.state==Download.STATE_DOWNLOADING){
            viewButton.text = "Cancel"
        } else if (download.state == Download.STATE_COMPLETED) {
            viewButton.text = "View Video"
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_download_video
    }

}
