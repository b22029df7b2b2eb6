/*
 * Click handler that can be used as an onClick lambda. It asks onAction to open the fixed support
 * contact link, then reports the tap to the handler as SettingsTapAction.feedback.
 */
package app.cranberry.main.settings.general.ui

import app.cranberry.main.settings.SettingsTapAction
import app.cranberry.main.settings.general.GeneralAction

import f9.SettingsTapHandler

class ContactLinkTap(
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : () -> Unit {

    override fun invoke() {
        tap()
    }

    fun tap() {
        onAction(GeneralAction.OpenLink("https://support-home.example/contact"))
        tapHandler.onTap(SettingsTapAction.feedback)
    }
}
