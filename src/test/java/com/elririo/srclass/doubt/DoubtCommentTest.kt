/*
 * Opens doubt comment threads the way a Doubt tab row does and posts a comment into one.
 * openThread binds a DoubtItem1 to a real row layout in a bare host activity, taps the comment
 * icon, and builds DoubtComment from the recorded intent. The test loads doubts through
 * SMRepository, checks the comment count of a thread that already has comments, and posts a first
 * comment to an empty one. It then reopens that thread and reads the repository to confirm the
 * comment was saved under the doubt's id.
 */
package com.elririo.srclass.doubt

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.adapter.gpie.DoubtItem1
import com.elririo.srclass.model.DoubtData
import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.screens.doubt.DoubtComment
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A doubt's comment icon opens its thread (DoubtComment), and a comment is posted. */
@RunWith(RobolectricTestRunner::class)
class DoubtCommentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.reset()
        TestBackend.signIn()
    }

    @Test
    fun commentIconOpensTheThreadAndAFirstCommentIsPosted() {
        val doubts = runBlocking { SMRepository(app).doubt("") }.data!!
        val answered = openThread(doubts.first { it.id == "d_1" })
        // Doubt d_1 already has two comments.
        assertTrue(TestBackend.waitFor { rows(answered) == 2 })

        // a thread without comments (its list loaded empty) takes a first comment
        val empty = openThread(doubts.first { it.id == "d_2" })
        // An empty list has zero rows both before and after loading, so the test waits for the
        // loaded data itself.
        assertTrue(TestBackend.waitFor { empty.materialViewModel.doubtComments.value?.data != null })
        assertEquals(0, rows(empty))
        empty.findViewById<EditText>(R.id.send_msg).setText("Velocity has a direction too.")
        empty.findViewById<View>(R.id.post).performClick()
        // Checked without waiting: posting adds the row at once and clears the input.
        assertEquals(1, rows(empty))
        assertEquals("", empty.findViewById<EditText>(R.id.send_msg).text.toString())

        // saved under the doubt's id, so the thread shows it when opened again
        val reopened = openThread(doubts.first { it.id == "d_2" })
        assertTrue(TestBackend.waitFor { rows(reopened) == 1 })
        // Read straight from the repository: exactly one comment, with its text and the poster's
        // name.
        val saved = runBlocking { SMRepository(app).doubtComment("d_2") }.data!!.single()
        assertEquals("Velocity has a direction too." to "Ravi Kumar", saved.comment to saved.uName)
    }

    /** Binds the doubt's row as the Doubt tab does, taps its comment icon and starts the activity it asks for. */
    private fun openThread(doubt: DoubtData): DoubtComment {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated against a FrameLayout with attachToRoot false, so the row gets layout params
        // without being added to a parent.
        val row = LayoutInflater.from(list).inflate(R.layout.row_all_doubt, FrameLayout(list), false)
        DoubtItem1(doubt).bind(GroupieViewHolder(row), 0)
        row.findViewById<View>(R.id.comment).performClick()
        val intent: Intent = shadowOf(list).nextStartedActivity
        // The started intent carries the doubt's id as "doubtId", which DoubtComment is then built
        // from.
        assertEquals(doubt.id, intent.getStringExtra("doubtId"))
        return Robolectric.buildActivity(DoubtComment::class.java, intent).setup().get()
    }

    /**
     * Counts the adapter's items; the !! throws if the list has no adapter yet.
     */
    private fun rows(thread: DoubtComment) = thread.findViewById<RecyclerView>(R.id.recyceler_comment).adapter!!.itemCount
}
