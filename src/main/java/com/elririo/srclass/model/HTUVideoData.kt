/*
 * Holds a video's title and link, plus an id given separately.
 */
package com.elririo.srclass.model

data class HTUVideoData(
    val title: String,
    val link: String,
    val id: String = "",
){
    companion object {
        /**
         * Missing or non-string title and link become empty strings.
         */
        fun fromMap(map: Map<String, Any>, id: String): HTUVideoData {
            return HTUVideoData(
                map["title"] as? String ?: "",
                map["link"] as? String ?: "",
                id
            )
        }
    }
}
