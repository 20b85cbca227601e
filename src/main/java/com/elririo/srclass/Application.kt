/*
 * Starts app-wide services once per process: onCreate sets OneSignal logging, initializes
 * OneSignal with ONESIGNAL_APP_ID, asks for notification permission in a coroutine, builds the
 * shared AppContainer and registers one notification channel.
 */
package com.elririo.srclass

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.screens.player.download.AppContainer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Application : android.app.Application() {

    /**
     * Assigned in onCreate, so other components can read it only after the Application has been
     * created; earlier access throws.
     */
    lateinit var appContainer: AppContainer
    /**
     * Used as both the id and the visible name of the channel created below.
     */
    var ID: String = ApiConstants3().APPNAME

    override fun onCreate() {
        super.onCreate()

        // Verbose logging
        OneSignal.Debug.logLevel = LogLevel.VERBOSE

        // OneSignal Initialization
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)

        // requestPermission will show the native Android notification permission prompt.
        GlobalScope.launch {
            OneSignal.Notifications.requestPermission(true)
        }

        appContainer = AppContainer(this)

        // Create notification channels
        createNotificationChannels()
    }

    private fun createNotificationChannels() {
        // NotificationChannel exists only from API 26, so older devices get no channel; repeating
        // this on every launch does not add a second channel with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel1 = NotificationChannel(
                ID,
                ID,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "downloading"
                // Vibration is disabled for every notification posted to this channel.
                enableVibration(false)
            }
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel1)
        }
    }
}
