package app.profile.ui

import app.cranberry.data.dto.SourceDto
import app.cranberry.medals.MedalEntity

/**
 * A closed set of profile section kinds, so a when over it covers every case without needing an
 * else branch.
 */
sealed interface ProfileSectionEntity {
    /**
     * A single shared instance with no data for a section that has nothing to show.
     */
    object EmptySection : ProfileSectionEntity

    data class FactsGrid(val cells: List<Cell>) : ProfileSectionEntity {

        data class Cell(
            val name: String,
            val value: String
        )
    }

    data class CategoryGrid(val cells: List<Cell>) : ProfileSectionEntity {

        /**
         * Colors are strings and may be null, as may backgroundImage; the other fields are always
         * set.
         */
        data class Cell(
            val name: String,
            val subtitle: String,
            val value: String,
            val color: String?,
            val backgroundColor: String?,
            val backgroundImage: SourceDto?
        )
    }

    data class MedalGrid(val medals: List<MedalEntity>) : ProfileSectionEntity

    data class LeaderboardList(val cells: List<Cell>) : ProfileSectionEntity {

        /**
         * actionUrl may be null, so a cell can have no action.
         */
        data class Cell(
            val icon: String,
            val title: String,
            val subtitle: String,
            val value: String,
            val color: String?,
            val actionUrl: String?,
        )
    }
}
