package app.cranberry.login_signup

import android.util.Log
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import credential.GoogleCredential
import crouton.CroutonMessage

/**
 * Trades the Google credential token for an app session, then starts onboarding.
 */
internal suspend fun LoginSignupViewModel.handleGoogleSignIn(account: GoogleCredential) {

    // Attempt to login with the Google account token
    when (
        val result = loginSignupRepository.exchangeToken(
            type = "GOOGLE",
            token = account.token()
        )
    ) {

        // Error while handling Google token exchange
        is Result.Failure -> {
            val exception = result.exception
            Log.e("submitGoogleSignIn", exception.stackTraceToString())

            // Check the error type and show the appropriate message
            val type = exception.mapToUserFacingErrorType()
            // The user sees a message for the mapped error type, and the loading state is cleared
            // so they can retry.
            globalCrouton.show(CroutonMessage.fromErrorType(type))

            // Reset UI
            setScreenLoading(false)

            // Send exception to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        // Token successfully exchanged
        is Result.Success -> {
            // On success the session token and player identity are stored before onboarding
            // begins.
            val authResponse = result.value

            // Update UI
            setScreenLoading(false)

            // Save auth token and initialize player
            sessionManager.updateAuthToken(authToken = authResponse.token, userId = 0L)
            // Id, username and display name come from the same response player.
            appRepository.updateMeId(authResponse.player.id)
            appRepository.updateUsername(authResponse.player.username)
            appRepository.updateDisplayName(authResponse.player.name)
            purchasesWrapper.identify(
                id = authResponse.player.id,
                username = authResponse.player.username,
                email = authResponse.player.email
            )

            // Assemble the onboarding steps
            onboardingSteps.clear()
            // Steps are cleared first so a repeated sign-in does not keep steps from an earlier
            // response.
            onboardingSteps.addAll(authResponse.onboarding)

            // If the user hasn't granted notifications, don't skip them
            if (!isNotificationsGranted()) {
                // Appended after the server's steps, so the notifications prompt comes last.
                onboardingSteps.add("notifications")
            }

            // Move ahead onboarding steps
            advanceOnboarding(start = true)

            // Send analytics
            tracking.logWelcomeAuth(
                type = WelcomeLoginType.google,
                linkClicked = isSignupFlow()
            )
        }
    }
}
