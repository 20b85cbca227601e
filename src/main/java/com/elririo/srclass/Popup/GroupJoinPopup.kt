/*
 * Shows a yes/no prompt built from the popup_join_group layout inside an AlertDialog and reports
 * the tapped button to the handler given to the constructor. The handler gets true for yes and
 * false for no.
 */
package com.elririo.srclass.Popup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.elririo.srclass.R

/**
 * The default handler ignores both buttons, so a popup built without arguments reacts to nothing.
 */
class GroupJoinPopup(val onClickHandler: (Boolean) -> Unit = {}) : AppCompatDialogFragment() {
    lateinit var noBtn: Button
    lateinit var yesBtn: Button
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // recreated by the system without its handler: the screen shows a new popup itself
        if (savedInstanceState != null) dismiss()
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        var dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.popup_join_group)
        var inflatpopup = LayoutInflater.from(dialog.context)
        // The view is inflated with no parent because the AlertDialog attaches it through setView.
        var view = inflatpopup.inflate(R.layout.popup_join_group, null)
        builder.setView(view)


        // The lateinit buttons are only set here, so reading noBtn or yesBtn before onCreateDialog
        // runs throws.
        yesBtn = view.findViewById(R.id.yes_btn)
        noBtn = view.findViewById(R.id.no_btn)

        // Neither listener dismisses the dialog itself; each only calls the handler.
        yesBtn.setOnClickListener {
            onClickHandler(true)
        }
        noBtn.setOnClickListener {
            onClickHandler(false)
        }
        return builder.create()
    }

}
