/*
 * Holds a category built by fromMap from a map and a separate id.
 */
package com.elririo.srclass.model

data class CategoryData(
    val catName : String,
    val last : Boolean,
    val catId : String
){
    companion object{
        fun fromMap(data : Map<String,Any>,id : String): CategoryData{
            // Missing or wrongly typed entries become empty text or false.
            val catName = data["catName"] as? String ?: ""
            val last = data["last"] as? Boolean ?: false

            return CategoryData(catName,last,id)
        }
    }
}
