/*
 * Carries the data shown on a profile-code screen, including a prebuilt QR bitmap.
 */
package p8

import android.graphics.Bitmap
import app.cranberry.data.dto.AvatarDto

data class ProfileCodeViewEntity(
    val playerId: String,
    val displayName: String,
    val qrCodeImage: Bitmap,
    val avatar: AvatarDto?,
    val username: String,
)
