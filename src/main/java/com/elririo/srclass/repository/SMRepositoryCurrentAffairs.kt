/*
 * Fetches current-affairs entries created on a given calendar day. The first and last millisecond
 * of that day are computed in the Calendar's own time zone. They are then formatted as UTC ISO
 * timestamps and used as exclusive bounds on the creation time.
 */
package com.elririo.srclass.repository

import com.elririo.srclass.model.CurrentAffairsData
import com.elririo.srclass.utils.Resource
import io.appwrite.Query
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

suspend fun SMRepository.currentAffairs(date : Calendar) : Resource<List<CurrentAffairsData>>{
    return try {
        val toReturn = mutableListOf<CurrentAffairsData>()

        // The passed Calendar is changed in place and is left at 23:59:59.999 of that day.
        date.set(Calendar.HOUR_OF_DAY, 0)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)
        val startOfDay = date.time

        date.set(Calendar.HOUR_OF_DAY, 23)
        date.set(Calendar.MINUTE, 59)
        date.set(Calendar.SECOND, 59)
        date.set(Calendar.MILLISECOND, 999)
        val endOfDay = date.time

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Formatting in UTC shifts the local bounds, so for a calendar at UTC+05:30, local
        // midnight becomes 18:30:00.000Z on the previous day.
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val start = sdf.format(startOfDay)
        val end = sdf.format(endOfDay)


        val doc = database.listDocuments(
            appwriteConstants.DATABASE_ID,
            appwriteConstants.CURRENT_AFFAIRS_COLLECTION_ID,
            listOf(
                Query.limit(limitMax),
                Query.greaterThan("\$createdAt", start),
                Query.lessThan("\$createdAt", end)
            )
        )
        doc.documents.forEach {
            toReturn.add(CurrentAffairsData.fromMap(it.data, it.id, it.createdAt))
        }
        Resource.Success(toReturn)
    } catch (e: Exception) {
        Resource.Error(e.message?: "An error occurred")
    }
}
