package blurhash

import android.graphics.Bitmap
import app.cranberry.design.util.BlurHashSize
import com.vanniktech.blurhash.BlurHash

/**
 * Decodes this blur hash into a bitmap of [size]; null when there is no hash or it is not valid.
 */
fun String?.toBitmap(size: BlurHashSize): Bitmap? =
    this?.let { BlurHash.decode(it, size.width, size.height) }
