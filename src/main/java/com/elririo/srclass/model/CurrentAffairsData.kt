/*
 * Holds one current-affairs item whose text fields come from a map and whose date comes from the
 * caller.
 */
package com.elririo.srclass.model

import androidx.annotation.Keep

@Keep
data class CurrentAffairsData(
    val title: String,
    val content: String,
    val banner: String,
    val date: String
) {
    companion object {
        /**
         * toString turns an absent key into the text "null".
         */
        fun fromMap(map: Map<String, Any>, id: String, createdAt: String) = CurrentAffairsData(
            title = map["title"].toString(),
            content = map["content"].toString(),
            banner = map["banner"].toString(),
            date = createdAt
        )
    }
}
