/*
 * Runnable carrying a DataReportClient and a DataReportRequest as Object fields. run casts them
 * back, calls the client's service and publishes the answer in the static lastResult. kind is not
 * read.
 */
package app.rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

/** AppCore.uploadReport's worker: sends the request through the client and stores the answer. */
public final class ReportWorker implements Runnable {
    public final int kind;
    public final Object client;
    public final Object request;

    public ReportWorker(int kind, Object client, Object request) {
        this.kind = kind;
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        DataReportClient client = (DataReportClient) this.client;
        DataReportClient.lastResult = client.service.reportData((DataReportRequest) this.request);
    }
}
