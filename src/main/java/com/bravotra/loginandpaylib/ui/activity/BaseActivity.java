/*
 * Keeps one loading dialog per activity. onCreate builds it, and showLoading and hideLoading
 * change it only while the activity is not finishing and the dialog is not already in the
 * requested state.
 */
package com.bravotra.loginandpaylib.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bravotra.loginandpaylib.core.BaseHelper;
import com.bravotra.loginandpaylib.ui.view.LoadingDialog;

public abstract class BaseActivity extends BaseHelper {

    private LoadingDialog mLoadingDialog;

    @Override
    public void hideLoading() {
        // The field is set only in onCreate, so this must not run before onCreate.
        if (!isFinishing() && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this, null);
    }

    @Override
    public void showLoading() {
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }
}
