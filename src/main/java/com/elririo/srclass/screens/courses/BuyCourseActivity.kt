package com.elririo.srclass.screens.courses

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun isCouponCodeExpired(endDateStr: String, starteDateStr: String): Boolean {
    // Set the date format based on the provided date string format
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())

    try {
        // Parse the end date string into a Date object
        val endDate = dateFormatter.parse(endDateStr)
        // Parse the start date string into a Date object
        val startDate = dateFormatter.parse(starteDateStr)
        // Get the current date
        val currentDate = Date()
        // Check if the current date is after the end date or before the start date
        return currentDate.after(endDate) || currentDate.before(startDate)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // If an exception occurs or dates are not parsed correctly, assume the coupon code is not expired
    return false
}
