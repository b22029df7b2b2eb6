package navigation2

/**
 * Holds two flags, and only this class can set enabled.
 */
internal class NavFlags {
    var enabled = false
        private set
    var selected = false
}
