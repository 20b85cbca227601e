/*
 * Holds one payment record; if omitted, coupon, admin flag and status default to empty, false and
 * "success".
 */
package com.elririo.srclass.model

data class PData(
    val cid: String,
    val uid: String,
    val amount: Int,
    val mobile: String,
    val vDate: String,
    val couponCode: String = "",
    val addedByAdmin: Boolean = false,
    val status: String = "success"
)
