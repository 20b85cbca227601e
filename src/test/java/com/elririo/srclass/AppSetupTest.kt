package com.elririo.srclass

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Looper
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.screens.payment.QRCodeScanner
import com.elririo.srclass.screens.player.download.MyDownloadService
import com.elririo.srclass.screens.viewer.PdfViewer1
import com.onesignal.OneSignal
import com.onesignal.core.internal.config.ConfigModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppSetupTest {
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Test
    fun applicationStartsWithItsChannel() {
        val name = ApiConstants3().APPNAME
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(name)
        assertEquals(name, channel.name)
        assertTrue(!channel.shouldVibrate())
        assertTrue(OneSignal.isInitialized)
        assertEquals(ApiConstants3().ONESIGNAL_APP_ID, OneSignal.getService<ConfigModelStore>().model.appId)
        assertNotNull(app.appContainer.downloadManager)
    }

    @Test
    fun volumeChangeDetectorReportsTheVolume() {
        val heard = ArrayList<Int>()
        val detector = VolumeChangeDetector(app, object : VolumeChangeDetector.VolumeChangeListener {
            override fun onVolumeChanged(volume: Int) { heard.add(volume) }
            override fun getContext(): Context = app
        })
        detector.start()
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        shadowOf(Looper.getMainLooper()).idle()
        detector.stop()
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7), heard)
    }

    @Test
    fun qrCodeScannerOpens() {
        val scanner = Robolectric.buildActivity(QRCodeScanner::class.java).setup().get()
        assertTrue(scanner.binding.qrCodeImageView.isShown)
    }

    @Test
    fun platformCallsReachThePlatform() {
        val channel = PlatformCalls.createNotificationChannel("c1", "Downloads", NotificationManager.IMPORTANCE_LOW)
        assertEquals("c1" to NotificationManager.IMPORTANCE_LOW, channel.id to channel.importance)
        assertSame(app.getSystemService(NotificationManager::class.java),
            PlatformCalls.getSystemService(app, NotificationManager::class.java))
        val service = Robolectric.buildService(MyDownloadService::class.java).get()
        assertNotNull(PlatformCalls.getSystemService(service, AudioManager::class.java))
        assertNotNull(PlatformCalls.createPictureInPictureParamsBuilder().build())

        var received = false
        val viewer = Robolectric.buildActivity(PdfViewer1::class.java).get()
        PlatformCalls.registerReceiver(viewer, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received = true }
        }, IntentFilter("test.PING"), Context.RECEIVER_EXPORTED)
        app.sendBroadcast(Intent("test.PING"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(received)
    }
}
