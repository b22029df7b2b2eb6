package app.viewentity

import app.cranberry.data.dto.ButtonDto

/**
 * A server-driven button as screens draw it (ButtonMapper builds it from a ButtonDto); [onClick]
 * runs its action.
 */
data class ButtonViewEntity(
    val image: String?,
    val icon: ButtonDto.Icon?,
    val text: String?,
    val style: ButtonDto.Style,
    val fontColor: String?,
    val onClick: () -> Unit,
)
