/*
 * Binds the privacy dialog's views: its LinearLayout root, the background container, the title,
 * the agreement text and the cancel and ok buttons. inflate creates the layout unattached,
 * optionally adds it to the parent, then calls bind. bind checks each id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.bravotra.loginandpaylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bravotra.loginandpaylib.R;

/**
 * View binding for loginlib_dialog_privacy.
 */
public final class LoginlibDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacyCancel;

  @NonNull
  public final TextView tvPrivacyOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all five child views were found.
   */
  private LoginlibDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg, @NonNull TextView tvAgreement, @NonNull TextView tvPrivacyCancel, @NonNull TextView tvPrivacyOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvAgreement = tvAgreement;
    this.tvPrivacyCancel = tvPrivacyCancel;
    this.tvPrivacyOk = tvPrivacyOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginlibDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginlibDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the dialog's root rather than the parent. The root is
    // added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loginlib_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginlibDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the code after this block with id still set to that view; success
    // returns from inside.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = (LinearLayout) rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_cancel;
      TextView tvPrivacyCancel = (TextView) rootView.findViewById(id);
      if (tvPrivacyCancel == null) {
        break missingId;
      }

      id = R.id.tv_privacy_ok;
      TextView tvPrivacyOk = (TextView) rootView.findViewById(id);
      if (tvPrivacyOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be this layout's LinearLayout, or the cast throws
      // ClassCastException.
      return new LoginlibDialogPrivacyBinding((LinearLayout) rootView, llBg, tvAgreement, tvPrivacyCancel, tvPrivacyOk, tvTitle);
    }
    // Turns the numeric id into its package:id/entry name, for example one ending in
    // id/tv_privacy_ok, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
