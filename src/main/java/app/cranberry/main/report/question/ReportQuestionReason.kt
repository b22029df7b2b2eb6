package app.cranberry.main.report.question

import app.cranberry.design.R
import app.cranberry.main.report.ui.ReportReason

/** Why a question is reported; [apiValue] is what the report sends. */
enum class ReportQuestionReason(val apiValue: String, override val label: Int) : ReportReason {
    WRONG_ANSWER("wrong_answer", R.string.app_report_reason_wrong_answer),
    TYPO("typo", R.string.app_report_reason_typo),
    OFFENSIVE("offensive", R.string.app_report_reason_offensive),
    OTHER("other", R.string.app_report_reason_other),
}
