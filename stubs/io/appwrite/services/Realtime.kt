// Stand-in for the Appwrite Android SDK's Realtime service: subscribes to channels over a streaming HTTP
// answer of the backend stand-in (one JSON line per document event) and hands each event to the
// callback on the main thread, since callers touch views from it.
package io.appwrite.services

import android.os.Handler
import android.os.Looper
import io.appwrite.Client
import io.appwrite.asMap
import io.appwrite.fromJson
import io.appwrite.models.RealtimeResponseEvent
import io.appwrite.models.RealtimeSubscription
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class Realtime(private val client: Client) {
    fun subscribe(vararg channels: String, callback: (RealtimeResponseEvent<Any>) -> Unit): RealtimeSubscription {
        val main = Handler(Looper.getMainLooper())
        val closed = AtomicBoolean(false)
        val id = AtomicReference<String?>(null)
        val reader = Thread {
            try {
                val conn = client.open("GET", "/realtime", mapOf("project" to client.projectId, "channels" to channels.toList()))
                conn.inputStream.bufferedReader().useLines { lines ->
                    for (line in lines) {
                        val message = JSONObject(line)
                        when (message.optString("type")) {
                            "connected" -> id.set(message.getString("id"))
                            "event" -> {
                                val data = fromJson(message.getJSONObject("data")).asMap()
                                @Suppress("UNCHECKED_CAST")
                                val event = RealtimeResponseEvent<Any>(data["events"] as List<String>, data["channels"] as List<String>,
                                    data["timestamp"].toString(), data["payload"] as Any)
                                main.post { if (!closed.get()) callback(event) }
                            }
                        }
                        if (closed.get()) break
                    }
                }
                conn.disconnect()
            } catch (e: Exception) {
                // the stream ended
            }
        }
        reader.isDaemon = true
        reader.start()
        return RealtimeSubscription {
            closed.set(true)
            // the server ends the stream; before it has answered, the reader stops by itself
            id.get()?.let { sub -> Thread { runCatching { client.open("DELETE", "/realtime/$sub").responseCode } }.start() }
        }
    }
}
