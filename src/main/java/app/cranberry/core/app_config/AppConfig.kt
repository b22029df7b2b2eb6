package app.cranberry.core.app_config

import android.content.Context
import app.cranberry.core.R

/**
 * The app's settings that outlive a session. The environment chosen in the dev panel is kept until
 * changed again; the HTTP stack reads it when it is built, so a change needs a restart.
 */
class AppConfig(private val context: Context) {

    /**
     * A private file; every AppConfig for this app reads and writes the same values.
     */
    private val preferences = context.getSharedPreferences("APP_CONFIG", Context.MODE_PRIVATE)

    /** DEV in debug builds and PROD otherwise, until the dev panel picks another. */
    val networkEnvironment: NetworkEnvironment
        get() = preferences.getString(NETWORK_ENVIRONMENT, null)?.let(NetworkEnvironment::valueOf)
            ?: if (context.resources.getBoolean(R.bool.debug_mode)) NetworkEnvironment.DEV else NetworkEnvironment.PROD

    /**
     * Stores the enum name. apply writes in the background, but the new value reads back at once.
     * valueOf throws for a stored name no entry has.
     */
    fun setNetworkEnv(networkEnvironment: NetworkEnvironment) {
        preferences.edit().putString(NETWORK_ENVIRONMENT, networkEnvironment.name).apply()
    }

    private companion object {
        const val NETWORK_ENVIRONMENT = "NETWORK_ENVIRONMENT"
    }
}
