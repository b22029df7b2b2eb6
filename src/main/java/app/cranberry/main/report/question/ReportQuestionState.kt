/*
 * The states the report-question screen can be in: initial, loading, content carrying its view
 * entity, or error carrying its view entity.
 */
package app.cranberry.main.report.question

import content.ContentViewEntity
import error.ErrorViewEntity

sealed interface ReportQuestionState {

    object InitialState : ReportQuestionState

    object LoadingState : ReportQuestionState

    data class Content(
        val viewEntity: ContentViewEntity,
    ) : ReportQuestionState

    data class Error(
        val viewEntity: ErrorViewEntity,
    ) : ReportQuestionState
}
