/*
 * Suspends until Firebase Messaging returns this device's registration token, and throws if the
 * task fails.
 */
package app.cranberry.login_signup

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

internal suspend fun fetchFcmToken(): String {
    return FirebaseMessaging.getInstance().token.await()
}
