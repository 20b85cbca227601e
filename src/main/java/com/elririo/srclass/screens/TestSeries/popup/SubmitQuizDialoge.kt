/*
 * Asks the user to confirm submitting a test, showing attempted, review and unattempted counts,
 * and reports the answer to onClickHandler as true for yes and false for no. onCreateDialog
 * inflates popup_submit_test, binds three count views and two buttons, and then calls
 * setButtonText. setButtonText tallies the statuses with the same four strings that the
 * question-grid popup uses.
 */
package com.elririo.srclass.screens.TestSeries.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.elririo.srclass.R
import com.elririo.srclass.model.TestData2

class SubmitQuizDialoge(
    val testDetails: TestData2,
    val answerStatus: HashMap<String, String>,
    val answerMap: HashMap<String, String>,
    val onClickHandler: (Boolean) -> Unit
) : AppCompatDialogFragment() {
// the framework recreates a shown dialog (rotation, restored process) through this constructor: the
// screen's data and handler are gone then, so onCreate closes it
constructor() : this(TestData2("", 0, "", false, 0.0, 0.0, false, arrayListOf(), ""), hashMapOf(), hashMapOf(), {})

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) dismiss()
}



@SuppressLint("MissingInflatedId")
override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(requireActivity())
    //         Get the layout inflater
    val dialog = Dialog(requireContext())
    dialog.setContentView(R.layout.popup_window)
    val inflater = LayoutInflater.from(dialog.context)
    val v = inflater.inflate(R.layout.popup_submit_test, null)

    // Inflate and set the layout for the dialog
    // Pass null as the parent view because its going in the dialog layout
    builder.setView(v)
    attemptedText = v.findViewById(R.id.attempted_question)
    reviewText = v.findViewById(R.id.review_question)
    unattemptedText = v.findViewById(R.id.unattempted_question)
    yesBtn = v.findViewById(R.id.yes_btn)
    noBtn = v.findViewById(R.id.no_btn)
    // The button listeners only call onClickHandler, so closing the dialog after a choice is left
    // to the handler.
    yesBtn.setOnClickListener {
        onClickHandler.invoke(true)
    }
    noBtn.setOnClickListener {
        onClickHandler.invoke(false)
    }

    // Must follow the findViewById assignments above, because it writes to the lateinit text
    // fields.
    setButtonText()
    return builder.create()
}
lateinit var attemptedText: TextView
lateinit var reviewText: TextView
lateinit var unattemptedText: TextView

lateinit var yesBtn: Button
lateinit var noBtn: Button

@SuppressLint("SetTextI18n")
fun setButtonText() {

    val answericon = arrayOf("Review", "Attempted", "Blank", "Not Visited")

    var reviewCount = 0;
    var attempCount = 0;
    var blankQuesCount = 0;
    var unattempCount = 0;

    // Loops answerMap.size times but indexes questions[j], so questions must have at least that
    // many entries.
    for (j in 0 until  answerMap.size) {

        if (answerStatus[testDetails.questions[j].id] == answericon[0]) {
            reviewCount++
        }
        if (  answerStatus[testDetails.questions[j].id]== answericon[1]) {
            attempCount++
        }
        if (answerStatus[testDetails.questions[j].id  ] == answericon[2]) {
            blankQuesCount++
        }
        if (answerStatus[testDetails.questions[j].id ] == answericon[3]) {
            unattempCount++
        }
    }
    attemptedText.text = attempCount.toString()
    reviewText.text = reviewCount.toString()
    // Derived from the total question count minus attempted, so Review, Blank, Not Visited and
    // unmatched statuses all count as unattempted: with 20 questions, 12 Attempted and 3 Review,
    // the view shows 8.
    unattemptedText.text = (testDetails.questions.size - attempCount).toString()
}




}
