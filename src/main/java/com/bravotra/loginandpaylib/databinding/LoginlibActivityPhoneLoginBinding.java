/*
 * View binding for loginlib_activity_phone_login, with a ScrollView root. It holds twenty required
 * views: input fields, clear buttons, code images, layout rows, agreement controls, text labels,
 * and a nested binding for an included login-method section. inflate always goes through bind.
 * bind looks up every child by ID in alphabetical order of the ID names and either returns a fully
 * populated binding or throws on the first missing view.
 */
package com.bravotra.loginandpaylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravotra.loginandpaylib.R;
import com.bravotra.loginandpaylib.ui.view.PressedImageView;
import com.bravotra.loginandpaylib.ui.view.PressedTextView;

public final class LoginlibActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbAuth;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClearMsgCode;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final PressedImageView ivClose;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final LinearLayout linearAgreement;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * A nested binding rather than a plain view, because the layout includes another layout under
   * the other_login ID.
   */
  @NonNull
  public final LoginlibOtherLoginMethodBinding otherLogin;

  @NonNull
  public final ConstraintLayout pageBg;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final PressedTextView tvGetCode;

  @NonNull
  public final TextView tvLastLoginMsg;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private LoginlibActivityPhoneLoginBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbAuth,
      @NonNull EditText etCode, @NonNull EditText etImgCode, @NonNull EditText etPhone,
      @NonNull ImageView ivClearMsgCode, @NonNull ImageView ivClearPhone,
      @NonNull PressedImageView ivClose, @NonNull ImageView ivImageCode,
      @NonNull LinearLayout linearAgreement, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llPhone,
      @NonNull LoginlibOtherLoginMethodBinding otherLogin, @NonNull ConstraintLayout pageBg,
      @NonNull TextView tvAgreement, @NonNull PressedTextView tvGetCode,
      @NonNull TextView tvLastLoginMsg, @NonNull TextView tvLogin, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvVipHint) {
    this.rootView = rootView;
    this.cbAuth = cbAuth;
    this.etCode = etCode;
    this.etImgCode = etImgCode;
    this.etPhone = etPhone;
    this.ivClearMsgCode = ivClearMsgCode;
    this.ivClearPhone = ivClearPhone;
    this.ivClose = ivClose;
    this.ivImageCode = ivImageCode;
    this.linearAgreement = linearAgreement;
    this.llCode = llCode;
    this.llImg = llImg;
    this.llPhone = llPhone;
    this.otherLogin = otherLogin;
    this.pageBg = pageBg;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLastLoginMsg = tvLastLoginMsg;
    this.tvLogin = tvLogin;
    this.tvLoginTitle = tvLoginTitle;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginlibActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginlibActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.loginlib_activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginlibActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID of the latest lookup so the error message can name the missing view.
    int id;
    // Any failed lookup breaks out of this block past the return and reaches the throw. For
    // example, if et_phone is absent, the first three lookups succeed, id is R.id.et_phone, and
    // the message ends with "id/et_phone".
    missingId: {
      id = R.id.cb_auth;
      CheckBox cbAuth = (CheckBox) rootView.findViewById(id);
      if (cbAuth == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_img_code;
      EditText etImgCode = (EditText) rootView.findViewById(id);
      if (etImgCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear_msg_code;
      ImageView ivClearMsgCode = (ImageView) rootView.findViewById(id);
      if (ivClearMsgCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = (ImageView) rootView.findViewById(id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      PressedImageView ivClose = (PressedImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = (ImageView) rootView.findViewById(id);
      if (ivImageCode == null) {
        break missingId;
      }

      id = R.id.linear_agreement;
      LinearLayout linearAgreement = (LinearLayout) rootView.findViewById(id);
      if (linearAgreement == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = (LinearLayout) rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = (LinearLayout) rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.other_login;
      // The include's root is looked up as a plain View, because its children are resolved by the
      // nested binding.
      View otherLogin = rootView.findViewById(id);
      if (otherLogin == null) {
        break missingId;
      }
      // Passes the included root to that layout's own bind, which resolves its children before the
      // remaining lookups here continue.
      LoginlibOtherLoginMethodBinding binding_otherLogin = LoginlibOtherLoginMethodBinding.bind(otherLogin);

      id = R.id.page_bg;
      ConstraintLayout pageBg = (ConstraintLayout) rootView.findViewById(id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      // Declared as the library's PressedTextView, so the layout must use that class for this ID,
      // or the cast fails.
      PressedTextView tvGetCode = (PressedTextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_last_login_msg;
      TextView tvLastLoginMsg = (TextView) rootView.findViewById(id);
      if (tvLastLoginMsg == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = (TextView) rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      TextView tvVipHint = (TextView) rootView.findViewById(id);
      if (tvVipHint == null) {
        break missingId;
      }

      // All twenty lookups have succeeded at this point. The root must be a ScrollView, or the
      // cast fails.
      return new LoginlibActivityPhoneLoginBinding((ScrollView) rootView, cbAuth, etCode, etImgCode,
          etPhone, ivClearMsgCode, ivClearPhone, ivClose, ivImageCode, linearAgreement, llCode,
          llImg, llPhone, binding_otherLogin, pageBg, tvAgreement, tvGetCode, tvLastLoginMsg,
          tvLogin, tvLoginTitle, tvVipHint);
    }
    // Converts the numeric ID recorded in id into its resource name for the exception text, so the
    // report points to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
