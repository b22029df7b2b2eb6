package avatar

import app.cranberry.data.dto.AvatarDto

/** Avatars for players who have no picture. */
object AvatarFactory {

    /** The initials of [name] (up to two words), shown in place of a picture. */
    fun fromName(name: String): AvatarDto = AvatarDto(
        altText = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() },
    )
}
