package ph

/** appcontext.AppContextHolder, under the name some trackers import. */
typealias AppContextHolder = appcontext.AppContextHolder
