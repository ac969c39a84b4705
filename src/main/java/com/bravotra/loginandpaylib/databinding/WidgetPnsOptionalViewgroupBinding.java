/*
 * Binds a layout whose root FrameLayout is itself the optional layer container, so both fields
 * point at the same view and no child lookup is done. inflate passes the inflated root to bind,
 * adding it to the parent first when asked.
 */
package com.bravotra.loginandpaylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravotra.loginandpaylib.R;

public final class WidgetPnsOptionalViewgroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pnsOptionalLayerContainer;

  private WidgetPnsOptionalViewgroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pnsOptionalLayerContainer) {
    this.rootView = rootView;
    this.pnsOptionalLayerContainer = pnsOptionalLayerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPnsOptionalViewgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPnsOptionalViewgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since the view is added with addView
    // after inflation.
    View root = inflater.inflate(R.layout.widget_pns_optional_viewgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPnsOptionalViewgroupBinding bind(@NonNull View rootView) {
    // Null input fails at once with a NullPointerException naming rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup: the container is the root view, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout pnsOptionalLayerContainer = (FrameLayout) rootView;

    return new WidgetPnsOptionalViewgroupBinding((FrameLayout) rootView,
        pnsOptionalLayerContainer);
  }
}
