/*
 * Describes the profile screen as a closed set of serializable subclasses, picked during
 * polymorphic decoding by their serial names; tab containers nest tabs, then sections, then
 * SectionComponent items.
 */
package app.cranberry.main.profile.api.dto

import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.ButtonDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile screen components that server returns.
 */
@Serializable
sealed class Component {
    /**
     * A missing activityStatus or badges key decodes to UNKNOWN or an empty list, but an explicit
     * null stays null; bio has no default.
     */
    @Serializable
    @SerialName("HEADER")
    data class HeaderComponent(
        val id: String,
        val title: String,
        val subtitle: String,
        val name: String,
        val activityStatus: ActivityStatus? = ActivityStatus.UNKNOWN,
        val username: String,
        val avatar: AvatarDto,
        val statistics: List<Statistic>,
        val badges: List<Badge>? = emptyList(),
        val bio: String?
    ) : Component()

    @Serializable
    @SerialName("BUTTON_CONTAINER")
    data class ButtonContainerComponent(
        val buttons: List<ButtonDto>
    ) : Component()

    @Serializable
    @SerialName("TAB_CONTAINER")
    data class TabContainerComponent(
        val tabs: List<Tab>
    ) : Component() {
        @Serializable
        data class Tab(
            val id: String,
            val title: String,
            val sections: List<Section>
        ) {
            /**
             * Sections are plain nested classes, not Component subclasses, so they carry no serial
             * name of their own.
             */
            @Serializable
            data class Section(
                val title: String,
                val components: List<SectionComponent>
            )
        }
    }

    @Serializable
    data class Unknown(
        val type: String? = null
    ) : Component()
}
