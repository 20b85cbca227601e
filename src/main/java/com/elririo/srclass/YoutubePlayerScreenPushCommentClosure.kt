/*
 * Listens to realtime events for the video screen and adds new comments to its list as they are
 * created. A comment is shown only when it comes from another user and belongs to the video on
 * screen. The list change and scroll run through runOnUiThread, because views must be touched on
 * the main thread.
 */
package com.elririo.srclass

import com.elririo.srclass.adapter.gpie.CommentItem1
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.model.CommentData
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import io.appwrite.models.RealtimeResponseEvent

/**
 * It implements the function type, so an instance can be passed wherever a realtime callback
 * lambda is expected.
 */
internal class YoutubePlayerScreenPushCommentClosure(private val appwriteConstants: ApiConstants3, private val screen: YoutubePlayerScreen) : (RealtimeResponseEvent<Any>) -> Unit {
    override fun invoke(it: RealtimeResponseEvent<Any>) {
        // The * in the pattern matches any document id, so only creations in the configured
        // comments collection pass; updates and deletes are ignored.
        if (it.events.contains("databases.${appwriteConstants.DATABASE_ID}.collections.${appwriteConstants.COMMENTS_COL_ID}.documents.*.create")
        ) {
            val payload = it.payload as Map<String, Any>
            // Only show comments from other users on the video currently playing
            if (payload["uid"].toString() != UserSharedDataPreferenceHelper(screen).getUserData("uid")
                && payload["vid"].toString() == screen.videoId) {
                screen.runOnUiThread {
                    // The key is the literal "$id", escaped for Kotlin, and gives the document id
                    // to CommentData.
                    screen.adapter.add(CommentItem1(CommentData.fromMap(payload, payload["\$id"].toString())))

                    // The list scrolls only while chat is open; with 5 items the target is
                    // position 4, the new comment.
                    if (screen.chatOn)
                        screen.binding.recComment.smoothScrollToPosition(screen.adapter.itemCount - 1)

                }
            }
        }
    }
}
