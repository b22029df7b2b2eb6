/*
 * Stand-in for App Check's Play Integrity provider (firebase-appcheck-playintegrity is not served
 * here): there is no Play Integrity service on this machine, so every token request fails.
 */
package com.google.firebase.appcheck.playintegrity

import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory

class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {

    override fun create(firebaseApp: com.google.firebase.FirebaseApp) = AppCheckProvider {
        Tasks.forException(FirebaseException("Play Integrity is not available on this device."))
    }

    companion object {
        private val instance = PlayIntegrityAppCheckProviderFactory()

        @JvmStatic
        fun getInstance() = instance
    }
}
