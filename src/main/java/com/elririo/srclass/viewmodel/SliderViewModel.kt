/*
 * Holds the slider data for a screen. allSliders posts Loading at once, then on viewModelScope
 * asks the repository for the given query and posts its answer.
 */
package com.elririo.srclass.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elririo.srclass.model.ISliderData
import com.elririo.srclass.repository.SliderRepository
import com.elririo.srclass.utils.Resource

import kotlinx.coroutines.launch

class SliderViewModel(application: Application, val sliderRepository: SliderRepository) : AndroidViewModel(application) {

    var sliderDatas: MutableLiveData<Resource<MutableList<ISliderData>>> = MutableLiveData()

    fun allSliders(query: String) {
        sliderDatas.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                // If this call throws, nothing more is posted and observers are left with Loading.
                val response = sliderRepository.allSliders(query)
                sliderDatas.postValue(response)
            } catch (t: Exception) {}
        }
    }
}
