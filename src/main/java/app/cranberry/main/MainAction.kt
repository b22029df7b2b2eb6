/*
 * Actions the main screen sends to MainViewModel through dispatch.
 */
package app.cranberry.main

sealed interface MainAction {
    data object Init : MainAction
    data object TrackingConsentAccept : MainAction
    data object TrackingConsentDecline : MainAction
}
