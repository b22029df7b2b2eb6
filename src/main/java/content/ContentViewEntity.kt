package content

/** The question report's form (app.report.ReportQuestionViewEntity), under the name its state imports. */
typealias ContentViewEntity = app.report.ReportQuestionViewEntity
