package app.cranberry.main.game.category

import app.cranberry.data.dto.GameSetDto

/** What the category screen sends: a category picked, or back to the overview. */
internal sealed interface CategoryAction {
    /**
     * Carries the whole set because its name and color go on to the round screen.
     */
    data class Select(val category: GameSetDto) : CategoryAction

    /**
     * Returns to this game's overview.
     */
    data object Back : CategoryAction
}
