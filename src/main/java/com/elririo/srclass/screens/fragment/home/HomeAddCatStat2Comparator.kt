/*
 * Sorts HomeCategoryItem2 entries from lowest to highest priority with compareValues, where a null
 * value counts as smallest.
 */
package com.elririo.srclass.screens.fragment.home

import com.elririo.srclass.adapter.gpie.HomeCategoryItem2
import kotlin.comparisons.compareValues

internal class HomeAddCatStat2Comparator : Comparator<HomeCategoryItem2> {
    override fun compare(o1: HomeCategoryItem2, o2: HomeCategoryItem2): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
