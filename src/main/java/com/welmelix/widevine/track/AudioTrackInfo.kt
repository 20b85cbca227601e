/*
 * Extends the shared track fields with the audio format's sample rate, channel count and maximum
 * input size.
 */
package com.welmelix.widevine.track

import com.google.android.exoplayer2.Format

class AudioTrackInfo (format : Format) : TrackInfo(format) {

    var sampleRate = 0
    var maxInputSize = 0
    var channelCount = 0

    init {
        this.sampleRate = format.sampleRate
        this.maxInputSize = format.maxInputSize
        this.channelCount = format.channelCount
    }

}
