/*
 * Runs as a suspend lambda given a CoroutineScope: saves the course for mobile, cid and pData
 * through the view model's repository, then publishes the outcome.
 */
package com.elririo.srclass.viewmodel

import com.elririo.srclass.model.PData
import kotlinx.coroutines.CoroutineScope

internal class CoursesViewModelSaveCourseClosure1x1(
    private val viewModel: CoursesViewModel,
    private val mobile: String,
    private val cid: String,
    private val pData: PData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.coursesRepository.saveCourses(mobile, cid, pData)
        // The result goes to coursesSaveDatas instead of being returned, so observers receive it.
        viewModel.coursesSaveDatas.postValue(result)
    }
}
