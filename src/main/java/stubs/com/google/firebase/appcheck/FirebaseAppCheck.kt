/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck is not served here):
 * only the members the app calls, written from its callers. A token comes from the provider that
 * the app installs; with none installed, asking for a token fails as App Check does.
 */
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException

class FirebaseAppCheck private constructor() {

    @Volatile
    private var provider: AppCheckProvider? = null

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        provider = factory.create(FirebaseApp.getInstance())
    }

    /** Asks the installed provider each time; [forceRefresh] keeps the real signature. */
    fun getAppCheckToken(@Suppress("UNUSED_PARAMETER") forceRefresh: Boolean): Task<AppCheckToken> =
        provider?.getToken() ?: Tasks.forException(FirebaseException("No AppCheckProvider installed."))

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = instance
    }
}

fun interface AppCheckProviderFactory {
    fun create(firebaseApp: FirebaseApp): AppCheckProvider
}

fun interface AppCheckProvider {
    fun getToken(): Task<AppCheckToken>
}

abstract class AppCheckToken {
    abstract val token: String
    abstract val expireTimeMillis: Long
}
