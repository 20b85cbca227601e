// Stand-in for the Appwrite Android SDK's Client: holds the endpoint, the project and the signed-in
// session (kept in the app's SharedPreferences, so a session outlives screens and restarts), and makes
// the HTTP calls to the backend (stubs/backend/BackendServer.java) with JSON bodies.
package io.appwrite

import android.content.Context
import io.appwrite.exceptions.AppwriteException
import java.lang.reflect.Modifier
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class Client(context: Context) {
    private val prefs = context.getSharedPreferences("appwrite", Context.MODE_PRIVATE)
    var endPoint = "https://cloud.appwrite.io/v1"
        private set
    var projectId = ""
        private set

    fun setProject(value: String): Client = apply { projectId = value }

    fun setEndpoint(value: String): Client = apply { endPoint = value }

    internal var session: String?
        get() = prefs.getString("session_$projectId", null)
        set(value) {
            val editor = prefs.edit()
            if (value == null) editor.remove("session_$projectId") else editor.putString("session_$projectId", value)
            editor.apply()
        }

    /** Opens a connection; GET and DELETE parameters go into the URL (lists as name[]=...), others into a JSON body. */
    internal fun open(method: String, path: String, params: Map<String, Any?> = emptyMap(), upload: ByteArray? = null, type: String = "application/json"): HttpURLConnection {
        val inUrl = method == "GET" || method == "DELETE" || upload != null
        val query = if (!inUrl) "" else params.entries.filter { it.value != null }.joinToString("&", "?") { (k, v) ->
            if (v is List<*>) v.joinToString("&") { "$k[]=" + URLEncoder.encode(it.toString(), "UTF-8") }
            else k + "=" + URLEncoder.encode(v.toString(), "UTF-8")
        }
        val conn = URL(endPoint + path + query).openConnection() as HttpURLConnection
        conn.requestMethod = if (method == "PATCH") "POST" else method
        if (method == "PATCH") conn.setRequestProperty("X-HTTP-Method-Override", "PATCH")
        conn.setRequestProperty("X-Appwrite-Project", projectId)
        session?.let { conn.setRequestProperty("X-Appwrite-Session", it) }
        val body = upload ?: if (inUrl) null else toJson(params).toByteArray()
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", type)
            conn.outputStream.use { it.write(body) }
        }
        return conn
    }

    /** One call: the answer's JSON as Maps and ArrayLists, or an AppwriteException for an error answer. */
    internal suspend fun call(method: String, path: String, params: Map<String, Any?> = emptyMap(), upload: ByteArray? = null, type: String = "application/json"): Any? =
        withContext(Dispatchers.IO) {
            val conn = open(method, path, params, upload, type)
            try {
                val code = conn.responseCode
                val text = (if (code >= 400) conn.errorStream else conn.inputStream)?.bufferedReader()?.use { it.readText() } ?: ""
                if (code >= 400) {
                    val err = runCatching { JSONObject(text) }.getOrNull()
                    throw AppwriteException(err?.optString("message") ?: text, code, err?.optString("type"), text)
                }
                if (text.isBlank()) null else fromJson(JSONTokener(text).nextValue())
            } finally {
                conn.disconnect()
            }
        }
}

/** org.json values to Kotlin ones: objects to Maps, arrays to ArrayLists, JSON null to null. */
internal fun fromJson(v: Any?): Any? = when (v) {
    is JSONObject -> LinkedHashMap<String, Any?>().also { m -> v.keys().forEach { m[it] = fromJson(v.get(it)) } }
    is JSONArray -> ArrayList<Any?>().also { l -> for (i in 0 until v.length()) l.add(fromJson(v.get(i))) }
    JSONObject.NULL -> null
    else -> v
}

/** Any value to JSON text; other objects by their fields, the way the SDK serialises models. */
internal fun toJson(v: Any?): String = when (v) {
    null -> "null"
    is String -> JSONObject.quote(v)
    is Char, is Enum<*> -> JSONObject.quote(v.toString())
    is Number, is Boolean -> v.toString()
    is Map<*, *> -> v.entries.joinToString(",", "{", "}") { JSONObject.quote(it.key.toString()) + ":" + toJson(it.value) }
    is Iterable<*> -> v.joinToString(",", "[", "]") { toJson(it) }
    is Array<*> -> toJson(v.asList())
    else -> toJson(generateSequence<Class<*>>(v.javaClass) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
        .associate { it.isAccessible = true; it.name to it.get(v) })
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.asMap(): Map<String, Any> = this as Map<String, Any>
