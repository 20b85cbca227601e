/*
 * Holds a user's profile strings and builds one from an untyped map.
 */
package com.elririo.srclass.model

data class  UserDetails(
        val email: String,
        val uid: String,
        val img: String,
        val name: String,
        val mobile: String,
    ){
        companion object {
        /**
         * A missing or non-String entry becomes an empty string, so parsing never throws.
         */
        fun fromMap(map: Map<String, Any>): UserDetails = UserDetails(
            name = map["name"] as? String ?: "",
            mobile = map["mobile"] as? String ?: "",
            img = map["img"] as? String ?: "",
            uid = map["uid"] as? String ?: "",
            email = map["email"] as? String ?: "",
        )
    }
    }
