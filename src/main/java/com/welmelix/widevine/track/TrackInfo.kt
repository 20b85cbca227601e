/*
 * Copies the format fields that audio and video tracks share, once at construction, so later
 * format changes aren't reflected.
 */
package com.welmelix.widevine.track

import com.google.android.exoplayer2.Format

open class TrackInfo (format : Format) {

    var id: String? = null
    var codecs: String? = null
    var sampleMimeType: String? = null
    var bitrate = 0
    var language: String? = null
    /**
     * Not taken from the format, so it stays false until a caller sets it.
     */
    var isDownload =false

    init {
        this.id = format.id;
        this.codecs = format.codecs;
        this.sampleMimeType = format.sampleMimeType
        this.bitrate = format.bitrate
        this.language = format.language
    }

}
