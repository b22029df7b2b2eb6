/*
 * One-off outcomes the report screen reacts to: finishing, sharing a profile URL with optional
 * text, or navigating with a clear flag.
 */
package app.cranberry.main.report.player

import app.cranberry.navigation.core.NavigationDestination

sealed interface ReportPlayerViewEvent {
    object Finished : ReportPlayerViewEvent
    data class ShareProfile(val url: String, val text: String?) : ReportPlayerViewEvent
    data class Navigate(
        val destination: NavigationDestination,
        val clear: Boolean,
    ) : ReportPlayerViewEvent
}
