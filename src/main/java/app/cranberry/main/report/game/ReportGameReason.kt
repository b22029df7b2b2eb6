package app.cranberry.main.report.game

import app.cranberry.design.R
import app.cranberry.main.report.ui.ReportReason

/** Why a game is reported; [apiValue] is what the report sends. */
enum class ReportGameReason(val apiValue: String, override val label: Int) : ReportReason {
    /**
     * Only apiValue goes into the report. Renaming an entry leaves what is sent unchanged.
     */
    CHEATING("cheating", R.string.app_report_reason_cheating),
    TECHNICAL_PROBLEM("technical_problem", R.string.app_report_reason_technical),
    OTHER("other", R.string.app_report_reason_other),
}
