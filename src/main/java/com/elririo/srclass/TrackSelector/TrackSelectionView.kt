package com.elririo.srclass.TrackSelector

import android.content.Context
import android.util.AttributeSet

/** The app's name for ExoPlayer UI's track selection view (custom_exo_track_selection_dialog). */
class TrackSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    com.google.android.exoplayer2.ui.TrackSelectionView(context, attrs, defStyleAttr)
