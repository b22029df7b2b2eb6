/*
 * Models the kinds of profile sections as a sealed interface, so a when over ProfileSectionEntity
 * can cover every case without an else branch. Each grid or list variant wraps a list of its own
 * nested cell type, while the medal grid reuses MedalEntity directly.
 */
package app.profile.ui

import app.cranberry.data.dto.SourceDto
import app.cranberry.medals.MedalEntity

sealed interface ProfileSectionEntity {
    /**
     * A singleton with no data, so every use refers to the same instance.
     */
    object UnknownSectionView : ProfileSectionEntity

    data class FactsGridView(val cells: List<FactCellView>) : ProfileSectionEntity {

        data class FactCellView(
            val name: String,
            val value: String
        )
    }

    data class CategoryGridView(val cells: List<CategoryCellView>) : ProfileSectionEntity {

        /**
         * The color and background fields are nullable, so a cell may carry none of them.
         */
        data class CategoryCellView(
            val name: String,
            val subtitle: String,
            val value: String,
            val fontColor: String?,
            val backgroundColor: String?,
            val backgroundImage: SourceDto?
        )
    }

    data class MedalGridView(val medals: List<MedalEntity>) : ProfileSectionEntity

    data class LeaderboardListView(val cells: List<LeaderboardCellView>) : ProfileSectionEntity {

        data class LeaderboardCellView(
            val icon: String,
            val title: String,
            val subtitle: String,
            val value: String,
            val color: String?,
            val actionUrl: String?,
        )
    }
}
