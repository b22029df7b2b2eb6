/*
 * Models the category screen's state as either content wrapping a CategoryViewEntity or an empty
 * state.
 */
package app.cranberry.main.game.category

import gamecategory.CategoryViewEntity

internal sealed interface CategoryState {

    data class CategoryContent(
        val viewEntity: CategoryViewEntity,
    ) : CategoryState {

        override fun toString() = "Content(viewEntity=$viewEntity)"
    }

    object CategoryEmpty : CategoryState
}
