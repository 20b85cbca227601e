// Stand-in for the Appwrite Android SDK's models (User, Preferences, Token, Session, Document,
// DocumentList, File, InputFile, RealtimeResponseEvent, RealtimeSubscription): the members the app reads,
// built from the backend stand-in's JSON answers.
package io.appwrite.models

import io.appwrite.asMap

data class Preferences<T>(val data: T)

data class User<T>(
    val id: String,
    val createdAt: String,
    val name: String,
    val email: String,
    val phone: String,
    val status: Boolean,
    val labels: List<String>,
    val prefs: Preferences<T>
) {
    companion object {
        /**
         * Missing fields get defaults in this stub: an absent name, email, phone or createdAt
         * gives an empty string, an absent status reads as true, and absent labels or prefs give
         * empty ones. The SDK's own model casts each field instead and fails when one is missing.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun from(map: Map<String, Any>) = User<Map<String, Any>>(
            id = map["\$id"].toString(),
            createdAt = map["\$createdAt"]?.toString() ?: "",
            name = map["name"]?.toString() ?: "",
            email = map["email"]?.toString() ?: "",
            phone = map["phone"]?.toString() ?: "",
            status = map["status"] != false,
            labels = (map["labels"] as? List<String>) ?: emptyList(),
            prefs = Preferences((map["prefs"] as? Map<String, Any>) ?: emptyMap())
        )
    }
}

data class Token(val id: String, val createdAt: String, val userId: String, val secret: String, val expire: String) {
    companion object {
        internal fun from(map: Map<String, Any>) = Token(map["\$id"].toString(), map["\$createdAt"].toString(),
            map["userId"].toString(), map["secret"]?.toString() ?: "", map["expire"]?.toString() ?: "")
    }
}

data class Session(val id: String, val createdAt: String, val userId: String, val provider: String, val secret: String, val expire: String) {
    companion object {
        internal fun from(map: Map<String, Any>) = Session(map["\$id"].toString(), map["\$createdAt"].toString(),
            map["userId"].toString(), map["provider"]?.toString() ?: "", map["secret"]?.toString() ?: "", map["expire"]?.toString() ?: "")
    }
}

/** A document; data holds every attribute, the system ones ($id, $createdAt, ...) included. */
data class Document(
    val id: String,
    val collectionId: String,
    val databaseId: String,
    val createdAt: String,
    val updatedAt: String,
    val permissions: List<Any?>,
    val data: Map<String, Any>
) {
    companion object {
        internal fun from(map: Map<String, Any>) = Document(map["\$id"].toString(), map["\$collectionId"].toString(),
            map["\$databaseId"].toString(), map["\$createdAt"].toString(), map["\$updatedAt"].toString(),
            (map["\$permissions"] as? List<*>) ?: emptyList<Any?>(), map)
    }
}

data class DocumentList(val total: Long, val documents: List<Document>) {
    companion object {
        internal fun from(map: Map<String, Any>) =
            DocumentList((map["total"] as Number).toLong(), (map["documents"] as List<*>).map { Document.from(it.asMap()) })
    }
}

data class File(val id: String, val bucketId: String, val createdAt: String, val name: String, val mimeType: String, val sizeOriginal: Long) {
    companion object {
        internal fun from(map: Map<String, Any>) = File(map["\$id"].toString(), map["bucketId"].toString(),
            map["\$createdAt"].toString(), map["name"]?.toString() ?: "", map["mimeType"]?.toString() ?: "",
            (map["sizeOriginal"] as? Number)?.toLong() ?: 0L)
    }
}

/** A file to upload. */
class InputFile private constructor(val bytes: ByteArray, val filename: String, val mimeType: String) {
    companion object {
        fun fromBytes(bytes: ByteArray, filename: String = "", mimeType: String = "") = InputFile(bytes, filename, mimeType)
    }
}

data class RealtimeResponseEvent<T>(val events: List<String>, val channels: List<String>, val timestamp: String, val payload: T)

/** Returned by Realtime.subscribe; close() ends the subscription. */
class RealtimeSubscription(private val onClose: () -> Unit) {
    fun close() = onClose()
}
