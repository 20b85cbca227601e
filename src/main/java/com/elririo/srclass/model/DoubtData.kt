/*
 * Holds one doubt record: the asker's name and uid, the question text, an image string, a deletion
 * flag and an id.
 */
package com.elririo.srclass.model

data class DoubtData (
    val uName: String,
    val uid: String,
    val doubt: String,
    val doubtImage: String,
    val isDeleted: Boolean = false,
    val id: String = ""
){
    companion object {
        /**
         * Missing keys or values of another type fall back to empty strings or false instead of
         * throwing; the id is passed in separately.
         */
        fun fromMap(map: Map<String, Any>, id: String): DoubtData {
            return DoubtData(
                map["uName"] as? String ?: "",
                map["uid"] as? String ?: "",
                map["doubt"] as? String ?: "",
                map["doubtImage"] as? String ?: "",
                map["isDeleted"] as? Boolean ?: false,
                id
            )
        }
    }
}
