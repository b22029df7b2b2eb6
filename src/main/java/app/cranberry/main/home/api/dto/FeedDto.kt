package app.cranberry.main.home.api.dto

import app.cranberry.data.dto.ButtonDto
import kotlinx.serialization.Serializable

/**
 * The Home feed: its title, its sections in order (a FILTERS component among them when there are
 * any) and the optional floating button.
 */
@Serializable
data class FeedDto(
    val title: String,
    val components: List<Component>,
    val floatingButton: ButtonDto? = null,
)
