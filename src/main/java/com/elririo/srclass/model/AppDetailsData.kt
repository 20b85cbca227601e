/*
 * Holds the app's settings and contact texts as fourteen non-null String fields. fromMap builds
 * them from a loosely typed map, reading each field under a key that matches the property name.
 */
package com.elririo.srclass.model

import android.util.Log

data class AppDetailsData(
    val privacy_policy: String,
    val disclaimer: String,
    val terms_and_condition: String,
    val contact_us_telegram: String,
    val contact_us_youtube: String,
    val contact_us_insta: String,
    val contact_us_fb: String,
    val contact_us_email: String,
    val app_name: String,
    val banner: String,
    val contact_us_mobileno: String,
    val about_us: String,
    val contact_us_whatsapp: String,
    val website: String
) {
    companion object {
        /**
         * Each missing key, null value or non-String value becomes an empty string, so this never
         * throws on bad types. For example, a numeric contact_us_mobileno is turned into "" rather
         * than its digits.
         */
        fun fromMap(data: Map<String, Any?>): AppDetailsData {
            Log.d("krux200", data.toString())
            return AppDetailsData(
                privacy_policy = data["privacy_policy"] as? String ?: "",
                disclaimer = data["disclaimer"] as? String ?: "",
                terms_and_condition = data["terms_and_condition"] as? String ?: "",
                contact_us_telegram = data["contact_us_telegram"] as? String ?: "",
                contact_us_youtube = data["contact_us_youtube"] as? String ?: "",
                contact_us_insta = data["contact_us_insta"] as? String ?: "",
                contact_us_fb = data["contact_us_fb"] as? String ?: "",
                contact_us_email = data["contact_us_email"] as? String ?: "",
                app_name = data["app_name"] as? String ?: "",
                banner = data["banner"] as? String ?: "",
                contact_us_mobileno = data["contact_us_mobileno"] as? String ?: "",
                about_us = data["about_us"] as? String ?: "",
                contact_us_whatsapp = data["contact_us_whatsapp"] as? String ?: "",
                website = data["website"] as? String ?: ""
            )
        }
    }
}
