/*
 * Binds the action bar layout, a RelativeLayout root holding a return image and a title text view
 * looked up by ID. inflate creates the view without attaching it, adds it to the parent only on
 * request, and hands it to bind. bind refuses to build a binding unless both views exist.
 */
package com.bravotra.loginandpaylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravotra.loginandpaylib.R;

public final class WidgetPnsActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pnsNavReturn;

  @NonNull
  public final TextView pnsNavTitle;

  private WidgetPnsActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pnsNavReturn, @NonNull TextView pnsNavTitle) {
    this.rootView = rootView;
    this.pnsNavReturn = pnsNavReturn;
    this.pnsNavTitle = pnsNavTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPnsActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPnsActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching happens through addView
    // rather than through the inflater.
    View root = inflater.inflate(R.layout.widget_pns_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPnsActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, return image first; the first one that returns null breaks out with id
    // still set to that ID, which the exception message then names.
    missingId: {
      id = R.id.pns_nav_return;
      ImageView pnsNavReturn = rootView.findViewById(id);
      if (pnsNavReturn == null) {
        break missingId;
      }

      id = R.id.pns_nav_title;
      TextView pnsNavTitle = rootView.findViewById(id);
      if (pnsNavTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new WidgetPnsActionBarBinding((RelativeLayout) rootView, pnsNavReturn, pnsNavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
