package app.cranberry.main.game_poke

import fragmentcontainer.FragmentContainerActivity

/** Shows the poke sheet (GamePokeNavigationDestination) over the screen that opened it. */
class GamePokeContainerActivity : FragmentContainerActivity(GamePokeFragment::class.java)
