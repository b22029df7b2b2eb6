/*
 * User actions on the premium settings screen, each handled by PremiumChildViewModel.dispatch.
 */
package app.cranberry.main.settings.premium

internal sealed interface PremiumAction {

    data object Back : PremiumAction

    data object OpenPaywall : PremiumAction

    data object OpenAppIcon : PremiumAction

    data class Reload(val silent: Boolean) : PremiumAction
}
