package m6

/** A server-driven button as screens draw it (app.viewentity.ButtonViewEntity), under this name. */
typealias ButtonViewEntity = app.viewentity.ButtonViewEntity
