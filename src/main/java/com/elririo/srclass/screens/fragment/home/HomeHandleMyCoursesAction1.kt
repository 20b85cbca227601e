/*
 * A ViewMorePopup handler whose invoke receives the popup and performs no action on it.
 */
package com.elririo.srclass.screens.fragment.home

import com.elririo.srclass.screens.courses.popup.ViewMorePopup

internal object HomeHandleMyCoursesAction1 : Function1<ViewMorePopup, Unit> {
    override fun invoke(it: ViewMorePopup) {
        // No action on the popup
    }
}
