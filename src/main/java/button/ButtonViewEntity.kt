package button

/** A server-driven button as screens draw it; the name the profile mapper imports. */
typealias ButtonViewEntity = app.viewentity.ButtonViewEntity
