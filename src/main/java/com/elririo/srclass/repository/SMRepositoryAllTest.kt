/*
 * Loads tests from the test collection in the same two ways as the notes query, but every branch
 * also requires isPublished to be true. A catId longer than three characters returns that
 * category's published tests newest first, capped at limitMax. A shorter one first reads the ids
 * of published CSES documents and then returns published demo tests whose cid matches any of them.
 */
package com.elririo.srclass.repository

import com.elririo.srclass.model.TestData
import com.elririo.srclass.utils.Resource
import io.appwrite.Query

suspend fun SMRepository.allTest(catId : String): Resource<List<TestData>>{
    return try {
        val list = mutableListOf<String>()
        if (catId.length <= 3) {
            val ids = database.listDocuments(
                appwriteConstants.DATABASE_ID,
                appwriteConstants.CSES_COLLECTION_ID,
                listOf(
                    Query.equal("isPublished", true)
                )
            )

            ids.documents.forEach {
                list.add(it.id)
            }
        }

        val queries = if (catId.length > 3){
            listOf(
                Query.limit(limitMax),
                Query.equal("cat", catId),
                Query.equal("isPublished", true),
                Query.orderDesc("\$createdAt")
            )
        } else {
            listOf(
                Query.limit(limitMax),
                Query.equal("isPublished", true),
                Query.equal("isDemo", true),
                Query.equal("cid", list)
            )
        }

        val date = database.listDocuments(
            appwriteConstants.DATABASE_ID,
            appwriteConstants.TEST_COLLECTION_ID,
            queries
        )
        val toReturn = mutableListOf<TestData>()
        toReturn.addAll(
            date.documents.map {
                TestData.fromMap(it.data, it.id)
            }
        )
        Resource.Success(toReturn)
    } catch (e: Exception) {
        // Exceptions without a message fall back to a fixed text.
        Resource.Error(e.message?: "An error occurred")
    }
}
