/*
 * Shows an HTML description in a dialog with a button that hands control back to the caller
 * through onBuyClickHandler. onCreateDialog inflates popup_view_more, loads the description into
 * its WebView, wires the button and returns the AlertDialog built around that inflated view.
 */
package com.elririo.srclass.screens.courses.popup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.elririo.srclass.R

class ViewMorePopup(val description:String, val onBuyClickHandler: ()-> Unit): AppCompatDialogFragment() {

    lateinit var wbV: WebView
    lateinit var submit_btn: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.popup_view_more)

        val layoutInflater = LayoutInflater.from(dialog.context)
        val view: View = layoutInflater.inflate(R.layout.popup_view_more,null)
        builder.setView(view)

        wbV = view.findViewById(R.id.wbV)
        submit_btn = view.findViewById(R.id.submit_btn)

        if(description!=null)
            // The description is loaded as inline HTML data with the UTF-8 encoding given here and
            // an empty base URL.
            wbV.loadDataWithBaseURL("", description, "text/html", "UTF-8", "");

        submit_btn.setOnClickListener {
            // The dialog is not dismissed here, so closing it is left to the handler or the user.
            onBuyClickHandler.invoke()
        }

        return builder.create()
    }
}
