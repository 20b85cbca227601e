package com.elririo.srclass.screens.player.download

/** One download as DownloadScreen lists it: the video's id and title and the media link. */
data class DownloadModel(val id: String, val title: String, val link: String)
