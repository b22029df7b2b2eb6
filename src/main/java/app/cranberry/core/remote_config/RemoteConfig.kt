package app.cranberry.core.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.tasks.await

/**
 * Flags the app reads from Firebase Remote Config (e.g. FORCE_IMMEDIATE_UPDATE).
 */
object RemoteConfig {

    val remoteConfigProvider = RemoteConfigProvider()

    /** Fetches and activates the flags; a debug build fetches on every start. */
    suspend fun init(isDebug: Boolean) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // 0 fetches on every init in debug; otherwise values fetched within the last 3600 s (one
        // hour) are reused.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(if (isDebug) 0 else FETCH_INTERVAL_SECONDS)
            .build()
        // Settings are applied before the fetch so that this fetch already follows the interval.
        remoteConfig.setConfigSettingsAsync(settings).await()
        remoteConfig.fetchAndActivate().await()
    }

    /**
     * Reads the last activated values; it never fetches.
     */
    class RemoteConfigProvider {
        /** The activated value, false for a flag the config does not hold. */
        fun getBooleanValueForKey(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    private const val FETCH_INTERVAL_SECONDS = 3600L
}
