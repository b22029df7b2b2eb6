/*
 * The account section's display state: loading, empty, an error carrying its view entity, or
 * content carrying the account view entity.
 */
package app.cranberry.main.settings.account

import accountview.AccountViewEntity
import errorview.ErrorViewEntity

sealed interface AccountChildState {

    object Loading : AccountChildState

    object Empty : AccountChildState

    data class Error(val viewEntity: ErrorViewEntity) : AccountChildState

    data class Content(val viewEntity: AccountViewEntity) : AccountChildState
}
