/*
 * Splash screen data: network environment, legal text, tag-and-link pairs for terms and privacy,
 * and a Google sign-in loading flag.
 */
package viewentity

import app.cranberry.core.app_config.NetworkEnvironment

data class SplashViewEntity(
    val networkEnvironment: NetworkEnvironment,
    val legalText: String,
    val termsTag: String,
    val termsLink: String,
    val privacyTag: String,
    val privacyLink: String,
    val googleSignInLoading: Boolean
)
