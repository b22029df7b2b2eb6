package app.cranberry.main.report.api.dto

import kotlinx.serialization.Serializable

/** A report: what is reported (PLAYER, GAME or QUESTION), its id, and the reason with the player's words. */
@Serializable
data class SetReportRequestDto(val type: String, val id: String, val reason: String)
