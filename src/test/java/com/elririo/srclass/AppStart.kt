package com.elririo.srclass

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.elririo.srclass.constants.ApiConstants3
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start command (see README): the backend stand-in, then the app from its launcher entry as Android starts it,
 *  following the screens it opens; prints the screen it lands on and the texts shown there. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        BackendServer.start(URL(ApiConstants3().ENDPOINT).port)
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        var hops = 0
        while (true) {
            println("[app] starting ${intent.component!!.className}")
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            val current = activity
            if (++hops > 5 || !TestBackend.waitFor(5_000) { shadowOf(current).nextStartedActivity?.also { intent = it } != null }) break
        }
        println("[app] landed on ${activity.javaClass.name}")
        ShadowToast.getTextOfLatestToast()?.let { println("[app] toast: $it") }
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            v is TextView -> listOf(v.text.ifEmpty { v.hint ?: "" }.toString()).filter { it.isNotBlank() }
            else -> emptyList()
        }
        texts(activity.window.decorView).forEach { println("[app]   $it") }
    }
}
