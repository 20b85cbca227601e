/*
 * Suspend block that asks the courses repository to update the account preferences of uid from the
 * given details.
 */
package com.elririo.srclass.viewmodel

import com.elririo.srclass.model.UserDetails
import kotlinx.coroutines.CoroutineScope

internal class UpdateAccountPrefsBlock(
    private val viewModel: CoursesViewModel,
    private val userDetails: UserDetails,
    private val uid: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The result is not published anywhere.
        viewModel.coursesRepository.updatePref(userDetails, uid)
    }
}
