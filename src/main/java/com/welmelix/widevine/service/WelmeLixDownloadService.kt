/*
 * Runs ExoPlayer's download service in the foreground, taking its download manager and
 * notification helper from the shared DownloadHelper singleton. The base service asks this class
 * for the manager, for a progress notification built from the current downloads, and for a
 * scheduler. Before the manager is returned, it gets a listener that posts a separate notification
 * when a download completes or fails.
 */
package com.welmelix.widevine.service

import android.app.Notification
import android.content.Context
import android.os.Build

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import com.welmelix.widevine.R

import helper.DownloadHelper

/**
 * JOB_ID names the platform job that the scheduler uses. The final 0 passes no channel description
 * resource.
 */
class WelmeLixDownloadService(private val JOB_ID : Int = 1, private val FOREGROUND_NOTIFICATION_ID : Int = 1) : DownloadService(FOREGROUND_NOTIFICATION_ID,
            DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
            DownloadHelper.getInstance().getDownloadChannelId(),
            R.string.exo_download_notification_channel_name,0
    ) {


    override fun getDownloadManager(): DownloadManager {
        val downloadManager =  DownloadHelper.getInstance(this).getDownloadManager()
        val downloadNotificationHelper = DownloadHelper.getInstance(this).getDownloadNotificationHelper()
            // The listener's IDs start one above the foreground ID, so its notices don't replace
            // the running progress notification.
            downloadManager.addListener(
                    DownloadStateListener(
                            this,
                            downloadNotificationHelper,FOREGROUND_NOTIFICATION_ID+1
                    )
            )

        return downloadManager
    }

    /**
     * The two nulls leave out the content intent and the message. notMetRequirements carries the
     * requirement flags that are not met, and the helper shows them in the progress notification.
     */
    override fun getForegroundNotification(downloads : MutableList<Download>, notMetRequirements: Int): Notification {
        return DownloadHelper.getInstance(this).getDownloadNotificationHelper()
                .buildProgressNotification(this, R.drawable.welmelix_ic_baseline_arrow_downward_24, null, null,
                        downloads, notMetRequirements)

    }

    override fun getScheduler(): Scheduler? {
        // Below Lollipop no scheduler is returned, because PlatformScheduler relies on
        // JobScheduler, which exists only from that level up.
        return if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) PlatformScheduler(this, JOB_ID) else null
    }

    // Posts a notification when a download completes or fails.
    internal class DownloadStateListener(
            context: Context,
            private val notificationHelper: DownloadNotificationHelper,
            firstNotificationId: Int
    ) : DownloadManager.Listener {
        /**
         * The application context is kept instead of the service context that was passed in.
         */
        private val appContext: Context
        /**
         * Grows by one after each posted notice, so earlier completion or failure notices stay
         * visible.
         */
        private var nextNotificationId: Int

        override fun onDownloadChanged(
                downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            // Any other state returns before an ID is used. The request's custom data is decoded
            // as UTF-8 and becomes the notice's message.
            val notification: Notification = when (download.state) {
                Download.STATE_COMPLETED -> notificationHelper.buildDownloadCompletedNotification(
                        appContext,
                        R.drawable.welmelix_ic_baseline_done_24,
                        null,
                        Util.fromUtf8Bytes(download.request.data)
                )
                Download.STATE_FAILED -> notificationHelper.buildDownloadFailedNotification(
                        appContext,
                        R.drawable.welmelix_ic_baseline_done_24,
                        null,
                        Util.fromUtf8Bytes(download.request.data))
                else -> return
            }
            NotificationUtil.setNotification(appContext, nextNotificationId++, notification)
        }

        init {
            appContext = context.applicationContext
            nextNotificationId = firstNotificationId
        }
    }

}
