/*
 * Orders HomeCategoryItem1 entries by ascending priority using compareValues, which ranks a null
 * value before any non-null one.
 */
package com.elririo.srclass.screens.fragment.home

import com.elririo.srclass.adapter.gpie.HomeCategoryItem1
import kotlin.comparisons.compareValues

internal class HomeAddCatStat1Comparator : Comparator<HomeCategoryItem1> {
    override fun compare(o1: HomeCategoryItem1, o2: HomeCategoryItem1): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
