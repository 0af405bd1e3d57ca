package com.elberio.retroxel.core.notifications

import android.content.SharedPreferences
import app.action.LoadStateAction

/** The reminder's names for the app's one preferences file, which RetroxelApp opens at start. */
object Prefs {
    val prefs: SharedPreferences
        get() = LoadStateAction.preferences!!

    val editor: SharedPreferences.Editor
        get() = LoadStateAction.editor!!

    fun setInt(value: Int, key: String) {
        editor.putInt(key, value).apply()
    }
}
