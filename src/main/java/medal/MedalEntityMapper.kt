package medal

/** Medal DTOs to entities; the name the profile mapper imports. */
typealias MedalEntityMapper = medals.MedalEntityMapper
