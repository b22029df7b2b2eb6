/*
 * Premium screen states: Idle until showContent publishes Content.
 */
package app.cranberry.main.settings.premium

import entity.ViewEntity

sealed interface PremiumViewState {

    object Idle : PremiumViewState

    data class Content(val viewEntity: ViewEntity) : PremiumViewState
}
