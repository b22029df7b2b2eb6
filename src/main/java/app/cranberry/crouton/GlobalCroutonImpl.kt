package app.cranberry.crouton

import android.app.Activity
import app.cranberry.core.navigation.CurrentActivityProvider
import app.crouton.CroutonViewEntity
import app.crouton.showCrouton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Shows croutons on the currently resumed activity */
class GlobalCroutonImpl(
    private val currentActivityProvider: CurrentActivityProvider,
    private val applicationCoroutineScope: CoroutineScope,
) : common.CroutonHost {

    /** Runs the block with the first resumed activity */
    private suspend fun withResumedActivity(block: (Activity) -> Unit) {
        // Suspends until the flow emits a resumed activity, so the block may run well after the
        // call if no activity is in the foreground.
        val activity = currentActivityProvider.resumedActivityFlow.first()
        block(activity)
    }

    /** Shows the crouton on the resumed activity after a short fixed delay */
    override fun showCrouton(croutonViewEntity: CroutonViewEntity, customDelay: Long?) {
        // Launched in the application scope so the crouton still shows after the calling screen is
        // gone; the call returns at once.
        applicationCoroutineScope.launch {
            // Fixed delay before waiting for the resumed activity.
            delay(timeMillis = 500)
            withResumedActivity {
                // A null duration is passed through unchanged to the view.
                it.showCrouton(croutonViewEntity, customDelay)
            }
        }
    }
}
