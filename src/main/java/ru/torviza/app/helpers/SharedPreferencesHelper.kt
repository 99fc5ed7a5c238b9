/*
 * Wraps SharedPreferences with typed put and get calls; each put writes through apply, which saves
 * to disk asynchronously.
 */
package ru.torviza.app.helpers

import android.content.SharedPreferences

class SharedPreferencesHelper(private val sharedPreferences: SharedPreferences) {
    fun putIntData(key: String?, data: Int) {
        sharedPreferences.edit().putInt(key, data).apply()
    }

    fun putStringData(key: String?, data: String?) {
        sharedPreferences.edit().putString(key, data).apply()
    }

    fun putBoolean(key: String?, data: Boolean?) {
        val editor = sharedPreferences.edit()
        // A null data throws NullPointerException here.
        editor.putBoolean(key, data!!)
        editor.apply()
    }

    fun getIntData(key: String?): Int {
        // Absent keys read as 0, "" or false, the same as a stored default.
        return sharedPreferences.getInt(key, 0)
    }

    fun getStringData(key: String): String? {
        return sharedPreferences.getString(key, "")
    }

    fun getBooleanData(key: String?): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }
}
