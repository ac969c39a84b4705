package app.report

/** Sends device reports (AppCore.uploadReport); no member is called through this type. */
interface ReportUploader
