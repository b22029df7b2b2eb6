/*
 * Converts a feed DTO into a FeedViewEntity for the home screen. The four MutableState holders
 * pass through untouched, so the caller keeps ownership of loading flags. Filters come from the
 * DTO's components, every component becomes a section entity, and the optional floating button
 * gets a click handler. The dispatch callback is threaded into sections and the button so user
 * actions flow back to the caller.
 */
package app.cranberry.main.home.mappers

import app.cranberry.core.text.StringsProvider
import app.cranberry.main.home.HomeEntity
import app.cranberry.main.home.HomeViewAction
import app.cranberry.main.home.api.dto.Component
import app.cranberry.main.home.api.dto.FeedDto
import app.mapping.ButtonMapper
import feed.FeedViewEntity
import feed.FilterViewEntity
import androidx.compose.runtime.MutableState

class FeedViewEntityMapper(
    private val sectionViewEntityMapper: SectionViewEntityMapper,
    private val buttonViewEntityMapper: ButtonMapper,
    private val stringsProvider: StringsProvider,
) {

    private fun mapSections(
        components: List<Component>,
        dispatch: (HomeViewAction) -> Unit,
    ): List<HomeEntity> {
        // Keeps one entity per component in the same order, Filters components included; an empty
        // list gives an empty list.
        return components.map { dto ->
            sectionViewEntityMapper.map(dto, dispatch = dispatch)
        }
    }

    fun map(
        pullToRefreshLoadingState: MutableState<Boolean>,
        dismissItemIsLoadingState: MutableState<String>,
        declineInviteIsLoadingState: MutableState<String>,
        acceptInviteIsLoadingState: MutableState<String>,
        entity: FeedDto,
        dispatch: (HomeViewAction) -> Unit
    ): FeedViewEntity {
        // Filters come from the first Filters component
        val filters = when {
            // If the first Filters component has null filters, the safe call also yields null.
            entity.components.isNotEmpty() -> {
                // A feed with no Filters component, like an empty one, yields null filters.
                entity.components.filterIsInstance<Component.Filters>().firstOrNull()?.filters?.map { dto ->
                    FilterViewEntity(
                        id = dto.id,
                        title = dto.title,
                        searchPrompt = dto.searchPrompt,
                        enabled = dto.enabled,
                        targetId = dto.targetId,
                    )
                }
            }

            else -> null
        }
        // Title comes from the DTO, while the subtitle is a fixed literal.
        return FeedViewEntity(
            pullToRefreshLoadingState = pullToRefreshLoadingState,
            dismissItemIsLoadingState = dismissItemIsLoadingState,
            declineInviteIsLoadingState = declineInviteIsLoadingState,
            acceptInviteIsLoadingState = acceptInviteIsLoadingState,
            subtitle = "QuizApp",
            title = entity.title,
            filters = filters,
            components = mapSections(entity.components, dispatch = dispatch),
            floatingButtonViewEntity = if (entity.floatingButton != null) {
                // The lambda runs on click, not during mapping, so building the entity dispatches
                // nothing.
                buttonViewEntityMapper.map(entity.floatingButton) {
                    // A button whose actionUrl is "x" dispatches OpenDeepLink("x") on each click.
                    dispatch(HomeViewAction.OpenDeepLink(entity.floatingButton.actionUrl))
                }
            } else null
        )
    }

}
