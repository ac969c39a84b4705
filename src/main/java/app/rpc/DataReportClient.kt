package app.rpc

import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult

/** The Alipay SDK's device report service as AppCore.uploadReport calls it; [lastResult] holds the last answer. */
class DataReportClient(@JvmField var service: DataReportService?) {
    companion object {
        @Volatile
        @JvmField
        var lastResult: DataReportResult? = null
    }
}
