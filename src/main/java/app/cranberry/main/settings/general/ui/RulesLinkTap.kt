/*
 * Click handler for the rules link. It reads Locale.current on each tap, so the language code is
 * taken at tap time: "de" gives the base path followed by "de", and "en" gives the bare base path.
 * The tap is reported as SettingsTapAction.feedback.
 */
package app.cranberry.main.settings.general.ui

import app.cranberry.main.settings.SettingsTapAction
import app.cranberry.main.settings.general.GeneralAction

import f9.SettingsTapHandler

import androidx.compose.ui.text.intl.Locale

class RulesLinkTap(
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : () -> Unit {

    override fun invoke() {
        tap()
    }

    fun tap() {
        // English rules live at the base path; other languages get their code appended
        onAction(GeneralAction.OpenLink("https://brand-home.example/rules/" + (if (Locale.current.language != "en") Locale.current.language else "")))
        tapHandler.onTap(SettingsTapAction.feedback)
    }
}
