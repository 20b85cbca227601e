/*
 * Holds video, audio and text track details in separate mutable lists, which start empty.
 */
package com.welmelix.widevine.track

class WelmeLixDownloaderTracks {
    var video: ArrayList<VideoTrackInfo> = ArrayList();
    var audio: ArrayList<AudioTrackInfo> = ArrayList();
    var text: ArrayList<TextTrackInfo> = ArrayList()
}
