package image

/** Opens picked images; the name the view models import. */
typealias ImageProvider = app.cranberry.core.image.ImageProvider
