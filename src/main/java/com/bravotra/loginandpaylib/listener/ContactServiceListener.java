package com.bravotra.loginandpaylib.listener;

import android.content.Context;

/**
 * 联系客服
 */
public interface ContactServiceListener {

    /**
     * 响应客服事件
     * @param context 上下文
     */
    void onClick(Context context);
}
