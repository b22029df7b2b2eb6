package app.cranberry.main.new_game_bottomsheet

/** Where in the new-game sheet a game was started; logged by name. */
enum class NewGameSource {
    /**
     * These names are logged, so renaming a constant changes the logged value.
     */
    CAROUSEL,
    SEARCH,
    RANDOM,
}
