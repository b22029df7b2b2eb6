/*
 * Suspends until Firebase Installations returns this app installation's identifier.
 */
package app.cranberry.login_signup

import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.tasks.await

internal suspend fun fetchInstallationId(): String {
    return FirebaseInstallations.getInstance().id.await()
}
