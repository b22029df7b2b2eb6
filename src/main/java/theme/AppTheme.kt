package theme

/** The app's palette (app.design.theme.Colors), as screens read it: AppTheme.colors.swatch03. */
object AppTheme {
    /**
     * A getter returning the Colors object itself, so nothing is cached here.
     */
    val colors get() = app.design.theme.Colors
}
