/*
 * Keeps the signed-in player's id, username and display name as strings in a private
 * SharedPreferences file. Setters write with apply, and getters return null when a key is absent.
 */
package app.cranberry.prefs

import android.app.Application
import android.content.Context
import app.cranberry.core.inject.SessionScope

@SessionScope
open class AppRepository(private val application: Application) {
    private val sharedPreferences = application.getSharedPreferences("QUIZAPP", Context.MODE_PRIVATE)

    val allValues
        get() = sharedPreferences.all

    /**
     * Passing null removes the key, so the meId getter returns null afterwards.
     */
    fun updateMeId(meId: String?) {
        sharedPreferences.edit().putString("ME_ID", meId).apply()
    }

    val meId
        get() = sharedPreferences.getString("ME_ID", null)

    fun updateUsername(username: String?) {
        sharedPreferences.edit().putString("USERNAME", username).apply()
    }

    val username
        get() = sharedPreferences.getString("USERNAME", null)

    fun updateDisplayName(displayName: String?) {
        sharedPreferences.edit().putString("DISPLAY_NAME", displayName).apply()
    }

    val displayName
        get() = sharedPreferences.getString("DISPLAY_NAME", null)
}
