/*
 * Holds one user's result for one test: the question ids with the chosen options, the correct,
 * wrong and skipped counts, and the score and total marks, along with an id passed in separately.
 * It can be built from a string-keyed map.
 */
package com.elririo.srclass.model

data class TestResultData(
    val uName: String,
    val uImg: String,
    val testId: String,
    val testName: String,
    val uid: String,
    val timing: Int,
    val qids: ArrayList<String>,
    val options: ArrayList<String>,
    val score: Double,
    val correct: Int,
    val skipped: Int,
    val wrong: Int,
    val totalMarks: Double,
    val id: String = ""
) {
    companion object {
        // Numbers not stored in the expected type are parsed from their text form
        fun fromMap(map: Map<String, Any>, id: String): TestResultData {
            return TestResultData(
                testId = map["testId"] as? String ?: "",
                testName = map["testName"] as? String ?: "",
                uName = map["uName"] as? String ?: "",
                uImg = map["uImg"] as? String ?: "",
                uid = map["uid"] as? String ?: "",
                timing = (map["timing"] as? Int) ?: map["timing"].toString().toDouble().toInt(),
                qids = map["qids"] as? ArrayList<String> ?: arrayListOf(),
                options = map["options"] as? ArrayList<String> ?: arrayListOf(),
                score = (map["score"] as? Double) ?: map["score"].toString().toDouble(),
                skipped = (map["skipped"] as? Int) ?: map["skipped"].toString().toDouble().toInt(),
                wrong = (map["wrong"] as? Int) ?: map["wrong"].toString().toDouble().toInt(),
                correct = (map["correct"] as? Int) ?: map["correct"].toString().toDouble().toInt(),
                totalMarks = (map["totalMarks"] as? Double) ?: map["totalMarks"]?.toString()?.toDouble() ?: 0.0,
                id = id
            )
        }

    }
}
