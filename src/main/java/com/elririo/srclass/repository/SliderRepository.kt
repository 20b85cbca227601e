package com.elririo.srclass.repository

import android.content.Context
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.ISliderData
import com.elririo.srclass.utils.Resource
import io.appwrite.Client
import io.appwrite.Query
import io.appwrite.services.Databases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SliderRepository(val context: Context) {
    private val appwriteConstants = ApiConstants3()
    private val appwriteClient = Client(context)
        .setProject(appwriteConstants.PROJECT_ID)
        .setEndpoint(appwriteConstants.ENDPOINT)
    private val database = Databases(appwriteClient)

    /**
     * Fetches all sliders ordered by priority.
     *
     * @param query Not used.
     * @return A [Resource] containing the list of [ISliderData] objects or an error message.
     */
    suspend fun allSliders(query: String): Resource<MutableList<ISliderData>> {
        return withContext(Dispatchers.IO) {
            try {
                val document = database.listDocuments(
                    appwriteConstants.DATABASE_ID,
                    appwriteConstants.ISLIDER_COLLECTION_ID,
                    listOf(Query.orderDesc("priority"))
                )

                val sliders = mutableListOf<ISliderData>() // To hold the resulting sliders

                // Convert each document into ISliderData object
                document.documents.forEach {
                    sliders.add(ISliderData.fromMap(it.data, it.id))
                }

                // Return the list of sliders wrapped in a success resource
                Resource.Success(sliders)
            } catch (e: Exception) {
                // If an error occurs, return an error resource with the error message
                Resource.Error(e.message ?: "An error occurred")
            }
        }
    }

}
