package app.cranberry.main.report.question

import fragmentcontainer.FragmentContainerActivity

/** Shows the question report screen (ReportQuestionNavigationDestination). */
class ReportQuestionContainerActivity : FragmentContainerActivity(ReportQuestionFragment::class.java)
