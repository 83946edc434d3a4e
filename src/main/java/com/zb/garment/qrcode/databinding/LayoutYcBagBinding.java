/*
 * Wraps the layout_yc_bag layout and exposes three of its text views, txt_bag_no, txt_qty and
 * txt_time, as final fields. inflate produces the view tree and passes the root to bind. bind
 * finds the three views in that order and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class LayoutYcBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBagNo;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtTime;

  private LayoutYcBagBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBagNo,
      @NonNull TextView txtQty, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtBagNo = txtBagNo;
    this.txtQty = txtQty;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYcBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYcBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_yc_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYcBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if txt_bag_no exists but txt_qty does not, id holds R.id.txt_qty at the break. The
    // message names txt_qty, and txt_time is never searched.
    missingId: {
      id = R.id.txt_bag_no;
      TextView txtBagNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBagNo == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutYcBagBinding((LinearLayout) rootView, txtBagNo, txtQty, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
