/*
 * Groups thin static wrappers around Android calls, so callers reach API-26-only constructors, a
 * receiver registration and system-service lookups through one place. Each method forwards its
 * arguments unchanged and returns the platform result as is.
 */
package com.elririo.srclass

import android.app.NotificationChannel
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.RequiresApi
import com.elririo.srclass.screens.player.download.MyDownloadService
import com.elririo.srclass.screens.viewer.PdfViewer1

object PlatformCalls {
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    @JvmStatic
    fun createNotificationChannel(channelId: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(channelId, name, importance);
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    @JvmStatic
    fun registerReceiver(viewer: PdfViewer1, receiver: BroadcastReceiver, filter: IntentFilter, flag: Int): Intent? {
        return viewer.registerReceiver(receiver, filter, flag);
    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    @JvmStatic
    fun createPictureInPictureParamsBuilder(): PictureInPictureParams.Builder {
        return PictureInPictureParams.Builder();
    }

    /**
     * Both overloads return the service typed as Any?, so callers must cast it to serviceClass
     * themselves.
     */
    @JvmStatic
    fun getSystemService(application: Application, serviceClass: Class<*>): Any? {
        return application.getSystemService(serviceClass);
    }

    @JvmStatic
    fun getSystemService(service: MyDownloadService, serviceClass: Class<*>): Any? {
        return service.getSystemService(serviceClass);
    }
}
