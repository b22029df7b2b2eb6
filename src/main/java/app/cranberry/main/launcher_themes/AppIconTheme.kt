package app.cranberry.main.launcher_themes

/** The launcher icons the app offers; [key] is what the preferences keep. */
enum class AppIconTheme(val key: String) {
    /**
     * Keys are persisted, so renaming one leaves stored choices that match no entry.
     */
    DEFAULT("default"),
    PLUS_RED("plus_red"),
    PLUS_GOLD("plus_gold"),
    PLUS_SILVER("plus_silver"),
    PLUS_BLUE("plus_blue"),
}
