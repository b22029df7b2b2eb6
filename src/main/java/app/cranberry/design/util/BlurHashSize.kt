package app.cranberry.design.util

/**
 * Pixel size a blur hash is decoded to; the image view scales it up, so a small size is enough.
 */
enum class BlurHashSize(val width: Int, val height: Int) {
    /**
     * Decodes to 32 by 32 pixels, 1,024 in all.
     */
    NORMAL(32, 32),
}
