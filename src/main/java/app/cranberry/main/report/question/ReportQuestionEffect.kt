/*
 * One-off effects for the report-question screen: navigate to a destination with a clear flag,
 * share a URL with optional text, or dismiss.
 */
package app.cranberry.main.report.question

import app.cranberry.navigation.core.NavigationDestination

sealed interface ReportQuestionEffect {

    data class Navigate(
        val destination: NavigationDestination,
        val clear: Boolean,
    ) : ReportQuestionEffect

    data class ShareProfile(
        val url: String,
        val text: String?,
    ) : ReportQuestionEffect

    object DismissEffect : ReportQuestionEffect
}
