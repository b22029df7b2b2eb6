/*
 * Exposes a Coil ImageLoader, built by newImageLoader on each read.
 */
package ta

import coil.ImageLoader
import coil.ImageLoaderFactory

interface ImageLoaderProvider : ImageLoaderFactory {
    val imageLoader: ImageLoader get() = newImageLoader()
}
