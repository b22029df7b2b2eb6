/*
 * Sends analytics events for the login, signup and onboarding screens to Firebase Analytics. One
 * FirebaseAnalytics instance is obtained from AnalyticsProvider with AppContextHolder when the
 * object is constructed, and every method logs through it. The eight screen-view methods each log
 * the standard SCREEN_VIEW event with a fixed screen name and the same screen class, built with
 * EventParamsBuilder. logWelcomeAuth instead logs a custom event whose Bundle carries the login
 * type and a link flag. The methods share no other state and need no call order.
 */
package app.analytics2

import android.os.Bundle

import analytics.AnalyticsProvider

import analyticsparams.EventParamsBuilder

import app.cranberry.login_signup.WelcomeLoginType

import appcontext.AppContextHolder

import com.google.firebase.analytics.FirebaseAnalytics

class Tracking {

    /**
     * Resolved once, when a Tracking is constructed; every log method below sends through this one
     * instance.
     */
    private val firebaseAnalytics: FirebaseAnalytics =
        AnalyticsProvider.analytics(AppContextHolder)

    fun logAuthEmailScreenView() {
        // Parameters are collected in an EventParamsBuilder and turned by build() into the
        // parameters passed to logEvent.
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            EventParamsBuilder().apply {
                // SCREEN_NAME is the only value that differs between the screen-view methods;
                // SCREEN_CLASS is the same fixed string in all eight.
                param(FirebaseAnalytics.Param.SCREEN_NAME, "auth_email")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginSignupActivity")
            }.build()
        )
    }

    fun logLoginScreenView() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            EventParamsBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "login")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginSignupActivity")
            }.build()
        )
    }

    fun logOnboardingAgeScreenView() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            EventParamsBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "onboarding_age")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginSignupActivity")
            }.build()
        )
    }

    fun logOnboardingLocationScreenView() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            EventParamsBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "onboarding_location")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginSignupActivity")
            }.build()
        )
    }

    fun logOnboardingNameScreenView() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            EventParamsBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "onboarding_name")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginSignupActivity")
            }.build()
        )
    }

    fun logOnboardingPushScreenView() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            EventParamsBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "onboarding_push")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginSignupActivity")
            }.build()
        )
    }

    fun logOnboardingUsernameScreenView() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            EventParamsBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "onboarding_username")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginSignupActivity")
            }.build()
        )
    }

    fun logRegisterScreenView() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            EventParamsBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "register")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginSignupActivity")
            }.build()
        )
    }

    fun logWelcomeScreenView() {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            EventParamsBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "welcome")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "LoginSignupActivity")
            }.build()
        )
    }

    /**
     * Logs a custom event rather than a screen view, with its parameters put into a plain Bundle
     * instead of EventParamsBuilder.
     */
    fun logWelcomeAuth(type: WelcomeLoginType, linkClicked: Boolean) {
        val bundle = Bundle().apply {
            // The login type is stored as the string from type.name, so the recorded value follows
            // that name.
            putString("welcome_login_type", type.name)
            // The flag is stored as a boolean parameter, not as a string.
            putBoolean("welcome_link_tapped", linkClicked)
        }
        // The event name is a custom string, not one of the names predefined in
        // FirebaseAnalytics.Event.
        firebaseAnalytics.logEvent(
            "welcome_auth",
            bundle
        )
    }
}
