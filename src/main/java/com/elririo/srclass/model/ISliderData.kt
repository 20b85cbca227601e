/*
 * Holds a slider item's title, link, imgid and cid, plus an id passed in separately.
 */
package com.elririo.srclass.model

data class ISliderData (
    val title: String,
    val link: String,
    val imgid: String,
    val cid: String,
    val id: String = ""
){
    companion object {
        /**
         * Named arguments tie each key to its field even though the order differs from the
         * constructor. Absent or non-string values become empty strings.
         */
        fun fromMap(map: Map<String, Any>, id: String): ISliderData {
            return ISliderData(
                title = map["title"] as? String ?: "",
                cid = map["cid"] as? String ?: "",
                link = map["link"] as? String ?: "",
                imgid = map["imgid"] as? String ?: "",
                id = id
            )
        }
    }
}
