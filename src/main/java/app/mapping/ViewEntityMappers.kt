package app.mapping

/** ButtonMapper under the name the Home section mapper imports. */
typealias ButtonViewEntityMapper = ButtonMapper

/** InviteMapper under the name the Home section mapper imports. */
typealias InviteViewEntityMapper = InviteMapper
