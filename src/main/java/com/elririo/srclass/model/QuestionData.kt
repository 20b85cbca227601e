/*
 * Holds one question and builds it from a loosely typed map. Any key that is missing or has
 * another type falls back to an empty string or an empty list, so parsing here never throws.
 */
package com.elririo.srclass.model

data class QuestionData(
    val title: String,
    val ques: String,
    val options: ArrayList<String>,
    val correct_answer: String,
    val explanation: String,
    val tags: String,
    val id: String,
    val ext:Boolean
) {
    companion object {
        /**
         * isExt does not come from the map; the caller supplies it, and it is stored as ext.
         */
        fun fromMap(map: Map<String, Any>,isExt:Boolean): QuestionData {
            val title = map["title"] as? String ?: ""
            val ques = map["ques"] as? String ?: ""

            // Safely convert options to ArrayList<String>
            val options: ArrayList<String> = (map["options"] as? ArrayList<*>)?.filterIsInstance<String>()
                ?.let { ArrayList(it) } ?: ArrayList()

            val correctAnswer = map["correct_answer"] as? String ?: ""
            val explanation = map["explation"] as? String ?: ""
            val tags = map["tags"] as? String ?: ""
            // The id is read from the literal key "$id"; the backslash only stops string
            // templating.
            val id = map["\$id"] as? String ?: ""

            return QuestionData(title, ques, options, correctAnswer, explanation, tags, id,isExt)
        }
    }
}
