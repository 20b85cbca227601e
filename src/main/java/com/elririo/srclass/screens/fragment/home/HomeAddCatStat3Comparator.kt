/*
 * Compares HomeCategoryItem2 entries by priority in ascending order; compareValues places a null
 * value before all others.
 */
package com.elririo.srclass.screens.fragment.home

import com.elririo.srclass.adapter.gpie.HomeCategoryItem2
import kotlin.comparisons.compareValues

internal class HomeAddCatStat3Comparator : Comparator<HomeCategoryItem2> {
    override fun compare(o1: HomeCategoryItem2, o2: HomeCategoryItem2): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
