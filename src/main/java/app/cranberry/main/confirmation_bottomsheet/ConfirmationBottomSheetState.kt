package app.cranberry.main.confirmation_bottomsheet

import androidx.compose.runtime.MutableState

/**
 * The sheet's step: nothing yet, the log-out choices, the delete-account choices, or the last
 * delete step, where the player types their username to confirm.
 */
sealed interface ConfirmationBottomSheetState {
    data object Init : ConfirmationBottomSheetState
    data object Logout : ConfirmationBottomSheetState
    data object DeleteAccount : ConfirmationBottomSheetState

    /**
     * confirmUsername is a holder the screen writes into, so typing changes its value without
     * making a new state object.
     */
    data class DeleteAccountConfirmation(
        val currentUsername: String?,
        val confirmUsername: MutableState<String>,
    ) : ConfirmationBottomSheetState
}
