package com.elririo.srclass.callback

/** A plain "it is done" callback, e.g. the embed page of YTubePlayerView has finished loading. */
interface OkCallback {
    fun onOk()
}
