/*
 * Holds twenty integers, one for each named home entry such as courses, notes, social links,
 * quizzes and IGNU items. No map builder exists, so every value must be passed.
 */
package com.elririo.srclass.model

data class HomeCategoryData(
    val myCourse: Int,
    val allCourse: Int,
    val freeContent: Int,
    val testSeries: Int,
    val currentAffairs: Int,
    val notes: Int,
    val shareApp: Int,
    val instagram: Int,
    val youtube: Int,
    val facebook: Int,
    val telegram: Int,
    val whatshApp: Int,
    val freeVideos: Int,
    val freeNotes: Int,
    val freeTest: Int,
    val dailyQuiz: Int,
    val ebooks: Int,
    val shortTricks: Int,
    val ignuPyq: Int,
    val ignuSyllabus: Int
)
