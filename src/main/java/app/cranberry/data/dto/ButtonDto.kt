package app.cranberry.data.dto

import kotlinx.serialization.Serializable

/**
 * Server-driven button; text, icon, color and image may be null, while style and actionUrl are
 * required.
 */
@Serializable
data class ButtonDto(
    val text: String?,
    val icon: Icon?,
    val style: Style,
    val color: String?,
    val image: SourceDto?,
    val actionUrl: String,
) {
    /**
     * Serialized by constant name.
     */
    @Serializable
    enum class Icon { PLUS, PLAY }

    /**
     * Serialized by constant name.
     */
    @Serializable
    enum class Style { PRIMARY, SECONDARY }
}
