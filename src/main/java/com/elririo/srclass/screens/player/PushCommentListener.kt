/*
 * Handles Appwrite realtime events for the video player's live comments. When a document is
 * created in the comments collection, the payload is read as a map and kept only if its uid
 * differs from the stored user's uid and its vid equals the player's current video. Matching
 * comments are appended to the player's adapter on the UI thread.
 */
package com.elririo.srclass.screens.player

import com.elririo.srclass.adapter.gpie.CommentItem1
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.CommentData
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper

import io.appwrite.models.RealtimeResponseEvent

class PushCommentListener(private val appwriteConstants: ApiConstants3, private val tplayer: YTplayer2) : (RealtimeResponseEvent<Any>) -> Unit {
    override fun invoke(it: RealtimeResponseEvent<Any>) {

        // The string is compared literally against the event list, so this relies on that list
        // carrying the form with * in the document-id position.
        if (it.events.contains("databases.${appwriteConstants.DATABASE_ID}.collections.${appwriteConstants.COMMENTS_COL_ID}.documents.*.create")) {
            val map = it.payload as Map<String,Any>
            val userData = UserSharedDataPreferenceHelper(tplayer).getUserData("uid")
            // Only show comments from other users on the current video
            if (!map["uid"].toString().equals(userData) && map["vid"].toString() == tplayer.videoId) {
                tplayer.runOnUiThread {
                    tplayer.adapter.add(CommentItem1(CommentData.fromMap(map,map["\$id"].toString())))
                    // After the add, itemCount-1 is the new row; with 5 rows the scroll targets
                    // position 4.
                    if (tplayer.chatOn) tplayer.binding.recComment.smoothScrollToPosition(tplayer.adapter.itemCount-1)
                }
            }
        }
    }
}
