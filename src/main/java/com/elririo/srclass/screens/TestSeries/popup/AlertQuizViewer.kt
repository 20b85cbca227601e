/*
 * Shows a grid of question numbers, each coloured by its answer status, with a count for each
 * status, inside a dialog fragment. onCreateDialog inflates popup_window, binds the count buttons
 * and the grid to the shared adapter, and then calls setButtonText. setButtonText tallies the
 * statuses and appends one QuesNoItemPopup per question. A tapped cell passes its zero-based
 * question index to onClickHandler, and the submit control passes -6.
 */
package com.elririo.srclass.screens.TestSeries.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.model.TestData2
import com.xwray.groupie.GroupieAdapter

/**
 * answerStatus maps a question id to one of the four status strings that setButtonText checks; of
 * answerMap only its size is read, as the number of questions to walk.
 */
class AlertQuizViewer(
    val testDetails: TestData2,
    val answerStatus: HashMap<String, String>,
    val answerMap: HashMap<String, String>,
    val onClickHandler: (Int) -> Unit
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
        val v = inflater.inflate(R.layout.popup_window, null)

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(v)
        quesCat = ArrayList()
        val submit_btn = v.findViewById<LinearLayout>(R.id.submit_btn)
        attemptedText = v.findViewById(R.id.attempted_ques_count)
        reviewText = v.findViewById(R.id.review_ques_count)
        blankText = v.findViewById(R.id.blank_ques_count)
        notVisitedText = v.findViewById(R.id.not_visited_ques_count)
        recyclerView = v.findViewById(R.id.recycler_ques_no)
        recyclerView.adapter = adapter
        // Five columns per row, so 12 questions fill two full rows and two cells of a third.
        recyclerView.layoutManager = GridLayoutManager(v.context, 5)

        submit_btn.setOnClickListener {

            // Question cells pass zero-based indexes, which are never negative, so -6 lets the
            // same handler tell the submit action apart.
            onClickHandler(-6)
        }
        // Must run only after every lateinit view field above is assigned, because it writes their
        // text; touching one earlier throws UninitializedPropertyAccessException.
        setButtonText()
        // Create the AlertDialog object and return it
        return builder.create()
    }


    val adapter = GroupieAdapter()
    lateinit var quesCat: ArrayList<String>
    lateinit var attemptedText: Button
    lateinit var reviewText: Button
    lateinit var blankText: Button
    lateinit var notVisitedText: Button
    lateinit var recyclerView: RecyclerView

    @SuppressLint("SetTextI18n")
    fun setButtonText() {

        val answericon = arrayOf("Review", "Attempted", "Blank", "Not Visited")

        Log.d("quesSize", answerMap.size.toString())

        var reviewCount = 0;
        var attempCount = 0;
        var blankQuesCount = 0;
        var unattempCount = 0;

        // Loops answerMap.size times but reads questions[j], so questions must hold at least that
        // many entries.
        for (j in 0 until answerMap.size) {

            if (answerStatus[testDetails.questions[j].id] == answericon[0]) {
                reviewCount++
            }
            if (answerStatus[testDetails.questions[j].id] == answericon[1]) {
                attempCount++
            }
            if (answerStatus[testDetails.questions[j].id] == answericon[2]) {
                blankQuesCount++
            }
            if (answerStatus[testDetails.questions[j].id] == answericon[3]) {
                unattempCount++
            }

            var color: String;

            // Map the answer status to the color shown for the question number
            color = when (answerStatus[testDetails.questions[j].id]) {
                answericon[0] -> "Yellow"
                answericon[1] -> "Green"
                answericon[2] -> "Blank"
                answericon[3] -> "Red"
                else -> {
                    "Red"
                }
            }
            // j stays zero-based: the item displays j + 1, so question 0 reads 1 and a tap hands 0
            // back to onClickHandler.
            adapter.add(QuesNoItemPopup(j, color) {
                onClickHandler(it)
            })
        }
        // Each count is joined to its label, so three Attempted statuses show Attempted:3.
        attemptedText.text = "Attempted:" + attempCount
        reviewText.text = "Review:" + reviewCount
        blankText.text = "Blank:" + blankQuesCount
        notVisitedText.text = "Not Visited:" + unattempCount

    }
}
