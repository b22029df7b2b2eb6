package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of PlayerDto; the avatar may be null.
 */
@Parcelize
data class PlayerParcelable(
    val id: String,
    val username: String,
    val name: String,
    val avatar: AvatarParcelable?,
) : Parcelable
