/*
 * Suspend block that reads a user's details from the view model's courses repository and posts the
 * result to userDetailsDatas.
 */
package com.elririo.srclass.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FetchUserDetailsBlock(
    private val viewModel: CoursesViewModel,
    private val uid: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.coursesRepository.getUserDetails(uid)
        viewModel.userDetailsDatas.postValue(result)
    }
}
