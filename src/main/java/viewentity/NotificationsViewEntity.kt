/*
 * Notifications screen state, holding only a submit-button loading flag that defaults to false.
 */
package viewentity

data class NotificationsViewEntity(
    val submitButtonLoading: Boolean = false
)
