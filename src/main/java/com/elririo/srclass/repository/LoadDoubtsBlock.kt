/*
 * Suspend block that lists up to 50 doubts from the doubt collection, newest first, choosing
 * between two query sets by the length of uid. The published set drops deleted and unpublished
 * doubts; the own set filters on nothing but uid. Each document becomes a DoubtData, and any
 * exception becomes a Resource.Error.
 */
package com.elririo.srclass.repository

import com.elririo.srclass.model.DoubtData
import com.elririo.srclass.utils.Resource
import io.appwrite.Query
import kotlinx.coroutines.CoroutineScope

internal class LoadDoubtsBlock(
    private val uid: String,
    private val repository: SMRepository
) : suspend (CoroutineScope) -> Resource<List<DoubtData>> {

    override suspend fun invoke(scope: CoroutineScope): Resource<List<DoubtData>> {
        val query = Query.limit(50)
        val sortQuery = Query.orderDesc("\$createdAt")
        val notDeletedQuery = Query.equal("isDeleted", false)

        // everyone's doubts: only the published ones; the user's own: published or not
        val publishedQueries = listOf(query, sortQuery, notDeletedQuery, Query.equal("isPublished", true))

        val ownQuery = Query.equal("uid", uid)
        val ownQueries = listOf(query, sortQuery, ownQuery)

        // A uid longer than 3 characters restricts the result to that user's doubts
        val ownDoubts = uid.length > 3

        return try {
            val queries = if (ownDoubts) ownQueries else publishedQueries

            // Fetch doubts matching the selected queries
            val document = repository.database.listDocuments(
                repository.appwriteConstants.DATABASE_ID,
                repository.appwriteConstants.DOUBT_COLLECTION_ID,
                queries
            )

            val doubt = mutableListOf<DoubtData>()

            document.documents.forEach {
                doubt.add(DoubtData.fromMap(it.data,it.id))
            }

            Resource.Success(doubt)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "An error occurred")
        }
    }
}
