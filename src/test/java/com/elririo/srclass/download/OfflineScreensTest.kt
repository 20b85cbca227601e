/*
 * Opens the two DownloadActivity classes, one in screens.download and one in
 * screens.player.download, and checks that each shows its layout. It then inflates the app's
 * custom track selection dialog and gives its view one H.264 720p track to check the rows it
 * builds.
 */
package com.elririo.srclass.download

import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elririo.srclass.databinding.CustomExoTrackSelectionDialogBinding
import com.elririo.srclass.screens.player.download.DownloadActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.util.MimeTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Both DownloadActivity screens open with their layouts; the app's TrackSelectionView lists tracks. */
@RunWith(RobolectricTestRunner::class)
class OfflineScreensTest {
    @Test
    fun bothDownloadActivitiesOpenWithTheirLayouts() {
        // This is the screens.download activity, named in full because the import refers to the
        // player one.
        val first = Robolectric.buildActivity(com.elririo.srclass.screens.download.DownloadActivity::class.java).setup().get()
        // The first child of android.R.id.content is the activity's own root. Here it must be a
        // ConstraintLayout whose first child is a TextView reading "Downloads".
        val shown = first.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ConstraintLayout
        assertEquals("Downloads", (shown.getChildAt(0) as TextView).text.toString())

        val second = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        // assertSame checks that the view attached to the window is the very binding root, so the
        // activity set its content from its binding.
        assertSame(second.binding.root, second.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun trackSelectionDialogListsTheTracksItIsGiven() {
        val activity = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        val view = CustomExoTrackSelectionDialogBinding.inflate(activity.layoutInflater).exoTrackSelectionView
        val video = Format.Builder().setId("1").setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(1280).setHeight(720).build()
        // The Tracks.Group holds one format, with adaptive support false, the format handled and
        // marked selected. It is passed with an empty override map.
        view.init(listOf(Tracks.Group(TrackGroup(video), false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(true))), false, emptyMap(), null, null)
        val rows = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<CheckedTextView>()
        // The rows are "None", "Auto" and one row labelled width × height for the 1280×720 track.
        // With no overrides, only "Auto" is checked.
        assertEquals(listOf("None", "Auto", "1280 × 720"), rows.map { it.text.toString() })
        assertEquals(listOf(false, true, false), rows.map { it.isChecked })
    }
}
