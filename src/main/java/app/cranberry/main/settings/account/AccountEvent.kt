/*
 * Events that ask the account section to refresh or retry.
 */
package app.cranberry.main.settings.account

sealed interface AccountEvent {

    object Refresh : AccountEvent

    object Retry : AccountEvent

}
