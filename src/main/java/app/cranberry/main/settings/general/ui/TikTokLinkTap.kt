/*
 * Click handler for the TikTok row in SocialLinkRows. Each call sends an OpenLink action with a
 * fixed address, then reports SettingsTapAction.tiktok; invoke only forwards to tap.
 */
package app.cranberry.main.settings.general.ui

import app.cranberry.main.settings.SettingsTapAction
import app.cranberry.main.settings.general.GeneralAction

import f9.SettingsTapHandler

class TikTokLinkTap(
    private val onAction: (GeneralAction) -> Unit,
    private val tapHandler: SettingsTapHandler
) : () -> Unit {

    override fun invoke() {
        tap()
    }

    fun tap() {
        onAction(GeneralAction.OpenLink("https://www.brand-home.example/tiktok"))
        tapHandler.onTap(SettingsTapAction.tiktok)
    }
}
