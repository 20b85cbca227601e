/*
 * Describes a PDF item tied to a course, decoded from a map whose values may be null.
 */
package com.elririo.srclass.model

data class PdfData(
    val title: String,
    val link: String,
    val cid: String,
    val isDemo: Boolean,
    val downloadType: String,
    val id: String
) {
    companion object {
        /**
         * Absent, null or wrongly typed entries fall back: strings to empty, isDemo to false and
         * downloadType to "None".
         */
        fun fromMap(map: Map<String, Any?>, id: String): PdfData {
            return PdfData(
                title = map["title"] as? String ?: "",
                link = map["link"] as? String ?: "",
                cid = map["cid"] as? String ?: "",
                isDemo = map["isDemo"] as? Boolean ?: false,
                downloadType = map["downloadType"] as? String ?: "None",
                id = id
            )
        }
    }
}
