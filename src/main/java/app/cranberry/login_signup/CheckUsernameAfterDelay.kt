/*
 * Runs a debounced username availability check. After waiting the validator's delay, it goes on
 * only if the username still matches the latest query, then asks the repository and maps the
 * answer onto UsernameAvailability.
 */
package app.cranberry.login_signup

import android.util.Log
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.design.ui.textfield.TextFieldViewState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crouton.CroutonMessage
import kotlinx.coroutines.delay

internal suspend fun LoginSignupViewModel.checkUsernameAfterDelay(
    username: String
) {

    // If usernameQuery changes during this wait, the check below fails and this call does nothing,
    // so only the last value in a burst of edits reaches the repository.
    delay(UsernameValidator.DEBOUNCE_MILLIS)

    // Assure there haven't been additional changes made to the username and that it's not empty
    if (username == usernameQuery && username.isNotEmpty()) {
        // Only a Text field state has text to send, so any other state leaves availability UNKNOWN
        // instead of querying.
        if (usernameField.value !is TextFieldViewState.Text) {
            setUsernameAvailability(UsernameAvailability.UNKNOWN)
            return
        }

        setUsernameAvailability(UsernameAvailability.LOADING)

        // Perform check with remote source
        when (val result = loginSignupRepository.checkUsername((usernameField.value as TextFieldViewState.Text).text)) {
            is Result.Failure -> {
                // On failure the user sees a crouton and availability falls back to UNKNOWN, not
                // UNAVAILABLE.
                val exception = result.exception
                Log.e("checkUsername", exception.stackTraceToString())
                val type = exception.mapToUserFacingErrorType()
                globalCrouton.show(CroutonMessage.fromErrorType(type))
                setUsernameAvailability(UsernameAvailability.UNKNOWN)
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
            is Result.Success -> {
                if (result.value) {
                    setUsernameAvailability(UsernameAvailability.AVAILABLE)
                } else {
                    setUsernameAvailability(UsernameAvailability.UNAVAILABLE)
                }
            }
        }
    } else if (username.isEmpty()) {
        // An empty username resets to UNKNOWN, while a stale non-empty one is dropped silently so
        // the newer check can set the state.
        setUsernameAvailability(UsernameAvailability.UNKNOWN)
    }
}
