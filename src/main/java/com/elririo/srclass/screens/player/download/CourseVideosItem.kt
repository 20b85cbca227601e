/*
 * Groupie list row for one download. bind shows the title and labels the button by download state:
 * "Cancel" while downloading and "View Video" when completed. Other states leave whatever text the
 * layout or a recycled row already had. The click handler branches on that label.
 */
package com.elririo.srclass.screens.player.download

import android.content.Intent
import android.widget.Button
import android.widget.TextView

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadService
import com.elririo.srclass.R
import com.elririo.srclass.screens.player.DOPlayer1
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
                    DownloadService.sendRemoveDownload(it.context, MyDownloadService::class.java, download.request.id, false)
                }

                // DOPlayer1 reads the video through the download cache, so it plays the download.
                viewButton.text.equals("View Video") -> {
                    it.context.startActivity(Intent(it.context, DOPlayer1::class.java)
                        .putExtra("title", title).putExtra("vId", link).putExtra("videoId", courseId))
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
