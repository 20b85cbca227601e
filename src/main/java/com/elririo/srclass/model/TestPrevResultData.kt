/*
 * Holds a single test result, with its score and timing kept as strings.
 */
package com.elririo.srclass.model

data class TestPrevResultData(
    val testName: String,
    val testId: String,
    val testResultId: String,
    val score: String,
    val timing: String
)
