package app.cranberry.main.game_summary

import fragmentcontainer.FragmentContainerActivity

/** Shows a finished game's summary (GameSummaryNavigationDestination). */
class GameSummaryContainerActivity : FragmentContainerActivity(GameSummaryFragment::class.java)
