/*
 * A ViewMorePopup callback that returns Unit without touching the popup it is given.
 */
package com.elririo.srclass.screens.fragment.home

import com.elririo.srclass.screens.courses.popup.ViewMorePopup

internal object HomeHandleCoursesAction : Function1<ViewMorePopup, Unit> {
    override fun invoke(it: ViewMorePopup) {
        // No action on the popup
    }
}
