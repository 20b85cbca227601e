package com.welmelix.widevine.track

import com.google.android.exoplayer2.Format

class TextTrackInfo (format : Format) : TrackInfo(format)
