package com.tencent.bugly.proguard;

import app.rpc.DataReportClient;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

/** AppCore.uploadReport's worker: sends the request through the client and stores the answer. */
public final class m0 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public m0(int kind, Object client, Object request) {
        this.a = kind;
        this.b = client;
        this.c = request;
    }

    @Override
    public void run() {
        DataReportClient client = (DataReportClient) this.b;
        DataReportClient.lastResult = client.service.reportData((DataReportRequest) this.c);
    }
}
