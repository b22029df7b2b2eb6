package app.cranberry.core.crossfeature

/**
 * Something one feature tells the others, e.g. that the feed changed.
 */
interface CrossFeatureEvent
