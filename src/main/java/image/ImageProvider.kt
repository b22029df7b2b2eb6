package image

/** The picked-image reader under the name these files import. */
typealias ImageProvider = app.cranberry.core.image.ImageProvider
