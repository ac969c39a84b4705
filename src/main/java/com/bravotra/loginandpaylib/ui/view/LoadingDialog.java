/*
 * Small loading dialog bound to an activity that the back key cannot close. showLoading and
 * hideLoading only act when the showing state differs. onCreate inflates the loading layout, fills
 * the optional message and sizes the window.
 */
package com.bravotra.loginandpaylib.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravotra.loginandpaylib.R;
import com.bravotra.loginandpaylib.utils.ScreenUtils;

public class LoadingDialog extends Dialog {

    private final Activity mActivity;
    private final String title;

    public LoadingDialog(@NonNull Activity activity, String title) {
        super(activity, R.style.loginlib_loading_dialog);
        this.mActivity = activity;
        this.title = title;
    }

    public void hideLoading() {
        // Skips dismiss once the owning activity is destroyed, and does nothing if the dialog is
        // not showing.
        if (isShowing() && !mActivity.isDestroyed()) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.loginlib_dialog_loading, null);
        setContentView(contentView);

        TextView tvMessage = contentView.findViewById(R.id.tv_message);
        // A null title leaves the message view as the layout defines it.
        if (title != null) {
            tvMessage.setText(title);
            tvMessage.setVisibility(View.VISIBLE);
        }

        // The back key cannot close it, so only hideLoading or dismiss can.
        setCancelable(false);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is a fixed square of 130 by 130, converted by ScreenUtils.dp2px for the
        // current context.
        layoutParams.width = ScreenUtils.dp2px(getContext(), 130f);
        layoutParams.height = ScreenUtils.dp2px(getContext(), 130f);
        getWindow().setAttributes(layoutParams);
    }

    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }

}
