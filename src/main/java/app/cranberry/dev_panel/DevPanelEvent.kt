package app.cranberry.dev_panel

/**
 * One-off effects that need the activity: close the panel, open a deep link, show a toast.
 */
sealed interface DevPanelEvent {
    data object Finish : DevPanelEvent
    /**
     * The link travels as a plain String.
     */
    data class OpenDeepLink(val uri: String) : DevPanelEvent
    data class ShowToast(val message: String) : DevPanelEvent
}
