/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here):
 * only the members app.cranberry.core.remote_config.RemoteConfig calls, written from that caller.
 * There is no config server on this machine, so a fetch brings nothing and every key keeps its
 * static default.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    /** The fetch interval has no effect without a config server. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Nothing is fetched, so nothing new is activated: the result is false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** No value was ever activated, so each key has the static default for a boolean, false. */
    fun getBoolean(key: String): Boolean = false

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = DEFAULT_FETCH_INTERVAL_SECONDS

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }

    private companion object {
        const val DEFAULT_FETCH_INTERVAL_SECONDS = 12 * 60 * 60L
    }
}
