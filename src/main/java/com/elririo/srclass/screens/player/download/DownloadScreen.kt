/*
 * Lists finished downloads. onCreate inflates the layout and attaches the adapter with a vertical
 * linear layout. It then calls getDownloadedItems, which walks the download index of the manager
 * shared through the Application. For each completed entry, it decodes the request data as UTF-8
 * JSON and adds a CourseVideosItem.
 */
package com.elririo.srclass.screens.player.download

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.util.Util
import com.elririo.srclass.Application
import com.elririo.srclass.databinding.ActivityDownloadScreenBinding
import com.xwray.groupie.GroupieAdapter

import org.json.JSONObject

class DownloadScreen: AppCompatActivity() {

    lateinit var binding: ActivityDownloadScreenBinding
    val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Rows are added to the adapter after attachment, and Groupie notifies the RecyclerView
        // itself.
        binding.smRec.adapter = adapter
        binding.smRec.layoutManager = LinearLayoutManager(this)

        getDownloadedItems()

    }

    private fun getDownloadedItems() {
        // Requires the manifest's application class to be Application; it is the same manager
        // MyDownloadService returns.
        val downloadManager: DownloadManager = (applicationContext as Application).appContainer.downloadManager
        downloadManager.downloadIndex.getDownloads().apply {
            // On an empty index moveToFirst returns false and no rows are added.
            if (moveToFirst()) {
                do {
                    // Request data must be UTF-8 JSON with "id" and "title"; malformed data or a
                    // missing key throws JSONException and ends the walk.
                    val decodedString: String = Util.fromUtf8Bytes(this.download.request.data)
                    val obj = JSONObject(decodedString)

                    val uri = this.download.request.uri
                    if (this.download.state == Download.STATE_DOWNLOADING) {
                        this.download.percentDownloaded.toString()
                    } else if (this.download.state == Download.STATE_COMPLETED) {
                        // The link is the request URI as a string, and featImg is passed empty.
                        adapter.add(CourseVideosItem(
                            obj.getString("id"),
                            obj.getString("title"),
                            uri.toString(),
                            "",
                            this.download
                        ))
                    } else {
                        this.download.state
                    }

                } while (moveToNext())

            }
            close()
        }
    }

}
