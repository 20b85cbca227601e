/*
 * Builds a test summary from a map plus a separately supplied id. Title, cid, isDemo and questions
 * are cast directly, so a missing or mistyped value for any of them throws.
 */
package com.elririo.srclass.model

data class TestData(
    val title: String,
    val duration: Int,
    val cid: String,
    val isDemo: Boolean,
    val mpq: Double,
    val nmpq: Double,
    val isPublished: Boolean,
    val totalQuestions: Int,
    val syllabus: String,
    val id: String,
    val solutionPdf: String
) {
    companion object {
        fun fromMap(map: Map<String, Any>, id: String): TestData {
            val title = map["title"] as String
            // Accepts an Int, or any value whose text parses as a number: 45.0 becomes 45, and
            // fractions are truncated.
            val duration = map["duration"] as? Int ?: map["duration"].toString().toDouble().toInt()
            val cid = map["cid"] as String
            val isDemo = map["isDemo"] as Boolean
            val mpq = map["mpq"] as? Double ?: map["mpq"].toString().toDouble()
            val nmpq = map["nmpq"] as? Double ?: map["nmpq"].toString().toDouble()
            // Only the size of the questions list is kept; its elements are never read.
            val totalQuestions = (map["questions"] as ArrayList<String>).size
            // A missing key yields the text "null" here rather than an exception.
            val syllabus = map["syllabus"].toString()
            val solutionPdf = map["solutionPdf"].toString()
            return TestData(title, duration, cid, isDemo, mpq,nmpq, false, totalQuestions, syllabus,id,solutionPdf)
        }
    }
}
