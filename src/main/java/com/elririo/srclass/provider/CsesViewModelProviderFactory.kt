/*
 * Factory that ViewModelProvider calls for the courses screens: create builds a CoursesViewModel
 * from the stored application and repository whatever modelClass asks for, then casts it to T.
 */
package com.elririo.srclass.provider

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.viewmodel.CoursesViewModel

class CsesViewModelProviderFactory(val app: Application, val repository: CSESRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CoursesViewModel(app, repository) as T
    }
}
