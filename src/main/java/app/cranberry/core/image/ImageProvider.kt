package app.cranberry.core.image

import android.app.Application
import android.net.Uri
import java.io.InputStream

/**
 * Opens images the user picked (content or file URIs).
 */
open class ImageProvider(private val application: Application) {
    /**
     * The caller closes the stream; throws FileNotFoundException when the URI cannot be opened.
     */
    fun openStream(uri: Uri): InputStream? = application.contentResolver.openInputStream(uri)
}
