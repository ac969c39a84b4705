/*
 * Binds the third-login screen's views to typed fields. inflate always inflates unattached and,
 * when asked, adds the root to the parent itself. bind then looks up each required child by id in
 * a fixed order, binds the included other-login row through its own binding and returns the
 * finished object. The first lookup that comes back null stops binding and raises a
 * NullPointerException naming that view's resource id.
 */
package com.bravotra.loginandpaylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * View binding for loginlib_activity_third_login.
 */
public final class LoginlibActivityThirdLoginBinding implements ViewBinding {
  /**
   * The layout's top-level ScrollView; getRoot returns it, and bind requires the root it is given
   * to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbAuth;

  @NonNull
  public final PressedImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout linearAgreement;

  /**
   * Not a View but the nested binding of the included other-login row, so that row's children are
   * reached as otherLogin.ivQqLogin and so on.
   */
  @NonNull
  public final LoginlibOtherLoginMethodBinding otherLogin;

  @NonNull
  public final ConstraintLayout pageBg;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLastLoginMsg;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Private, so an instance only comes from bind, after every field was found non-null.
   */
  private LoginlibActivityThirdLoginBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbAuth, @NonNull PressedImageView ivClose, @NonNull ImageView ivHead, @NonNull LinearLayout linearAgreement, @NonNull LoginlibOtherLoginMethodBinding otherLogin, @NonNull ConstraintLayout pageBg, @NonNull TextView tvAgreement, @NonNull TextView tvLastLoginMsg, @NonNull TextView tvLogin, @NonNull TextView tvNickName, @NonNull TextView tvVipHint) {
    this.rootView = rootView;
    this.cbAuth = cbAuth;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.linearAgreement = linearAgreement;
    this.otherLogin = otherLogin;
    this.pageBg = pageBg;
    this.tvAgreement = tvAgreement;
    this.tvLastLoginMsg = tvLastLoginMsg;
    this.tvLogin = tvLogin;
    this.tvNickName = tvNickName;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginlibActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container; the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginlibActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root, not the parent, which
    // is what bind needs; the root is then added by hand. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.loginlib_activity_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginlibActivityThirdLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break the error names exactly that
    // view.
    int id;
    // Every missing view breaks out of this labeled block to the throw below; only a full set of
    // views reaches the return.
    missingId: {
      id = R.id.cb_auth;
      CheckBox cbAuth = (CheckBox) rootView.findViewById(id);
      if (cbAuth == null) {
        break missingId;
      }

      id = R.id.iv_close;
      PressedImageView ivClose = (PressedImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.linear_agreement;
      LinearLayout linearAgreement = (LinearLayout) rootView.findViewById(id);
      if (linearAgreement == null) {
        break missingId;
      }

      id = R.id.other_login;
      // Looked up as a plain View, since only its nested binding, built next, is kept.
      View otherLogin = rootView.findViewById(id);
      if (otherLogin == null) {
        break missingId;
      }
      // Throws its own NullPointerException if a child of the included row is missing.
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

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      TextView tvVipHint = (TextView) rootView.findViewById(id);
      if (tvVipHint == null) {
        break missingId;
      }

      return new LoginlibActivityThirdLoginBinding((ScrollView) rootView, cbAuth, ivClose, ivHead, linearAgreement, binding_otherLogin, pageBg, tvAgreement, tvLastLoginMsg, tvLogin, tvNickName, tvVipHint);
    }
    // getResourceName gives the package:id/entry form, so the message names the layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
