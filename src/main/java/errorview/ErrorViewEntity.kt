package errorview

/** The error screen's view entity under the name the profile screen imports. */
typealias ErrorViewEntity = app.cranberry.core.model.ErrorViewEntity
