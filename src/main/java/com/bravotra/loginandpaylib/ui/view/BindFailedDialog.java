/*
 * Failed-bind variant of the shared dialog: after the base setup it shows the title, swaps in the
 * bind-failure texts and turns the OK button into a contact-service action while cancel still just
 * dismisses.
 */
package com.bravotra.loginandpaylib.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.R;

public class BindFailedDialog extends BaseDialog {

    public BindFailedDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.tvTitle.setVisibility(View.VISIBLE);
        mBinding.tvAgreement.setText(R.string.loginlib_bind_failed_agreement);
        mBinding.tvPrivacyCancel.setText(R.string.loginlib_bind_failed_cancel);
        mBinding.tvPrivacyOk.setText(R.string.loginlib_bind_failed_service);
        mBinding.tvPrivacyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then passes this dialog's context to the contact-service
                // listener from LoginEntry; when none is registered, only the dismiss happens.
                dismissDialog();
                // 联系客服
                if (LoginEntry.getInstance().getContactServiceListener() != null) {
                    LoginEntry.getInstance().getContactServiceListener().onClick(getContext());
                }
            }
        });
    }
}
