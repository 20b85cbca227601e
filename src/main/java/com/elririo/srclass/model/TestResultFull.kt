/*
 * Holds test details, a result list, and one single result.
 */
package com.elririo.srclass.model

data class TestResultFull(
    val testDetails:TestData2,
    val testResults:List<TestResultData>,
    val testResultDetails:TestResultData
)
