/*
 * Turns a ButtonDto into a ButtonViewEntity, renaming color to fontColor and attaching the
 * caller's click handler.
 */
package app.mapping

import app.cranberry.data.dto.ButtonDto
import app.viewentity.ButtonViewEntity

class ButtonMapper {

    /**
     * When the DTO has no image, the view entity's image is null.
     */
    fun map(
        entity: ButtonDto,
        onClick: () -> Unit
    ) = ButtonViewEntity(
        image = entity.image?.url,
        icon = entity.icon,
        text = entity.text,
        style = entity.style,
        fontColor = entity.color,
        onClick = onClick,
    )
}
