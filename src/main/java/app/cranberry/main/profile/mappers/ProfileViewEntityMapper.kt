/*
 * Turns a profile DTO from the profile API into the ProfileView model that the UI draws.
 * toProfileView takes the first header, the first button container and the first tab container
 * from the DTO's component list, and passes each to a private mapper. Tabs are mapped down to
 * their sections, and each section component goes to a grid, list or medal mapper according to its
 * type. Button clicks become deep-link events sent through the given dispatch function, and the
 * pull-to-refresh state is passed on as given. A missing part becomes null or an empty list, so no
 * component is required.
 */
package app.cranberry.main.profile.mappers

import app.cranberry.design.R
import app.cranberry.main.profile.ProfileEvent
import app.cranberry.main.profile.api.dto.ContextActionIcon
import app.cranberry.main.profile.api.dto.Component
import app.cranberry.main.profile.api.dto.ProfileDto
import app.cranberry.main.profile.api.dto.SectionComponent
import app.cranberry.main.profile.api.dto.Statistic
import app.mapping.ButtonMapper
import app.profile.ui.ProfileContextActionViewEntity
import app.profile.ui.ProfileHeaderViewEntity
import viewentity.ProfileView
import app.profile.ui.ProfileSectionEntity
import viewentity.StatisticView
import viewentity.TabSectionView
import viewentity.TabView
import button.ButtonViewEntity
import androidx.compose.runtime.MutableState
import medal.MedalEntityMapper

/**
 * Buttons and medals are converted by the two injected mappers, and the rest is mapped in this
 * class.
 */
