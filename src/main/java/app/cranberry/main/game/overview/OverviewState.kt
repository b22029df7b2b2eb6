/*
 * Represents the overview's four states: not started, loading, content holding an
 * OverviewViewEntity, or an error holding an ErrorViewEntity. Each toString drops the Overview
 * prefix.
 */
package app.cranberry.main.game.overview

import errorview.ErrorViewEntity
import app.overview.OverviewViewEntity

internal sealed interface OverviewState {

    data class OverviewContent(
        val viewEntity: OverviewViewEntity,
    ) : OverviewState {
        override fun toString() =
            "Content(viewEntity=$viewEntity)"
    }

    data object OverviewNotStarted : OverviewState {
        override fun toString() =
            "NotStarted"
    }

    data class OverviewError(
        val viewEntity: ErrorViewEntity,
    ) : OverviewState {
        override fun toString() =
            "Error(viewEntity=$viewEntity)"
    }

    data object OverviewLoading : OverviewState {
        override fun toString() =
            "Loading"
    }
}
