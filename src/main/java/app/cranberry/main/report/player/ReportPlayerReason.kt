package app.cranberry.main.report.player

import app.cranberry.design.R
import app.cranberry.main.report.ui.ReportReason

/** Why a player is reported; [apiValue] is what the report sends. */
enum class ReportPlayerReason(val apiValue: String, override val label: Int) : ReportReason {
    /**
     * Only apiValue goes into the report. CHEATING and OTHER share their values and labels with
     * the game reasons.
     */
    INAPPROPRIATE_NAME("inappropriate_name", R.string.app_report_reason_player_name),
    INAPPROPRIATE_AVATAR("inappropriate_avatar", R.string.app_report_reason_player_avatar),
    CHEATING("cheating", R.string.app_report_reason_cheating),
    OTHER("other", R.string.app_report_reason_other),
}
