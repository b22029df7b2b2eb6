/*
 * Animates the crop overlay window, the overlay's bound points and the image view's matrix from a
 * captured start state to a captured end state. Values move in a straight line between start and
 * end, eased over 300 ms. setStartState resets the animation and records the current values, and
 * setEndState records the target values. Both read the crop window rect from the overlay at call
 * time, so the overlay must hold the matching rect when each is called. Each frame pushes the
 * interpolated values into both views, and the animation removes itself from the image view when
 * it ends.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package cropper

import android.graphics.Matrix
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import com.canhub.cropper.CropOverlayView

internal class CropWindowAnimation(
    private val imageView: ImageView,
    private val cropOverlayView: CropOverlayView,
) : Animation(), Animation.AnimationListener {

    /**
     * Eight floats, copied from the caller and passed to CropOverlayView.setBounds.
     */
    private val startBoundPoints = FloatArray(8)
    private val endBoundPoints = FloatArray(8)

    private val startCropWindowRect = RectF()
    private val endCropWindowRect = RectF()

    /**
     * Nine values in the layout that Matrix.getValues and Matrix.setValues use.
     */
    private val startImageMatrix = FloatArray(9)
    private val endImageMatrix = FloatArray(9)

    init {
        duration = 300
        // fillAfter keeps the last frame's transformation applied after the animation finishes.
        fillAfter = true
        interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(this)
    }

    /**
     * Every value is start + (end - start) * interpolatedTime. For example, a left edge going from
     * 0 to 100 at interpolatedTime 0.5 gives 50.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val newCropWindowRect = RectF(
            startCropWindowRect.left + (endCropWindowRect.left - startCropWindowRect.left) * interpolatedTime,
            startCropWindowRect.top + (endCropWindowRect.top - startCropWindowRect.top) * interpolatedTime,
            startCropWindowRect.right + (endCropWindowRect.right - startCropWindowRect.right) * interpolatedTime,
            startCropWindowRect.bottom + (endCropWindowRect.bottom - startCropWindowRect.bottom) * interpolatedTime,
        )
        val newBoundPoints = FloatArray(8)
        for (i in newBoundPoints.indices) {
            newBoundPoints[i] = startBoundPoints[i] + (endBoundPoints[i] - startBoundPoints[i]) * interpolatedTime
        }
        cropOverlayView.cropWindowRect = newCropWindowRect
        cropOverlayView.setBounds(newBoundPoints, imageView.width, imageView.height)
        cropOverlayView.invalidate()

        val newImageMatrixValues = FloatArray(9)
        for (i in newImageMatrixValues.indices) {
            newImageMatrixValues[i] = startImageMatrix[i] + (endImageMatrix[i] - startImageMatrix[i]) * interpolatedTime
        }
        imageView.imageMatrix.setValues(newImageMatrixValues)
        imageView.invalidate()
    }

    fun setEndState(boundPoints: FloatArray, imageMatrix: Matrix) {
        // Copies startBoundPoints.size (8) entries, so boundPoints must hold at least eight
        // floats.
        System.arraycopy(boundPoints, 0, endBoundPoints, 0, startBoundPoints.size)
        endCropWindowRect.set(cropOverlayView.cropWindowRect)
        imageMatrix.getValues(endImageMatrix)
    }

    fun setStartState(boundPoints: FloatArray, imageMatrix: Matrix) {
        // reset() clears the state of any earlier run so the same instance can be started again.
        reset()
        System.arraycopy(boundPoints, 0, startBoundPoints, 0, startBoundPoints.size)
        startCropWindowRect.set(cropOverlayView.cropWindowRect)
        imageMatrix.getValues(startImageMatrix)
    }

    override fun onAnimationEnd(animation: Animation) {
        // Detaching at the end stops the image view from calling this animation on later frames.
        imageView.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationStart(animation: Animation) = Unit
}
