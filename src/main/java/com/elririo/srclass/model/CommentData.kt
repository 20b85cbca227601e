/*
 * Holds one comment, built by fromMap from a map and a separately supplied id.
 */
package com.elririo.srclass.model

data class CommentData(
    val commentContent: String,
    val commenterName: String,
    val uid: String,
    val vid: String,
    val repliedTo: String,
    val pic : String,
    val isAdmin : Boolean,
    val id: String,
){
    companion object{
        fun fromMap(map: Map<String,Any>, id:String):CommentData{
            // Each field uses toString, so a missing key yields the text "null" rather than empty
            // text.
            val commentContent = map["commentContent"].toString()
            val commenterName = map["commenterName"].toString()
            // uid and isAdmin are not read from the map
            val uid = "uid"
            val pic = map["pic"].toString()
            val vid = map["vid"].toString()
            val repliedTo = map["repliedTo"].toString()
            // Arguments are positional, so they must follow the constructor order, with pic before
            // isAdmin.
            return CommentData(commentContent,commenterName,uid,vid,repliedTo,pic,false,id)
        }
    }
}
