package ta

import android.content.Context

import coil.ImageLoader

import kotlin.jvm.JvmStatic

object ImageLoaderHolder {
    private var imageLoader: ImageLoader? = null

    private var loaderProvider: ImageLoaderProvider? = null

    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        // Only the first creation takes the lock; later calls return the stored loader directly.
        return imageLoader ?: createImageLoader(context)
    }

    @Synchronized
    private fun createImageLoader(context: Context): ImageLoader {
        // Another thread may have created the loader while this one waited for the lock
        imageLoader?.let { return it }

        // A provider set on the holder wins, then an application context that provides a loader,
        // then Coil's default ImageLoader.
        val loader = (loaderProvider?.imageLoader)
            ?: (context.applicationContext as? ImageLoaderProvider)?.imageLoader
            ?: ImageLoader(context)

        loaderProvider = null
        imageLoader = loader

        return loader
    }
}
