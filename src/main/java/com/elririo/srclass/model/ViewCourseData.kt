/*
 * Pairs a cid with a user's uid, mobile and name; desc defaults to empty.
 */
package com.elririo.srclass.model

data class  ViewCourseData(
    val cid:String,
    val uid:String,
    val mobile:String,
    val uName:String,
    val desc:String = ""
)
