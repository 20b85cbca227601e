/*
 * Runs as a suspend lambda given a CoroutineScope, recording pData through the repository's
 * savePayment call.
 */
package com.elririo.srclass.viewmodel

import com.elririo.srclass.model.PData
import com.elririo.srclass.utils.Resource
import kotlinx.coroutines.CoroutineScope

internal class CoursesViewModelSaveFailedPaymentClosure1x1(
    private val viewModel: CoursesViewModel,
    private val pData: PData
) : suspend (CoroutineScope) -> Resource<String> {

    override suspend fun invoke(scope: CoroutineScope): Resource<String> {
        // The Resource result is passed straight back, so the caller must inspect it.
        return viewModel.coursesRepository.savePayment(pData)
    }
}
