/*
 * Wraps the inflated login-method item layout, holding its root ConstraintLayout and two child
 * image views found by ID. Callers either go through an inflate overload, which ends in bind, or
 * pass an already inflated view to bind directly. Either way bind checks both IDs before any
 * instance exists, so every field of a returned binding is non-null.
 */
package com.bravotra.loginandpaylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravotra.loginandpaylib.R;
import com.bravotra.loginandpaylib.ui.view.PressedImageView;

public final class LoginlibViewLoginMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLastLoginTag;

  @NonNull
  public final PressedImageView ivLoginMethod;

  private LoginlibViewLoginMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLastLoginTag, @NonNull PressedImageView ivLoginMethod) {
    this.rootView = rootView;
    this.ivLastLoginTag = ivLastLoginTag;
    this.ivLoginMethod = ivLoginMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginlibViewLoginMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginlibViewLoginMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loginlib_view_login_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginlibViewLoginMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the first view not
    // found, e.g. iv_login_method when only the tag image exists.
    missingId: {
      id = R.id.iv_last_login_tag;
      ImageView ivLastLoginTag = rootView.findViewById(id);
      if (ivLastLoginTag == null) {
        break missingId;
      }

      id = R.id.iv_login_method;
      PressedImageView ivLoginMethod = rootView.findViewById(id);
      if (ivLoginMethod == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LoginlibViewLoginMethodItemBinding((ConstraintLayout) rootView, ivLastLoginTag,
          ivLoginMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
