/*
 * Holds one slider entry for a live class, built from a loosely typed map where any missing or
 * non-string field becomes an empty string.
 */
package com.elririo.srclass.model

data class ISliderLiveClassData(
    val title: String,
    val link: String,
    val isLiveRunning: Boolean,
    val imgid: String,
    val cid: String,
    val id: String = ""
) {
    companion object {
        /**
         * isLiveRunning is always true whatever the map holds, and id comes from the caller rather
         * than the map.
         */
        fun fromMap(map: Map<String, Any>, id: String): ISliderLiveClassData {
            return ISliderLiveClassData(
                title = map["title"] as? String ?: "",
                cid = map["cid"] as? String ?: "",
                link = map["link"] as? String ?: "",
                imgid = map["imgid"] as? String ?: "",
                isLiveRunning = true,  // Force live running to true
                id = id
            )
        }
    }
}
