package app.cranberry.main.report.player

import fragmentcontainer.FragmentContainerActivity

/** Shows the player report screen (ReportPlayerNavigationDestination). */
class ReportPlayerContainerActivity : FragmentContainerActivity(ReportPlayerFragment::class.java)
