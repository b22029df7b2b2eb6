package app.fontscale

import androidx.compose.ui.unit.fontscaling.MathUtils
import kotlin.math.abs
import kotlin.math.sign

/**
 * Converts between sp and dp by interpolating between the sample points. dpToSp binary-searches
 * toDp, so toDp must be ascending as well.
 */
class FontScaleConverterImpl(
    /** Array of sp values in ascending order, which samples the curve. */
    private val fromSp: FloatArray,
    /** Array of the dp values corresponding to the sp values in [fromSp]. */
    private val toDp: FloatArray
) : FontScaleConverter {

    init {
        // interpolate reads both the first and the last entry, so empty arrays are rejected here.
        require(fromSp.size == toDp.size && fromSp.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun dpToSp(dp: Float) = interpolate(dp, toDp, fromSp)

    override fun spToDp(sp: Float) = interpolate(sp, fromSp, toDp)

    /**
     * Arrays are compared by content, so converters built from equal tables are equal, and
     * hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverterImpl) return false
        return fromSp.contentEquals(other.fromSp) &&
            toDp.contentEquals(other.toDp)
    }

    override fun hashCode(): Int {
        var hashCode = fromSp.contentHashCode()
        hashCode = 31 * hashCode + toDp.contentHashCode()
        return hashCode
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSp.contentToString() +
            ", toDpValues=" + toDp.contentToString() +
            '}'
    }

    companion object {

        private fun interpolate(
            sourceValue: Float,
            sourceValues: FloatArray,
            targetValues: FloatArray
        ): Float {
            // The curve is looked up by magnitude and the sign is put back at the end, so sp -10
            // gives minus the dp for 10. Zero yields 0 because sign(0) is 0.
            val positiveValue = abs(sourceValue)
            val sourceSign = sign(sourceValue)

            var targetValue = 0f
            val indexOfEqualSource: Int = sourceValues.binarySearch(positiveValue)

            if (indexOfEqualSource >= 0) {
                targetValue = targetValues[indexOfEqualSource]
            } else {
                // A miss returns -(insertion point) - 1, so this recovers the index of the first
                // sample above the value.
                val indexAfter = -(indexOfEqualSource + 1)
                val indexBefore = indexAfter - 1
                if (indexBefore >= sourceValues.size - 1) {
                    // If the sourceValue is larger than the largest known source value, then we have
                    // no choice but to use a linear extrapolation of the last point on the graph.
                    //
                    // This means that our curve not only saturates at some point, but begins to
                    // linearly scale again after a certain size.
                    val postSp = sourceValues[sourceValues.size - 1]
                    val postDp = targetValues[sourceValues.size - 1]
                    // This path uses the signed input directly, so the sign is already included.
                    // With a last sample of (10, 20), sp 30 gives 30 * 2 = 60.
                    return if (postSp == 0f) 0f else (sourceValue * (postDp / postSp))
                } else {
                    // Since we want to interpolate between two points on our curve, we have to
                    // account for what happens when the value we're converting from is below the
                    // first known point. This represents the default behavior of the system near 0
                    // (i.e. the linear scaling when increasing text or view sizes)
                    //
                    // Essentially, we consider (0, 0) an implicit valid point.
                    var preSp = 0f
                    val nextIndex: Int
                    val postSp: Float
                    val preDp: Float
                    val postDp: Float
                    // The value lies below the first sample, so it is bracketed by the implicit
                    // (0, 0) and element 0.
                    if (indexBefore == -1) {
                        // get the first one
                        nextIndex = 0
                        postSp = sourceValues[nextIndex]
                        preDp = 0f
                        postDp = targetValues[nextIndex]
                    } else {
                        nextIndex = indexAfter
                        preSp = sourceValues[indexBefore]
                        postSp = sourceValues[nextIndex]
                        preDp = targetValues[indexBefore]
                        postDp = targetValues[nextIndex]
                    }
                    val percentage: Float = MathUtils.constrainedMap(preDp, postDp, preSp, postSp, positiveValue)
                    targetValue = percentage
                }
            }
            return sourceSign * targetValue
        }
    }
}
