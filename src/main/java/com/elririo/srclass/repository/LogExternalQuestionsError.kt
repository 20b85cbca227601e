/*
 * Error callback that writes the message to the debug log and to standard output.
 */
package com.elririo.srclass.repository

import android.util.Log

internal object LogExternalQuestionsError : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        Log.d("appdebug", errorMessage)
        println("Error: $errorMessage")
    }
}
