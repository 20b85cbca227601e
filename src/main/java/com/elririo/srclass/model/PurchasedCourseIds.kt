/*
 * Wraps the mutable list of purchased course id entries.
 */
package com.elririo.srclass.model

import java.util.ArrayList

data class PurchasedCourseIds(val pcid: ArrayList<String>)
