/*
 * One leaderboard row: a user's name, id and image, with their position and their score held as
 * text.
 */
package com.elririo.srclass.model

data class TestLeaderboardData(
    val userName: String,
    val userId: String,
    val userImage: String,
    val position: Int,
    val score: String
)
