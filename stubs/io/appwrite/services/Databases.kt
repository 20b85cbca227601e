// Stand-in for the Appwrite Android SDK's Databases service: list (with queries), read, create and
// update documents of a collection on the backend stand-in. Model objects are sent by their fields.
package io.appwrite.services

import io.appwrite.Client
import io.appwrite.asMap
import io.appwrite.models.Document
import io.appwrite.models.DocumentList

class Databases(private val client: Client) {
    suspend fun listDocuments(databaseId: String, collectionId: String, queries: List<String>? = null): DocumentList =
        DocumentList.from(client.call("GET", path(databaseId, collectionId), mapOf("queries" to queries)).asMap())

    suspend fun getDocument(databaseId: String, collectionId: String, documentId: String): Document =
        Document.from(client.call("GET", path(databaseId, collectionId) + "/" + documentId).asMap())

    suspend fun createDocument(databaseId: String, collectionId: String, documentId: String, data: Any): Document =
        Document.from(client.call("POST", path(databaseId, collectionId), mapOf("documentId" to documentId, "data" to data)).asMap())

    suspend fun updateDocument(databaseId: String, collectionId: String, documentId: String, data: Any? = null): Document =
        Document.from(client.call("PATCH", path(databaseId, collectionId) + "/" + documentId, mapOf("data" to data)).asMap())

    private fun path(databaseId: String, collectionId: String) = "/databases/$databaseId/collections/$collectionId/documents"
}
