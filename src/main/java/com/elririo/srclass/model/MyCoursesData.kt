package com.elririo.srclass.model

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

data class MyCoursesData (
    val courses: ArrayList<CourseData>,
    val pcid: ArrayList<String>,
) {
    // pcid entries are "cid::yyyy-MM-dd" (a plain "cid" never expires) up to the "endOfCourses" sentinel;
    // a course is bought while its entry has not expired
    fun isBought(cid: String) = pcid.takeWhile { !it.startsWith("endOfCourses") }.any {
        val entry = it.split("::")
        entry[0] == cid && (entry.size < 2 ||
                !Date().after(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(entry[1])))
    }
}
