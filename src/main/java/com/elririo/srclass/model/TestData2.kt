/*
 * Parses the same test fields as the summary form, but keeps the full question objects the caller
 * passes in instead of a count.
 */
package com.elririo.srclass.model

data class TestData2(
    val title: String,
    val duration: Int,
    val cid: String,
    val isDemo: Boolean,
    val mpq: Double,
    val nmpq: Double,
    val isPublished: Boolean,
    val questions: ArrayList<QuestionData>,
    val id: String
) {
    companion object {
        fun fromMap(map: Map<String, Any>, id: String, qArr: ArrayList<QuestionData>): TestData2 {
            val title = map["title"] as String
            val duration = map["duration"] as? Int ?: map["duration"].toString().toDouble().toInt()
            val cid = map["cid"] as String
            val isDemo = map["isDemo"] as Boolean
            // Takes a Double as is or parses the value's text, so an Int 2 becomes 2.0 and a
            // missing key throws NumberFormatException.
            val mpq = map["mpq"] as? Double ?: map["mpq"].toString().toDouble()
            val nmpq = map["nmpq"] as? Double ?: map["nmpq"].toString().toDouble()
            // isPublished is always false here, regardless of the map.
            return TestData2(title, duration, cid, isDemo, mpq,nmpq, false, qArr,id)
        }
    }
}
