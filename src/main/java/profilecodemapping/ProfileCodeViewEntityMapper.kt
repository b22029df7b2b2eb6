package profilecodemapping

import android.graphics.Bitmap
import android.graphics.Color
import app.cranberry.data.dto.PlayerDto
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import p8.ProfileCodeViewEntity

/**
 * A player's profile code: the QR code of the link that opens their profile, with the name and
 * avatar shown beside it.
 */
class ProfileCodeViewEntityMapper {

    /**
     * A blank username falls back to the id in the link, so every player still gets a working
     * code.
     */
    fun map(player: PlayerDto): ProfileCodeViewEntity = ProfileCodeViewEntity(
        playerId = player.id,
        displayName = player.name,
        qrCodeImage = qrCode(profileLink(player)),
        avatar = player.avatar,
        username = player.username,
    )

    /** The shared link that opens [player]'s profile (DeepLinkParser reads it). */
    fun profileLink(player: PlayerDto): String = "https://$SHARE_HOST/player/${player.username.ifBlank { player.id }}"

    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        // Pixels are filled row by row: index i maps to x = i % width, y = i / width. With width
        // 512, index 1025 is the pixel at (1, 2).
        val pixels = IntArray(matrix.width * matrix.height) { matrix[it % matrix.width, it / matrix.width].dark() }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    private fun Boolean.dark() = if (this) Color.BLACK else Color.WHITE

    private companion object {
        const val SHARE_HOST = "share.app.example"
        const val QR_SIZE = 512
    }
}
