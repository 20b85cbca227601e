package com.elririo.srclass.model

import java.util.ArrayList

data class MyCoursesData (
    val courses: ArrayList<CourseData>,
    val pcid: ArrayList<String>,
)
