package sa

import app.cranberry.data.dto.AvatarDto

/** Avatars for players who have no picture (avatar.AvatarFactory), in the form the Home mapper calls. */
object AvatarFactory {

    /**
     * This passes the name through unchanged to avatar.AvatarFactory.fromName.
     */
    fun create(name: String): AvatarDto = avatar.AvatarFactory.fromName(name)
}
