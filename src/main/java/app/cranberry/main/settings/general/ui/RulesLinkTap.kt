package app.cranberry.main.settings.general.ui

import app.cranberry.main.settings.SettingsTapAction
import app.cranberry.main.settings.general.GeneralAction

import f9.SettingsTapHandler

import s2.d_2

/**
 * Opens the rules page for the current language and reports it under the feedback tap action.
 */
class RulesLinkTap(
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : () -> Unit {

    override fun invoke() {
        tap()
    }

    /**
     * The language code is read twice; for example "fr" gives the base path plus "fr", while "en"
     * gives the bare base path ending in a slash.
     */
    fun tap() {
        // English rules live at the base path; other languages get their code appended
        onAction(GeneralAction.OpenLinkAction("https://brand-home.example/rules/" + (if (d_2.Companion.a().a() != "en") d_2.Companion.a().a() else "")))
        tapHandler.onTap(SettingsTapAction.feedback)
    }
}
