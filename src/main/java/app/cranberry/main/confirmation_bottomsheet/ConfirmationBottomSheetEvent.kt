/*
 * One-shot outcomes the view model emits for the sheet's host to act on, such as closing the sheet
 * or reacting to a logout.
 */
package app.cranberry.main.confirmation_bottomsheet

import app.cranberry.navigation.core.NavigationDestination

public sealed interface ConfirmationBottomSheetEvent {

    public object Dismissed : ConfirmationBottomSheetEvent

    public object LoggedOut : ConfirmationBottomSheetEvent

    public data class OpenDestination(val destination: NavigationDestination) :
        ConfirmationBottomSheetEvent
}
