package markers

/** Stands for "no element" at either end of an ordered chain. */
internal object Sentinel
