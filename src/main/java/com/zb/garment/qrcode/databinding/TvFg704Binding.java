/*
 * Binds the tv_fg_7_04 layout, exposing two quantity TextViews and its LinearLayout root. The
 * overload without a parent passes null and false. The other inflates without attaching and adds
 * the root to parent by hand when asked. Both hand the result to bind, which looks up txt_qty1 and
 * then txt_qty2.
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

public final class TvFg704Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtQty1;

  @NonNull
  public final TextView txtQty2;

  private TvFg704Binding(@NonNull LinearLayout rootView, @NonNull TextView txtQty1,
      @NonNull TextView txtQty2) {
    this.rootView = rootView;
    this.txtQty1 = txtQty1;
    this.txtQty2 = txtQty2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg704Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg704Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.tv_fg_7_04, parent, false);
    // Calling with true and a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg704Binding bind(@NonNull View rootView) {
    // Example: if txt_qty1 is found but txt_qty2 is not, id is R.id.txt_qty2 and the
    // NullPointerException message ends with that id's resource name.
    int id;
    missingId: {
      id = R.id.txt_qty1;
      TextView txtQty1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty1 == null) {
        break missingId;
      }

      id = R.id.txt_qty2;
      TextView txtQty2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty2 == null) {
        break missingId;
      }

      return new TvFg704Binding((LinearLayout) rootView, txtQty1, txtQty2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
