package api

/** The medals repository's name for the graph's MedalsService. */
typealias MedalsService = medalsdata.MedalsService
