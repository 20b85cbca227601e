/*
 * Loads videos for one category, split into live and recorded ones, or loads demo videos when the
 * category id is short. A catId longer than three characters filters by cat, newest first, and
 * isLive chooses between live entries and those whose isLive is not true. A shorter catId gathers
 * published CSES ids first and returns demo, non-live videos tied to them. Each VideoData also
 * receives the document's creation time.
 */
package com.elririo.srclass.repository

import android.util.Log
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.utils.Resource
import io.appwrite.Query

suspend fun SMRepository.allVideos(catId: String, isLive : Boolean): Resource<List<VideoData>>{
    return try{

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

            if (isLive){
                listOf(
                    Query.limit(limitMax),
                    Query.equal("cat", catId),
                    Query.orderDesc("\$createdAt"),
                    Query.equal("isLive", isLive)
                )
            } else {
                // Recorded videos are those whose isLive is anything other than true.
                listOf(
                    Query.limit(limitMax),
                    Query.equal("cat", catId),
                    Query.orderDesc("\$createdAt"),
                    Query.notEqual("isLive", true)
                )
            }


        } else {
            listOf(
                Query.limit(limitMax),
                Query.equal("isDemo", true),
                Query.equal("isLive", false),
                Query.equal("cid", list)
            )
        }



        val doc = database.listDocuments(
            appwriteConstants.DATABASE_ID,
            appwriteConstants.VID_COLLECTION_ID,
            queries
        )

        val toReturn = mutableListOf<VideoData>()
        toReturn.addAll(
            doc.documents.map {
                VideoData.fromMap(it.data, it.id, it.createdAt)
            }
        )
        Resource.Success(toReturn)
    }catch (e: Exception){
        // The exception is logged under the error1 tag before being turned into Resource.Error.
        Log.d("error1", e.toString())
        Resource.Error(e.message?: "An error occurred")
    }
}
