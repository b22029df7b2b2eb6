/*
 * Stand-in for App Check's debug provider (firebase-appcheck-debug is not served here): with no
 * App Check server to trade it with, the token is this installation's debug secret, made once and
 * logged as the real provider logs it, valid for an hour from each request.
 */
package com.google.firebase.appcheck.debug

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.AppCheckToken
import java.util.UUID

class DebugAppCheckProviderFactory private constructor() : AppCheckProviderFactory {

    private val secret by lazy { UUID.randomUUID().toString().also { Log.d("DebugAppCheckProvider", "Debug secret: $it") } }

    override fun create(firebaseApp: com.google.firebase.FirebaseApp) = AppCheckProvider {
        Tasks.forResult(object : AppCheckToken() {
            override val token = secret
            override val expireTimeMillis = System.currentTimeMillis() + 3_600_000
        })
    }

    companion object {
        private val instance = DebugAppCheckProviderFactory()

        @JvmStatic
        fun getInstance() = instance
    }
}
