/*
 * Contract that maps a Canvas to a Coil PixelOpacity value.
 */
package imagetransform

import android.graphics.Canvas

import coil.transform.PixelOpacity

interface OpacityProvider {

    fun opacityOf(canvas: Canvas): PixelOpacity
}
