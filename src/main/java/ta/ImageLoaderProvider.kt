package ta

import coil.ImageLoader

/**
 * When the application context implements this, ImageLoaderHolder uses this loader instead of
 * creating one.
 */
interface ImageLoaderProvider {
    val imageLoader: ImageLoader
}
