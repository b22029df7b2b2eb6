package app.newgame

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.new_game_bottomsheet.api.dto.CarouselItem

/**
 * Compose state holders that the screen observes, so mutating them triggers recomposition.
 */
data class NewGameViewEntity(

    val title: String? = null,

    // The search query entered by the user
    val searchQueryState: MutableState<String>,

    // The carousel items
    val carouselState: SnapshotStateList<CarouselItem>,

    // The players that match the search query
    val resultsState: SnapshotStateList<PlayerDto>,

    val installedAppState: SnapshotStateList<NewGameInstalledApp>,

    val randomLoadingState : MutableState<Boolean>,
    val inviteLoadingState : MutableState<Boolean>,
)
