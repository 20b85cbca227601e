/*
 * Bundles a list of user details and a list of test results into one value.
 */
package com.elririo.srclass.model

data class TestLeaderboardFull(
    val users: List<UserDetails>,
    val testResults: List<TestResultData>
)
