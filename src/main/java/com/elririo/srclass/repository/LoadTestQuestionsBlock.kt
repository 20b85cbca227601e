/*
 * Suspend block that fetches the questions whose document ids are in qIds, capped at
 * repository.limitMax, and returns them as QuestionData built with false as fromMap's second
 * argument. The list follows the order of the database reply, and an id with no matching document
 * is simply absent from it.
 */
package com.elririo.srclass.repository

import com.elririo.srclass.model.QuestionData
import io.appwrite.Query
import kotlinx.coroutines.CoroutineScope

internal class LoadTestQuestionsBlock(
    private val qIds: List<String>,
    private val repository: SMRepository
) : suspend (CoroutineScope) -> ArrayList<QuestionData> {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<QuestionData> {
        return try {
            // Fetch questions with the provided IDs
            val list = ArrayList<QuestionData>()
            val queries = listOf(
                Query.equal("\$id", qIds),
                Query.limit(repository.limitMax)
            )

            val document = repository.database.listDocuments(
                repository.appwriteConstants.DATABASE_ID,
                repository.appwriteConstants.Ques_COLLECTION_ID,
                queries
            )

            document.documents.forEach {
                list.add(QuestionData.fromMap(it.data,false))
            }

            list
        } catch (e: Exception) {
            throw e // the caller turns it into an error, not a test without these questions
        }
    }
}
