/*
 * Binds the other-login row: two divider Views, four LoginMethodItemView entries for one-key,
 * phone, QQ and WeChat login, and the contact-service and other-login texts. Besides being
 * inflated on its own, the row is bound from the third-login binding, which passes in the included
 * view. bind checks the ids in declaration order and throws a NullPointerException naming the
 * first missing one.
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
import com.bravotra.loginandpaylib.ui.view.LoginMethodItemView;

/**
 * View binding for loginlib_other_login_method, the other-login row included by the login pages.
 */
public final class LoginlibOtherLoginMethodBinding implements ViewBinding {
  /**
   * The row's LinearLayout; when bound from an include, this is the view found under
   * R.id.other_login.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final LoginMethodItemView ivOneKeyLogin;

  @NonNull
  public final LoginMethodItemView ivPhoneLogin;

  @NonNull
  public final LoginMethodItemView ivQqLogin;

  @NonNull
  public final LoginMethodItemView ivWechatLogin;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvOtherLogin;

  /**
   * Reached only from bind, so every field here is non-null.
   */
  private LoginlibOtherLoginMethodBinding(@NonNull LinearLayout rootView, @NonNull View dividerLeft, @NonNull View dividerRight, @NonNull LoginMethodItemView ivOneKeyLogin, @NonNull LoginMethodItemView ivPhoneLogin, @NonNull LoginMethodItemView ivQqLogin, @NonNull LoginMethodItemView ivWechatLogin, @NonNull TextView tvContactService, @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.ivOneKeyLogin = ivOneKeyLogin;
    this.ivPhoneLogin = ivPhoneLogin;
    this.ivQqLogin = ivQqLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.tvContactService = tvContactService;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginlibOtherLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root's layout_ attributes are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginlibOtherLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root, which bind needs. Adding it
    // to the parent separately keeps that, and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.loginlib_other_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginlibOtherLoginMethodBinding bind(@NonNull View rootView) {
    // Tracks the id last looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.divider_left;
      // The dividers are bound as plain Views, so any view type under these ids is accepted.
      View dividerLeft = (View) rootView.findViewById(id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = (View) rootView.findViewById(id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.iv_one_key_login;
      // Each login entry must be a LoginMethodItemView in the layout; another view type under this
      // id throws ClassCastException here.
      LoginMethodItemView ivOneKeyLogin = (LoginMethodItemView) rootView.findViewById(id);
      if (ivOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.iv_phone_login;
      LoginMethodItemView ivPhoneLogin = (LoginMethodItemView) rootView.findViewById(id);
      if (ivPhoneLogin == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      LoginMethodItemView ivQqLogin = (LoginMethodItemView) rootView.findViewById(id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      LoginMethodItemView ivWechatLogin = (LoginMethodItemView) rootView.findViewById(id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = (TextView) rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = (TextView) rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires that the included view, or the inflated layout,
      // has a LinearLayout root.
      return new LoginlibOtherLoginMethodBinding((LinearLayout) rootView, dividerLeft, dividerRight, ivOneKeyLogin, ivPhoneLogin, ivQqLogin, ivWechatLogin, tvContactService, tvOtherLogin);
    }
    // Resource name in package:id/entry form, so a missing tv_other_login shows its name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
