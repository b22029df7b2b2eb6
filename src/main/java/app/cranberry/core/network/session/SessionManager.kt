package app.cranberry.core.network.session

import android.app.Application
import android.content.Context
import app.cranberry.core.inject.SessionScope

/**
 * The signed-in session: its auth token and user id, and the push token registered for it.
 * Stored in its own preferences file, so a session survives a restart.
 */
@SessionScope
class SessionManager(application: Application) {

    /**
     * A private file named "SESSION" holds the auth token, the user id and the push token.
     */
    private val preferences = application.getSharedPreferences("SESSION", Context.MODE_PRIVATE)

    /**
     * Everything stored, the tokens included.
     */
    val allValues: Map<String, *>
        get() = preferences.all

    val authToken: String?
        get() = preferences.getString(AUTH_TOKEN, null)

    /**
     * 0 when no user id has been stored.
     */
    val userId: Long
        get() = preferences.getLong(USER_ID, 0)

    /** A null token ends the session. */
    fun updateAuthToken(authToken: String?, userId: Long) {
        // apply writes to disk in the background; reads in this process see the new values at
        // once.
        preferences.edit().putString(AUTH_TOKEN, authToken).putLong(USER_ID, userId).apply()
    }

    fun getNotificationToken(): String? = preferences.getString(NOTIFICATION_TOKEN, null)

    fun updateNotificationToken(notificationToken: String?) {
        // A null token removes the key, so the getter returns null again.
        preferences.edit().putString(NOTIFICATION_TOKEN, notificationToken).apply()
    }

    private companion object {
        const val AUTH_TOKEN = "AUTH_TOKEN"
        const val USER_ID = "USER_ID"
        const val NOTIFICATION_TOKEN = "NOTIFICATION_TOKEN"
    }
}
