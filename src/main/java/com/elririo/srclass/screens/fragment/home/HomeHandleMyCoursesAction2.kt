/*
 * A function object taking a ViewMorePopup that ignores its argument and returns Unit.
 */
package com.elririo.srclass.screens.fragment.home

import com.elririo.srclass.screens.courses.popup.ViewMorePopup

internal object HomeHandleMyCoursesAction2 : Function1<ViewMorePopup, Unit> {
    override fun invoke(it: ViewMorePopup) {
        // No action on the popup
    }
}
