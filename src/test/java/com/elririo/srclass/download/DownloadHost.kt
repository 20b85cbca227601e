package com.elririo.srclass.download

import android.app.Service
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.elririo.srclass.Application
import com.elririo.srclass.constants.ApiConstants3
import com.google.android.exoplayer2.offline.DownloadService
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The host's part in the download tests: the network, starting the services the app asks for, the stand-in's media. */
object DownloadHost {
    private val app get() = RuntimeEnvironment.getApplication()
    val downloadManager get() = (app as Application).appContainer.downloadManager

    fun media(name: String) = "https://localhost:" + (URL(ApiConstants3().SERVER).port + 1) + "/media/" + name

    /** A fresh start for DownloadService, which keeps each service's DownloadManager in a static map (one per process). */
    fun newProcess() {
        (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The device's network is up and validated, and the watchers hear of it (DownloadManager waits for that). */
    fun networkValidated() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(connectivity.activeNetwork!!)
            it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the service the app last asked to start, as the system would. */
    fun <T : Service> startedService(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedService
        check(intent.component!!.className == type.name) { "started: ${intent.component}" }
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }
}
