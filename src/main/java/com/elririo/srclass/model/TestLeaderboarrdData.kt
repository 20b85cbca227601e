package com.elririo.srclass.model

data class TestLeaderboarrdData(
    val userName: String,
    val userId: String,
    val userImage: String,
    val position: Int,
    val score: String
)
