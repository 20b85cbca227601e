/*
 * Bundles a list of tests and a list of test results into one value.
 */
package com.elririo.srclass.model

data class TestPrevResults(
    val tests: List<TestData>,
    val testResults: List<TestResultData>
)
