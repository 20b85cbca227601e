/*
 * Loads PDF notes from the database, either for one category or as demo material. A catId longer
 * than three characters selects the PDF documents whose cat equals it, newest first. A shorter
 * catId first gathers the ids of published CSES documents, then selects demo PDFs whose cid is one
 * of them. Results are mapped to PdfData and wrapped in Resource.
 */
package com.elririo.srclass.repository

import com.elririo.srclass.model.PdfData
import com.elririo.srclass.utils.Resource
import io.appwrite.Query

suspend fun SMRepository.allNotes(catId : String) : Resource<List<PdfData>>{
    return try {
        val list = mutableListOf<String>()
        // Only the demo path needs these ids, so a category request skips this extra database
        // call.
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
                Query.orderDesc("\$createdAt")
            )
        } else {
            listOf(
                Query.limit(limitMax),
                Query.equal("isDemo", true),
                Query.equal("cid", list)
            )
        }


        val doc = database.listDocuments(
            appwriteConstants.DATABASE_ID,
            appwriteConstants.PDF_COLLECTION_ID,
            queries
        )
        val toReturn = mutableListOf<PdfData>()
        toReturn.addAll(
            doc.documents.map {
                PdfData.fromMap(it.data, it.id)
            }
        )
        Resource.Success(toReturn)
    } catch (e: Exception) {
        Resource.Error(e.message?: "An error occurred")
    }
}
