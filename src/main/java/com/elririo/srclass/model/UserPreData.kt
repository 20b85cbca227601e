/*
 * Holds four user strings; not being a data class, it compares by identity.
 */
package com.elririo.srclass.model

 class UserPreData(
    val name: String,
    val uid:String,
    val mob:String,
    val img:String
)
