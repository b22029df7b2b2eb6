package images

import android.app.Application

/** The graph's name for the picked-image opener that settings and edit profile take. */
class ImageProvider(application: Application) : app.cranberry.core.image.ImageProvider(application)
