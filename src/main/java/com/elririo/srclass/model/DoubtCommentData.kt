/*
 * Holds one comment on a doubt, with its author, doubt id, deletion flag and own id.
 */
package com.elririo.srclass.model

import androidx.annotation.Keep

@Keep
data class DoubtCommentData(
    val uName: String,
    val uid: String,
    val doubtId: String,
    val comment: String,
    val isDeleted : Boolean = false,
    val id: String = "",
) {
    companion object{
        /**
         * Safe casts make a missing or wrongly typed value fall back to "" or false; id comes from
         * the caller, not the map.
         */
        fun fromMap(map: Map<String, Any>, id: String) = DoubtCommentData(
            uName = map["uName"]?.let { it as? String } ?: "",
            uid = map["uid"]?.let { it as? String } ?: "",
            comment = map["comment"]?.let { it as? String } ?: "",
            doubtId = map["doubtId"]?.let { it as? String } ?: "",
            isDeleted = map["isDeleted"]?.let { it as? Boolean } ?: false,
            id = id,
        )
    }
}
