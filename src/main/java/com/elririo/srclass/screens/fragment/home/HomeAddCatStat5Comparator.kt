/*
 * Ranks HomeCategoryItem5 entries by ascending priority through compareValues, with a null value
 * treated as the lowest.
 */
package com.elririo.srclass.screens.fragment.home

import com.elririo.srclass.adapter.gpie.HomeCategoryItem5
import kotlin.comparisons.compareValues

internal class HomeAddCatStat5Comparator : Comparator<HomeCategoryItem5> {
    override fun compare(o1: HomeCategoryItem5, o2: HomeCategoryItem5): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
