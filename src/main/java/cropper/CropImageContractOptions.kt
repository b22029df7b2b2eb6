/*
 * Pairs an optional image Uri with the CropImageOptions used for cropping, inside a deprecated
 * result-contract options type.
 */
package cropper

import android.net.Uri
import com.canhub.cropper.CropImageOptions

@Deprecated(
    """
  This ActivityResultContract is deprecated.
  Please either roll your own ActivityResultContract with the desired behavior or copy paste this.
"""
)
data class CropImageContractOptions(
    val uri: Uri?,
    val cropImageOptions: CropImageOptions,
)
