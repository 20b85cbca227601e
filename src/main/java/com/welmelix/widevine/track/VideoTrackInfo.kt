/*
 * Adds the video format's width, height, frame rate and maximum input size to the shared track
 * fields, copied once at construction.
 */
package com.welmelix.widevine.track

import com.google.android.exoplayer2.Format

class VideoTrackInfo (format : Format) : TrackInfo(format) {

    var width = 0
    var height = 0
    var maxInputSize = 0
    var frameRate = 0f


    init {
        this.width = format.width
        this.height = format.height
        this.maxInputSize = format.maxInputSize
        this.frameRate = format.frameRate
    }

}
