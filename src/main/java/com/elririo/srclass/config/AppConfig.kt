package com.elririo.srclass.config

import com.elririo.srclass.R
import com.elririo.srclass.model.HomeCategoryData

// App settings: the class categories a user chooses from, and the home screen's tiles.
class AppConfig {
    val MAIN_CATEGORY_TITLE = arrayOf("Class 9th", "Class 10th", "Class 11th", "Class 12th", "Competitive Exams")
    val MAIN_CATEGORY_ICONS = arrayOf(
        R.drawable.class9thicon, R.drawable.class10thicon, R.drawable.class11thicon,
        R.drawable.class12thicon, R.drawable.competitionicon
    )
    val MAIN_CATEGORY_IDS = arrayOf("class9th", "class10th", "class11th", "class12th", "competitive")
    val showChooseCategory = true

    // "1".."5": which of Home's five tile layouts is shown
    val HOME_CATEGORY_CUSTOMIZE_TYPE = "1"

    // Tile priorities: tiles are shown in ascending order; 0 hides a tile
    val HOME_CAT_DETAILS = HomeCategoryData(
        myCourse = 1, allCourse = 2, freeContent = 3, testSeries = 4, currentAffairs = 5, notes = 6,
        shareApp = 7, instagram = 8, youtube = 9, facebook = 10, telegram = 11, whatshApp = 12,
        freeVideos = 13, freeNotes = 14, freeTest = 15, dailyQuiz = 16, ebooks = 17, shortTricks = 0,
        ignuPyq = 18, ignuSyllabus = 19
    )
}
