package com.elririo.srclass

import android.os.Looper
import backend.BackendServer
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import io.appwrite.Client
import io.appwrite.services.Account
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tests' backend: the stand-in server in this JVM, its data, a signed-in user, and waiting for background work. */
object TestBackend {
    private var started = false

    /** Starts the server once (on a free port, which ApiConstants3 then points at) and reloads data.json; call it in @Before. */
    @Synchronized
    fun reset() {
        // a free port whose next one (the server's https side) is free too
        if (System.getProperty("backend.port") == null) System.setProperty("backend.port", generateSequence { ServerSocket(0).use { it.localPort } }
            .first { p -> p < 65535 && runCatching { ServerSocket(p + 1).close() }.isSuccess }.toString())
        if (!started) BackendServer.start(URL(ApiConstants3().ENDPOINT).port)
        started = true
        BackendServer.reset()
    }

    /** Signs in an account of data.json as the app does (its session kept by the Client) and stores the user
     *  prefs SplashActivity stores; [cat] is the chosen class category (null: none chosen yet). */
    fun signIn(admin: Boolean = false, cat: String? = "class10th") {
        val context = RuntimeEnvironment.getApplication()
        val c = ApiConstants3()
        val account = Account(Client(context).setProject(c.PROJECT_ID).setEndpoint(c.ENDPOINT))
        val user = runBlocking {
            account.createEmailPasswordSession(if (admin) "admin@srclass.local" else "ravi@srclass.local", if (admin) "admin123" else "ravi1234")
            account.get()
        }
        val usd = UserSharedDataPreferenceHelper(context)
        usd.setUserData("username", user.name)
        usd.setUserData("mob", user.phone.substring(3))
        usd.setUserData("uid", user.id)
        usd.setUserData("img", user.prefs.data["img"].toString())
        usd.setUserData("email", user.prefs.data["email"].toString())
        usd.setUserData("admin", user.labels.contains("admin").toString())
        if (cat != null) usd.setUserData("choosedCat", cat)
    }

    /** Runs the main looper and waits until [done] holds (true) or [timeoutMs] passes (false). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }
}