class ProfileViewEntityMapper(
    private val buttonViewEntityMapper: ButtonMapper,
    private val medalEntityMapper: MedalEntityMapper,
) {

    /**
     * Only the first component of each kind is read, so a later header, button container or tab
     * container in entity.components is ignored. If there is no header, header is null, and
     * missing context actions, buttons or tabs give empty lists.
     */
    fun toProfileView(
        publicProfile: Boolean,
        pullToRefreshLoadingState: MutableState<Boolean>,
        entity: ProfileDto,
        dispatch: (ProfileEvent) -> Unit,
    ): ProfileView = ProfileView(
        publicProfile = publicProfile,
        pullToRefreshLoadingState = pullToRefreshLoadingState,
        header = mapHeader(entity.components.filterIsInstance<Component.HeaderComponent>().firstOrNull()),
        contextActions = entity.contextActions?.map {
            // The icon enum becomes a drawable resource id here, while name and actionUrl are
            // copied as they are.
            ProfileContextActionViewEntity(
                name = it.name,
                icon = mapContextActionIcon(it.icon),
                actionUrl = it.actionUrl,
            )
        } ?: emptyList(),
        actionButtons = mapActionButtons(
            buttonContainerComponent = entity.components.filterIsInstance<Component.ButtonContainerComponent>()
                .firstOrNull(),
            dispatch = dispatch,
        ),
        tabs = mapTabContainer(entity.components.filterIsInstance<Component.TabContainerComponent>().firstOrNull())
    )

    private fun mapActionButtons(
        buttonContainerComponent: Component.ButtonContainerComponent?,
        dispatch: (ProfileEvent) -> Unit,
    ): List<ButtonViewEntity> {
        // A null container and a container with a null buttons list both give an empty list.
        return buttonContainerComponent?.buttons?.map {
            // Each onClick lambda keeps the actionUrl of its own button, so a click dispatches
            // OpenDeepLink with that button's URL, not the URL of the last button mapped.
            buttonViewEntityMapper.map(it, onClick = {
                dispatch(ProfileEvent.OpenDeepLink(it.actionUrl))
            })
        } ?: emptyList()
    }

    private fun mapCategoryGrid(sectionComponent: SectionComponent.CategoryGridComponent): ProfileSectionEntity.CategoryGridView {
        return ProfileSectionEntity.CategoryGridView(
            cells = sectionComponent.cells.map {
                ProfileSectionEntity.CategoryGridView.CategoryCellView(
                    name = it.name,
                    subtitle = it.subtitle,
                    value = it.value,
                    fontColor = it.color,
                    backgroundColor = it.backgroundColor,
                    backgroundImage = it.backgroundImage,
                )
            }
        )
    }

    /**
     * A null icon, or any value not listed, falls back to the link drawable, the same one SHARE
     * uses, so every context action gets an icon.
     */
    private fun mapContextActionIcon(icon: ContextActionIcon?): Int {
        return when (icon) {
            ContextActionIcon.REPORT -> R.drawable.ic_warning
            ContextActionIcon.BLOCK -> R.drawable.ic_block
            ContextActionIcon.UNBLOCK -> R.drawable.ic_invite_everyone
            ContextActionIcon.SHARE -> R.drawable.ic_link
            else -> R.drawable.ic_link
        }
    }

    /**
     * Each fact cell keeps only its name and value, and the cells stay in their original order.
     */
    private fun mapFactsGrid(sectionComponent: SectionComponent.FactsGridComponent): ProfileSectionEntity.FactsGridView {
        return ProfileSectionEntity.FactsGridView(
            cells = sectionComponent.cells.map {
                ProfileSectionEntity.FactsGridView.FactCellView(
                    name = it.name,
                    value = it.value,
                )
            }
        )
    }

    private fun mapStatistic(statistic: Statistic): StatisticView {
        return StatisticView(
            value = statistic.value,
            name = statistic.name
        )
    }

    /**
     * Every leaderboard cell field is copied one to one, including actionUrl, which is not turned
     * into a dispatch here, unlike the action buttons.
     */
    private fun mapLeaderboardList(sectionComponent: SectionComponent.LeaderboardListComponent): ProfileSectionEntity.LeaderboardListView {
        return ProfileSectionEntity.LeaderboardListView(
            cells = sectionComponent.cells.map {
                ProfileSectionEntity.LeaderboardListView.LeaderboardCellView(
                    icon = it.icon,
                    title = it.title,
                    subtitle = it.subtitle,
                    value = it.value,
                    color = it.color,
                    actionUrl = it.actionUrl,
                )
            },
        )
    }

    /**
     * Turning the medal list into entities is left entirely to medalEntityMapper.
     */
    private fun mapMedalGrid(sectionComponent: SectionComponent.MedalGridComponent): ProfileSectionEntity.MedalGridView {
        return ProfileSectionEntity.MedalGridView(
            medals = medalEntityMapper.toMedalEntities(sectionComponent.medals),
        )
    }

    /**
     * Gives null when there is no header component. Null badges become an empty list, and
     * statistics are mapped in their original order.
     */
    private fun mapHeader(headerComponent: Component.HeaderComponent?): ProfileHeaderViewEntity? {
        return headerComponent?.let { header ->
            ProfileHeaderViewEntity(
                avatar = header.avatar,
                name = header.name,
                badges = header.badges ?: emptyList(),
                activityStatus = header.activityStatus,
                subtitle = header.subtitle,
                bio = header.bio,
                stats = header.statistics.map { mapStatistic(it) },
            )
        }
    }

    private fun mapTabSection(tabSection: Component.TabContainerComponent.Tab.Section): TabSectionView {
        return TabSectionView(
            title = tabSection.title,
            components = tabSection.components.map { mapSectionComponent(it) },
        )
    }

    /**
     * The when is used as a value with no else branch, so its branches must cover every
     * SectionComponent subtype. Unknown sections map to a placeholder instead of being dropped, so
     * a tab keeps the same number and order of sections it was given.
     */
    private fun mapSectionComponent(tabSectionComponent: SectionComponent): ProfileSectionEntity {
        return when (tabSectionComponent) {
            is SectionComponent.LeaderboardListComponent -> mapLeaderboardList(tabSectionComponent)
            is SectionComponent.FactsGridComponent -> mapFactsGrid(tabSectionComponent)
            is SectionComponent.CategoryGridComponent -> mapCategoryGrid(tabSectionComponent)
            is SectionComponent.MedalGridComponent -> mapMedalGrid(tabSectionComponent)
            is SectionComponent.Unknown -> ProfileSectionEntity.UnknownSectionView
        }
    }

    /**
     * The tab's title becomes the TabView name, and its id is kept as it is.
     */
    private fun mapTab(tabComponent: Component.TabContainerComponent.Tab): TabView {
        return TabView(
            id = tabComponent.id,
            name = tabComponent.title,
            sections = tabComponent.sections.map { mapTabSection(it) }
        )
    }

    /**
     * A null container and a null tabs list both give no tabs.
     */
    private fun mapTabContainer(tabContainerComponent: Component.TabContainerComponent?): List<TabView> {
        return tabContainerComponent?.tabs?.map { mapTab(it) } ?: emptyList()
    }

}
