/*
 * Describes one video entry and rebuilds it from a loosely typed map, plus an id and creation time
 * supplied separately.
 */
package com.elririo.srclass.model

data class VideoData(
    val title: String,
    var link: String,
    val cid: String,
    val isDemo: Boolean,
    val createdAt: String,
    val startingDate: Long,
    val endingDate: Long,
    val isLive: Boolean,val subject: String,val banner: String,val id: String = ""
) {
    companion object {
        /**
         * id and createdAt come from the caller, not the map; a missing or mistyped key falls back
         * to empty, false or 0.
         */
        fun fromMap(map: Map<String, Any?>, id: String, createdAt: String): VideoData {
            return VideoData(
                title = map["title"] as? String ?: "",
                link = map["link"] as? String ?: "",
                cid = map["cid"] as? String ?: "",
                isDemo = map["isDemo"] as? Boolean ?: false,
                createdAt = createdAt,
                startingDate = map["startingDate"] as? Long ?: 0L,
                endingDate = map["endingDate"] as? Long ?: 0L,
                isLive = map["isLive"] as? Boolean ?: false,
                subject = map["subject"] as? String ?: "",
                banner = map["banner"] as? String ?: "",
                id = id
            )
        }
    }
}
