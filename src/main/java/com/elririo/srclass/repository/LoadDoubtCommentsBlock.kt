/*
 * Suspend block that loads the comments of one doubt: at most 50 documents from the doubt comment
 * collection whose doubtId equals did, newest first by creation time. Each document's data and id
 * become a DoubtCommentData. Any exception becomes a Resource.Error carrying its message, or a
 * fixed text when the message is null.
 */
package com.elririo.srclass.repository

import com.elririo.srclass.model.DoubtCommentData
import com.elririo.srclass.utils.Resource
import io.appwrite.Query
import kotlinx.coroutines.CoroutineScope

internal class LoadDoubtCommentsBlock(
    private val did: String,
    private val repository: SMRepository
) : suspend (CoroutineScope) -> Resource<List<DoubtCommentData>> {

    override suspend fun invoke(scope: CoroutineScope): Resource<List<DoubtCommentData>> {

        //fetch comments of the given doubt
        val query = Query.limit(50)
        // The backslash keeps Kotlin from reading $createdAt as a string template.
        val sortQuery = Query.orderDesc("\$createdAt")
        val doubtQuery = Query.equal("doubtId", did)
        val queries = listOf(query,sortQuery,doubtQuery)

        return try {
            val document = repository.database.listDocuments(
                repository.appwriteConstants.DATABASE_ID,
                repository.appwriteConstants.DOUBT_COMMENT_COLLECTION_ID,
                queries
            )

            val doubt = mutableListOf<DoubtCommentData>()

            document.documents.forEach {
                doubt.add(DoubtCommentData.fromMap(it.data,it.id))
            }

            Resource.Success(doubt)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")
        }
    }
}
