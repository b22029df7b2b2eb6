/*
 * Defines the sealed set of component shapes that kotlinx.serialization decodes polymorphically.
 */
package app.cranberry.main.new_game_bottomsheet.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Component {
    /**
     * Chosen when the JSON class discriminator equals CAROUSEL.
     */
    @Serializable @SerialName("CAROUSEL")
    data class Carousel(val id: String, val items: List<CarouselItem>) : Component()
    @Serializable
    data class Unknown(val type: String? = null) : Component()
}
