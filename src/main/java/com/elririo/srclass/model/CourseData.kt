/*
 * Holds one course's listing and content-type flags, built by fromMap from a loosely typed map
 * plus a caller-supplied id, subject list and description list; text and most flags default when
 * missing or mistyped.
 */
package com.elririo.srclass.model

import android.util.Log
import androidx.annotation.Keep

@Keep
data class CourseData(
    val title: String,
    val amount: Int,
    val discountedAmount: Int,
    val isPublished: Boolean,
    val description: String,
    val imgid: String,
    val subjects:ArrayList<String>,
    val isTests: Boolean,
    val isNotes: Boolean,
    val isVideos: Boolean,
    val isLive: Boolean,
    val id: String,
    val descArr:ArrayList<String>?,
    val validity: String,
) {
    companion object {
        /**
         * Prices take a direct Int, else parse the value's text as a double and truncate, so a
         * Long 499 gives 499 and 499.9 gives 499; an absent key parses "null" and throws
         * NumberFormatException.
         */
        fun fromMap(map: Map<String, Any>, id: String,subjects: ArrayList<String>,descArr:ArrayList<String>?) = CourseData(
            title = map["title"]?.let { it as? String } ?: "",
            amount = map["amount"]?.let { it as? Int } ?: (map["amount"].toString().toDouble().toInt()),
            discountedAmount = map["discountedAmount"]?.let { it as? Int }
                ?: (map["discountedAmount"].toString().toDouble().toInt()),
            isPublished = map["isPublished"]?.let { it as? Boolean } ?: false,
            description = map["description"]?.let { it as? String } ?: "",
            imgid = map["imgid"]?.let { it as? String } ?: "",
            isTests = map["isTests"]?.let { it as? Boolean } ?: false,
            isNotes = map["isNotes"]?.let { it as? Boolean } ?: false,
            isVideos = map["isVideos"]?.let { it as? Boolean } ?: false,
            isLive = run {
                Log.d("isLive", map["isLive"].toString())
                // Unlike the other flags, a present non-Boolean value here throws
                // ClassCastException instead of becoming false.
                if (map["isLive"] != null ) (map["isLive"] as Boolean) else false
            },
            validity = map["validity"]?.let { it as? String } ?: "",
            subjects = subjects,
            id = id,
            descArr = descArr

        )
    }
}
