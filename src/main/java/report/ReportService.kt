package report

/** The report service (reportdata.ReportService), under the name its repository imports. */
typealias ReportService = reportdata.ReportService
