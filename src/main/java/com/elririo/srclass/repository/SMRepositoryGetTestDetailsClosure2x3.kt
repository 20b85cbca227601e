package com.elririo.srclass.repository

import android.util.Log

internal object SMRepositoryGetTestDetailsClosure2x3 : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        Log.d("appdebug", errorMessage)
        println("Error: $errorMessage")
    }
}
