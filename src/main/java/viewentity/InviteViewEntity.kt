package viewentity

/** A game invite as screens draw it (app.viewentity.InviteViewEntity), under this name. */
typealias InviteViewEntity = app.viewentity.InviteViewEntity
