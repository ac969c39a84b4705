/*
 * Base for the library's dialogs that share one inflated layout binding and take their styling
 * from LoginEntry's property object. The constructor reads the property. onCreate then makes the
 * window background transparent, inflates the binding and calls the overridable initView, which
 * colors the background and both buttons and makes cancel dismiss. Subclasses change texts and the
 * OK action after super.onCreate, because mBinding is null until then.
 */
package com.bravotra.loginandpaylib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.config.LoginLibProperty;
import com.bravotra.loginandpaylib.databinding.LoginlibDialogPrivacyBinding;

public abstract class BaseDialog extends Dialog {

    protected final Context mContext;
    protected final LoginLibProperty mProperty;

    /**
     * Set only in onCreate, on the first show, so any code that touches it must run after that.
     */
    protected LoginlibDialogPrivacyBinding mBinding;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        mProperty = LoginEntry.getInstance().getProperty();
    }

    /**
     * Guarded by isShowing, so calling it on a hidden dialog does nothing.
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void initView() {
        mBinding.llBg.setBackgroundResource(mProperty.getDialogBgResId());
        mBinding.tvPrivacyCancel.setBackgroundResource(mProperty.getDialogCancelBtnResId());
        mBinding.tvPrivacyOk.setBackgroundResource(mProperty.getDialogOkBtnResId());

        mBinding.tvPrivacyCancel.setTextColor(mContext.getResources().getColor(mProperty.getDialogCancelTextColor()));
        mBinding.tvPrivacyOk.setTextColor(mContext.getResources().getColor(mProperty.getDialogOkTextColor()));

        mBinding.tvPrivacyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);

        // A color of 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mBinding = LoginlibDialogPrivacyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Subclass overrides run here, after their constructors have set their own fields.
        initView();
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }
}
