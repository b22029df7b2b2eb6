package b8

/** The preferences' default values under the name this file imports. */
object PreferenceKeys {
    /**
     * Reads the default each time it is called, without caching it.
     */
    fun appIconKey() = settings.PreferenceKeys.defaultAppIcon
}
