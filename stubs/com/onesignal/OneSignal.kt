// Stand-in for the OneSignal 5.x SDK (push is not rebuilt): records the app id and log level, and answers the
// notification permission request from the platform's state (NotificationManagerCompat.areNotificationsEnabled).
package com.onesignal

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.onesignal.debug.LogLevel

object OneSignal {
    var appId: String? = null
        private set
    private var context: Context? = null

    object Debug {
        var logLevel: LogLevel = LogLevel.NONE
    }

    fun initWithContext(context: Context, appId: String) {
        this.context = context.applicationContext
        this.appId = appId
        if (Debug.logLevel == LogLevel.VERBOSE) Log.v("OneSignal", "initWithContext appId=$appId")
    }

    object Notifications {
        /** Answers whether notifications are allowed; without initWithContext there is nothing to ask, so false. */
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean {
            val ctx = context ?: return false
            val enabled = NotificationManagerCompat.from(ctx).areNotificationsEnabled()
            if (Debug.logLevel == LogLevel.VERBOSE) Log.v("OneSignal", "requestPermission -> $enabled")
            return enabled
        }
    }
}
