/*
 * Pairs a list of videos with the ids of purchased courses.
 */
package com.elririo.srclass.model

data class LiveClassDataFull(
    val videos: List<VideoData>,
    val purchasedCourseIds: List<String>
)
