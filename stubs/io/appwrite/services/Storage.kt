// Stand-in for the Appwrite Android SDK's Storage service: uploads a file to a bucket of the backend
// stand-in, which serves it back at ENDPOINT/storage/buckets/<bucket>/files/<id>/view.
package io.appwrite.services

import io.appwrite.Client
import io.appwrite.asMap
import io.appwrite.models.File
import io.appwrite.models.InputFile

class Storage(private val client: Client) {
    suspend fun createFile(bucketId: String, fileId: String, file: InputFile): File = File.from(
        client.call("POST", "/storage/buckets/$bucketId/files", mapOf("fileId" to fileId, "filename" to file.filename),
            upload = file.bytes, type = file.mimeType.ifEmpty { "application/octet-stream" }).asMap()
    )
}
