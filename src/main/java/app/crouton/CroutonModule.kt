/*
 * Builds the app-wide CroutonHost as a GlobalCroutonImpl, giving it the current-activity provider
 * and the process lifecycle's coroutine scope, so its work is tied to the app process rather than
 * to one screen.
 */
package app.crouton

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cranberry.core.navigation.CurrentActivityProvider
import app.cranberry.crouton.GlobalCroutonImpl

object CroutonModule {

    fun provideCrouton(
        currentActivityProvider: CurrentActivityProvider
    ): CroutonHost = GlobalCroutonImpl(
        currentActivityProvider = currentActivityProvider,
        applicationCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
    )
}
