/*
 * Callback for fetching the member point account: success with the bean, or failure.
 */
package com.bravotra.loginandpaylib.listener;

import com.bravotra.loginandpaylib.entity.response.MempointaccountBean;

public interface MempointaccountListener {
    void onGetSuccess(MempointaccountBean bean);

    void onGetFailed();
}
