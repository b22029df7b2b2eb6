/*
 * User actions from the account settings screen: back, editing one field with its display title,
 * save, logout and delete.
 */
package app.cranberry.main.settings.account

import app.cranberry.main.settings.SettingsField

sealed interface AccountAction {

    object Back : AccountAction

    data class ChangeField(
        val type: SettingsField,
        val title: String,
    ) : AccountAction

    object Save : AccountAction

    object Logout : AccountAction

    object Delete : AccountAction

}
