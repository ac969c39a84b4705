/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to the shared WeChat API with
 * this activity as the handler. onResp then sends payment results, as the raw error code, to the
 * payment entry, and sends auth results, as the whole response, to the login helper.
 */
package com.bravotra.loginandpaylib.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.PayVipEntry;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public abstract class BaseWXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginEntry.getInstance().getWechatHelper().getWxApi().handleIntent(getIntent(), this);
    }

    /**
     * Incoming requests from WeChat are ignored. Only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayVipEntry.getInstance().payWechatCallback(resp.errCode);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            LoginEntry.getInstance().getWechatHelper().weChatCallBack(resp);
        }

        // Runs for every response type, including types neither branch handles, so each delivered
        // response closes this screen.
        finish();
    }
}
