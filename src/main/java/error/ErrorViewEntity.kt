package error

/** What an error screen shows (app.cranberry.core.model.ErrorViewEntity), under this name. */
typealias ErrorViewEntity = app.cranberry.core.model.ErrorViewEntity
