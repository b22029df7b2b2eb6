package pokeservice

/** The poke service (gamepokedata.GamePokeService), under the name its repository imports. */
typealias GamePokeService = gamepokedata.GamePokeService
