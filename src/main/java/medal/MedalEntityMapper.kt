package medal

/** Medal DTOs to entities (medals.MedalEntityMapper). */
typealias MedalEntityMapper = medals.MedalEntityMapper
