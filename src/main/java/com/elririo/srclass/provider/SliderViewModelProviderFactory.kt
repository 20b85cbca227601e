/*
 * Factory that ViewModelProvider calls for slider screens: create builds a SliderViewModel from
 * the stored application and SliderRepository whatever modelClass asks for, then casts it to T.
 */
package com.elririo.srclass.provider

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elririo.srclass.repository.SliderRepository
import com.elririo.srclass.viewmodel.SliderViewModel

class SliderViewModelProviderFactory(val app: Application, val repository: SliderRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SliderViewModel(app, repository) as T
    }
}
