/*
 * Contract for a keyed, suspending Bitmap transformation that receives the Coil target size.
 */
package imagetransform

import android.graphics.Bitmap

import coil.size.Size

interface ImageTransformation {

    val key: String

    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
