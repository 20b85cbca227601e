/*
 * Reads and writes string values in a private "user_prefs" preferences file, and builds a
 * UserPreData from the username, uid, mob and img keys.
 */
package com.elririo.srclass.utils

import android.content.Context
import android.content.SharedPreferences

import com.elririo.srclass.model.UserPreData

class UserSharedDataPreferenceHelper(private val context: Context) {
    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    fun getUserData(key: String): String? {
        return sharedPrefs.getString(key, null)
    }

    fun setUserData(key: String, value: String) {
        // apply() updates the in-memory values at once and writes them to disk in the background.
        sharedPrefs.edit().putString(key, value).apply()
    }

    val user: UserPreData @JvmName("user") get() = getUser()

    fun getUser(): UserPreData {
        // Missing keys become the text "null", not null.
        val uname = getUserData("username").toString()
        val uuid = getUserData("uid").toString()
        val umob = getUserData("mob").toString()
        val uimg = getUserData("img").toString()
        return UserPreData(uname, uuid, umob, uimg)
    }
}
