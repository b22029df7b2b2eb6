/*
 * Click handler for the account row. Because it is a () -> Unit, it can be passed directly as
 * onClick. Each call sends GeneralAction.OpenAccount and then reports SettingsTapAction.account.
 */
package app.cranberry.main.settings.general.ui

import app.cranberry.main.settings.SettingsTapAction
import app.cranberry.main.settings.general.GeneralAction

import f9.SettingsTapHandler

class AccountRowTap(
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : () -> Unit {

    override fun invoke() {
        tap()
    }

    fun tap() {
        onAction(GeneralAction.OpenAccount)
        tapHandler.onTap(SettingsTapAction.account)
    }

}
