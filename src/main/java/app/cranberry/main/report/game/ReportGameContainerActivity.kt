package app.cranberry.main.report.game

import fragmentcontainer.FragmentContainerActivity

/** Shows the game report screen (ReportGameNavigationDestination). */
class ReportGameContainerActivity : FragmentContainerActivity(ReportGameFragment::class.java)
