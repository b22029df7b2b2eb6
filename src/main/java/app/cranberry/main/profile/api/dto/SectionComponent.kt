/*
 * Defines the kinds of content a profile section can carry. kotlinx.serialization writes and
 * matches each subclass's SerialName as the class discriminator to choose the subclass and its
 * list of cells or medals.
 */
package app.cranberry.main.profile.api.dto

import app.cranberry.data.dto.MedalDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SectionComponent {
    @Serializable
    @SerialName("CATEGORY_GRID")
    data class CategoryGridComponent(val cells: List<CategoryCell>) : SectionComponent()

    @Serializable
    @SerialName("MEDAL_GRID")
    data class MedalGridComponent(val medals: List<MedalDto>) : SectionComponent()

    @Serializable
    @SerialName("LEADERBOARD_LIST")
    data class LeaderboardListComponent(val cells: List<LeaderboardCell>) : SectionComponent()

    @Serializable
    @SerialName("FACTS_GRID")
    data class FactsGridComponent(val cells: List<FactCell>) : SectionComponent()

    /**
     * With no SerialName, this subclass's discriminator value is its fully qualified class name.
     */
    @Serializable
    data class Unknown(val type: String? = null) : SectionComponent()
}
