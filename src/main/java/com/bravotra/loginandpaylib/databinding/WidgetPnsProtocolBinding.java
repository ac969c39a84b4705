/*
 * Binds the protocol row layout, a RelativeLayout root with a checkbox and a text view found by
 * ID. inflate builds the view unattached, optionally adds it to parent, then calls bind. bind
 * checks the checkbox first and the text view second and throws a NullPointerException naming the
 * first missing ID, so a returned binding has all fields set.
 */
package com.bravotra.loginandpaylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravotra.loginandpaylib.R;

public final class WidgetPnsProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox pnsProtocolCheckbox;

  @NonNull
  public final TextView pnsProtocolTextview;

  private WidgetPnsProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox pnsProtocolCheckbox, @NonNull TextView pnsProtocolTextview) {
    this.rootView = rootView;
    this.pnsProtocolCheckbox = pnsProtocolCheckbox;
    this.pnsProtocolTextview = pnsProtocolTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPnsProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPnsProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true it must be non-null,
    // because addView does the attaching.
    View root = inflater.inflate(R.layout.widget_pns_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPnsProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the message naming the missing view,
      // e.g. pns_protocol_textview when only the checkbox is present.
      id = R.id.pns_protocol_checkbox;
      CheckBox pnsProtocolCheckbox = rootView.findViewById(id);
      if (pnsProtocolCheckbox == null) {
        break missingId;
      }

      id = R.id.pns_protocol_textview;
      TextView pnsProtocolTextview = rootView.findViewById(id);
      if (pnsProtocolTextview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new WidgetPnsProtocolBinding((RelativeLayout) rootView, pnsProtocolCheckbox,
          pnsProtocolTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
