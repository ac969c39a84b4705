/*
 * Privacy-consent dialog built on the shared base dialog. The constructor stores the show type,
 * whether the OK button reads as a login action, and the OK callback. When onCreate runs, initView
 * also fills the agreement text through setPrivacyText. The OK button reports the show type to the
 * callback and then dismisses.
 */
package com.bravotra.loginandpaylib.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravotra.loginandpaylib.R;
import com.bravotra.loginandpaylib.ui.activity.WebActivity;

public class PrivacyDialog extends BaseDialog {

    /**
     * Selects the agreement text: PHONE gives plain text, while NORMAL and NORMAL_PHONE give text
     * with two tappable links.
     */
    public enum ShowType {
        NORMAL, PHONE, NORMAL_PHONE
    }

    public interface OnClickOkListener {
        void onClickOk(ShowType showType);
    }

    private final ShowType mShowType;
    private final boolean isToLogin;
    private final OnClickOkListener mListener;

    public PrivacyDialog(@NonNull Context context, ShowType showType, boolean isToLogin, OnClickOkListener listener) {
        super(context);
        this.mShowType = showType;
        this.isToLogin = isToLogin;
        this.mListener = listener;
    }

    private void setPrivacyText() {
        mBinding.tvAgreement.setTextColor(mContext.getResources().getColor(mProperty.getDialogContentTextColor()));
        // Each message template is formatted with the app name from the property, and NORMAL keeps
        // this default text.
        String defaultPrivacyText = String.format(mContext.getString(R.string.loginlib_dialog_privacy_content), mContext.getString(mProperty.getAppName()));
        if (isToLogin) {
            mBinding.tvPrivacyOk.setText(mContext.getString(R.string.loginlib_dialog_ok_login));
        } else {
            mBinding.tvPrivacyOk.setText(mContext.getString(R.string.loginlib_dialog_ok));
        }

        // PHONE returns here, so its text has no links and no movement method.
        if (mShowType == ShowType.PHONE) {
            String privacyText = String.format(mContext.getString(R.string.loginlib_dialog_onekeylogin_message_phone), mContext.getString(mProperty.getAppName()));
            mBinding.tvAgreement.setText(privacyText);
            return;
        } else if (mShowType == ShowType.NORMAL_PHONE) {
            defaultPrivacyText = String.format(mContext.getString(R.string.loginlib_dialog_onekeylogin_message), mContext.getString(mProperty.getAppName()));
        }
        SpannableString spannableString = new SpannableString(defaultPrivacyText);

        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(mContext, mProperty.getUserAgreementUrl(), mContext.getString(R.string.loginlib_user_agreement_));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the color is set, and since super is not called, ClickableSpan's default
                // underline is not drawn.
                ds.setColor(mContext.getResources().getColor(mProperty.getDialogContentTextClickColor()));
            }
        };

        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(mContext, mProperty.getPrivacyUrl(), mContext.getString(R.string.loginlib_privacy_policy_));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(mProperty.getDialogContentTextClickColor()));
            }
        };
        // indexOf finds the first occurrence of each link label in the formatted text. Both labels
        // must appear there, because a missing one yields -1.
        int agreementStart = defaultPrivacyText.indexOf(mContext.getResources().getString(R.string.loginlib_user_agreement_));
        int privacyStart = defaultPrivacyText.indexOf(mContext.getResources().getString(R.string.loginlib_privacy_policy_));
        // Each span covers six characters from its start, whatever the label's length; for
        // example, a label found at index 10 makes characters 10 to 15 tappable.
        spannableString.setSpan(userAgreement, agreementStart, agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicy, privacyStart, privacyStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the spans would draw, but taps would not reach their onClick.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvAgreement.setText(spannableString);
    }

    @Override
    public void initView() {
        super.initView();
        setPrivacyText();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.tvPrivacyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional, and the dialog dismisses after it either way.
                if (mListener != null) {
                    mListener.onClickOk(mShowType);
                }
                dismissDialog();
            }
        });

        initView();
    }
}
