package errorview

/** An error screen's content under the name these files import. */
typealias ErrorViewEntity = app.cranberry.core.model.ErrorViewEntity
