package report

import app.cranberry.design.ui.textfield.TextFieldViewState

/** The text a report sends: its reason, then what the player wrote, if anything. */
object ReportDetails {

    /** Empty without a reason, which the server refuses: a report needs one. */
    fun format(reason: String?, message: TextFieldViewState): String {
        if (reason == null) return ""
        // Only a Text state adds anything; other states and whitespace-only text leave just the
        // reason. Example: "Cheating" with "  bot " gives "Cheating\nbot".
        val text = (message as? TextFieldViewState.Text)?.text?.trim().orEmpty()
        return if (text.isEmpty()) reason else "$reason\n$text"
    }
}
