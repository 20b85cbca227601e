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
        val queryWphi = Query.equal("isDeleted", false)

        // everyone's doubts: only the published ones; the user's own: published or not
        val queriesP = listOf(query, sortQuery, queryWphi, Query.equal("isPublished", true))

        val eQuery = Query.equal("uid", uid)
        val queriesQ = listOf(query, sortQuery, eQuery)

        // A uid longer than 3 characters restricts the result to that user's doubts
        val hasMoreText = uid.length > 3

        return try {
            val queries = if (hasMoreText) queriesQ else queriesP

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
