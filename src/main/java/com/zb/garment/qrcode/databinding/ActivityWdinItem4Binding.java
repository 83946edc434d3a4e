/*
 * Binds the activity_wdin_item4 layout to typed fields. inflate loads the layout and hands its
 * root to bind. bind requires a txt_name view under the root and wraps the root, which also serves
 * as layCell, in a new instance. A missing txt_name ends in a NullPointerException naming the
 * resource, so callers get either a complete binding or none.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityWdinItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtName;

  private ActivityWdinItem4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWdinItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWdinItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false still lets the inflater build layout params from
    // parent; attaching is then done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wdin_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWdinItem4Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The root is the cell itself, so layCell and getRoot return one object; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ActivityWdinItem4Binding((LinearLayout) rootView, layCell, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
