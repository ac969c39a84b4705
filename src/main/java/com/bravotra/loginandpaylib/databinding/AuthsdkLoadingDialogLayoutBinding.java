/*
 * View binding for authsdk_loading_dialog_layout. It exposes the loading image and the loading
 * container, with a LinearLayout root. bind needs only one ID lookup and throws a
 * NullPointerException naming the ID when the image is absent.
 */
package com.bravotra.loginandpaylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravotra.loginandpaylib.R;

public final class AuthsdkLoadingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authsdkIvLoading;

  @NonNull
  public final LinearLayout authsdkLlyLoading;

  private AuthsdkLoadingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authsdkIvLoading, @NonNull LinearLayout authsdkLlyLoading) {
    this.rootView = rootView;
    this.authsdkIvLoading = authsdkIvLoading;
    this.authsdkLlyLoading = authsdkLlyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthsdkLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthsdkLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authsdk_loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthsdkLoadingDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is the only child that is looked up, so it is the only view that can be reported
      // missing.
      id = R.id.authsdk_iv_loading;
      ImageView authsdkIvLoading = (ImageView) rootView.findViewById(id);
      if (authsdkIvLoading == null) {
        break missingId;
      }

      // The loading container is the root itself, so authsdkLlyLoading and getRoot() return the
      // same view object.
      LinearLayout authsdkLlyLoading = (LinearLayout) rootView;

      return new AuthsdkLoadingDialogLayoutBinding((LinearLayout) rootView, authsdkIvLoading,
          authsdkLlyLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
