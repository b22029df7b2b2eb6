/*
 * Event type for the privacy store, with Idle as its only case.
 */
package app.cranberry.main.settings.privacy

sealed interface PrivacyEvent {
    object Idle : PrivacyEvent
}
