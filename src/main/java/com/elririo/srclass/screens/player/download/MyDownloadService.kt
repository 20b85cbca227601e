/*
 * Runs the ExoPlayer DownloadService in the foreground around the manager held by the
 * Application's AppContainer. The library calls getDownloadManager for the manager,
 * getForegroundNotification for the progress notification and getScheduler, which returns null.
 * onCreate must set context and notificationHelper before those callbacks use them. An intent with
 * the cancel action removes the download it names before the base class handles it. Its notifications
 * go to the Application's channel (ApiConstants3.APPNAME).
 */
package com.elririo.srclass.screens.player.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.elririo.srclass.R
import com.elririo.srclass.constants.ApiConstants3

/**
 * Arguments are: notification id 1, the default update interval, the Application's channel id, and
 * the app_name string for both channel name and description.
 */
class MyDownloadService: DownloadService(
    1,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    ApiConstants3().APPNAME,
    R.string.app_name,
    R.string.app_name
) {

    private lateinit var context: Context
    private lateinit var notificationHelper: DownloadNotificationHelper

    override fun onCreate() {
        createNotificationChannel()
        super.onCreate()
        context = this
        // Built once here because getForegroundNotification reuses it on every update.
        notificationHelper = DownloadNotificationHelper(context, ApiConstants3().APPNAME)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // The action string must match the one set on the notification's PendingIntent below.
        if (intent?.action == "$packageName.cancelDownload") {
            val intentDownloadId = intent?.getStringExtra("downloadId").toString()
            intentDownloadId?.let { cancelDownload(it) }
        }

        // Every intent, the cancel one included, still passes to the base class so standard
        // download actions are handled.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun cancelDownload(downloadId: String) {
        // Get the DownloadManager instance
        val downloadManager: DownloadManager = downloadManager
        val downloads: MutableList<Download> = downloadManager.currentDownloads
        for (download in downloads) {
            // removeDownload takes the request id, and the listener below toasts "Deleted" for
            // each removal.
            if (download.request.id == downloadId) downloadManager.removeDownload(download.request.id)
        }
    }

    override fun getDownloadManager(): DownloadManager {
        val manager =
            (application as com.elririo.srclass.Application).appContainer.downloadManager
        // At most five downloads run at once; more stay queued.
        manager.setMaxParallelDownloads(5)
        manager.addListener(object : DownloadManager.Listener {

            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                // Relies on context having been set in onCreate.
                Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show()
            }

            override fun onDownloadsPausedChanged(
                downloadManager: DownloadManager,
                downloadsPaused: Boolean
            ) {
                if (downloadsPaused){
                    Toast.makeText(this@MyDownloadService, "paused", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(this@MyDownloadService, "resumed", Toast.LENGTH_SHORT).show()
                }
            }
        })
        return manager
    }

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        // Tapping the notification sends the cancel action for the first download back to this
        // service, using request code 0. FLAG_IMMUTABLE is needed for PendingIntents on newer
        // Android targets; FLAG_UPDATE_CURRENT keeps the named download current.
        return notificationHelper.buildProgressNotification(
            this,
            R.drawable.srlogo,
            PendingIntent.getService(
                this, 0,
                Intent(
                    this,
                    MyDownloadService::class.java
                ).apply {
                    action = "$packageName.cancelDownload"
                    putExtra("downloadId", downloads.firstOrNull()?.request?.id)
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ), "downloading",
            downloads
        )
    }


    // Create the notification channel (the Application's) before the base class would
    private fun createNotificationChannel() {
        // NotificationChannel exists only from API 26, so older versions skip creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = ApiConstants3().APPNAME
            val channelName = ApiConstants3().APPNAME
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(channelId, channelName, importance)
            channel.enableVibration(false) // Disable vibration for the channel

            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
    }


    /**
     * With no scheduler, nothing restarts the service on its own when download requirements become
     * met.
     */
    override fun getScheduler(): Scheduler? = null
}
