/*
 * Pairs a course content description text with an Int image value.
 */
package com.elririo.srclass.model

data class CourseContDescData (
    val cContDesc : String,
    val cContImg : Int
)
