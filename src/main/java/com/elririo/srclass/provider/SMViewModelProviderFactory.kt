/*
 * Factory that ViewModelProvider calls for the study material screens: create builds a
 * MaterialViewModel from the stored application and SMRepository, then casts it to T.
 */
package com.elririo.srclass.provider

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elririo.srclass.repository.SMRepository
import com.elririo.srclass.viewmodel.MaterialViewModel

class SMViewModelProviderFactory(val app: Application, val repository: SMRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MaterialViewModel(app, repository) as T
    }
}
