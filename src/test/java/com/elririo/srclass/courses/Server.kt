/*
 * Lets tests read and change backend documents directly through the Appwrite Databases service,
 * using the app's project, endpoint and database constants. Every call blocks with runBlocking on
 * a freshly built client. pcid and setPcid read and replace the "pcid" list of the PCID document
 * whose id is the mobile number.
 */
package com.elririo.srclass.courses

import com.elririo.srclass.constants.ApiConstants3
import io.appwrite.Client
import io.appwrite.models.Document
import io.appwrite.services.Databases
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** Reads and writes the stand-in server's documents, as the app's SDK does. */
object Server {
    private val c = ApiConstants3()
    private val db get() = Databases(Client(RuntimeEnvironment.getApplication()).setProject(c.PROJECT_ID).setEndpoint(c.ENDPOINT))

    fun docs(collection: String): List<Document> = runBlocking { db.listDocuments(c.DATABASE_ID, collection).documents }
    /**
     * Throws if the document has no "pcid" list.
     */
    fun pcid(mobile: String): List<*> = runBlocking { db.getDocument(c.DATABASE_ID, c.PCID_COURSE_COLLECTION_ID, mobile).data["pcid"] as List<*> }
    fun setPcid(mobile: String, entries: List<String>) = update(c.PCID_COURSE_COLLECTION_ID, mobile, mapOf("pcid" to entries))
    fun update(collection: String, id: String, data: Map<String, Any>) {
        runBlocking { db.updateDocument(c.DATABASE_ID, collection, id, data) }
    }
}
