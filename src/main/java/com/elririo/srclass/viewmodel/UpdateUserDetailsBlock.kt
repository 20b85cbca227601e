/*
 * Suspend block that updates a user's stored details through the courses repository and posts the
 * result to userSaveDatas, the same LiveData that a save reports to.
 */
package com.elririo.srclass.viewmodel

import com.elririo.srclass.model.UserDetails
import kotlinx.coroutines.CoroutineScope

internal class UpdateUserDetailsBlock(
    private val viewModel: CoursesViewModel,
    private val userDetails: UserDetails,
    private val uid: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.coursesRepository.updateUserDetails(userDetails, uid)
        viewModel.userSaveDatas.postValue(result)
    }
}
