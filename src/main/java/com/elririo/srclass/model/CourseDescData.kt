/*
 * Pairs a course description text with an Int image value.
 */
package com.elririo.srclass.model

import androidx.annotation.Keep

@Keep
data class CourseDescData(
    val cDesc: String,
    val cDeseImg: Int,
)
