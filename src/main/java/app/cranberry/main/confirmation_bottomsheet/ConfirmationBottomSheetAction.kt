/*
 * User inputs that the confirmation bottom sheet sends to its view model's dispatch. Each one maps
 * to one branch there that changes the sheet state or starts a logout or a deletion.
 */
package app.cranberry.main.confirmation_bottomsheet

public sealed interface ConfirmationBottomSheetAction {

    public data object Init : ConfirmationBottomSheetAction

    public data object Close : ConfirmationBottomSheetAction

    public data object LogoutThisDevice : ConfirmationBottomSheetAction

    public data object LogoutOtherDevices : ConfirmationBottomSheetAction

    public data object DeleteAccount : ConfirmationBottomSheetAction

    public data object LogoutInstead : ConfirmationBottomSheetAction

    public data object DeleteAccountConfirm : ConfirmationBottomSheetAction
}
