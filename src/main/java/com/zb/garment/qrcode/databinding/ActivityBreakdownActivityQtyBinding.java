/*
 * Binds the activity_breakdown_activity_qty layout: a RelativeLayout root and its txtQty text. The
 * root doubles as layCell. bind fails only when txt_qty is not found below the root, and then
 * throws a NullPointerException that names that id.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityBreakdownActivityQtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so any change made through layCell changes the root.
   */
  @NonNull
  public final RelativeLayout layCell;

  @NonNull
  public final TextView txtQty;

  private ActivityBreakdownActivityQtyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layCell, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakdownActivityQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakdownActivityQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_breakdown_activity_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakdownActivityQtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before id is set, so
      // the missing-view message is never reached in that case.
      RelativeLayout layCell = (RelativeLayout) rootView;

      // txt_qty is the only id checked, so it is the only name the message below can report.
      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      return new ActivityBreakdownActivityQtyBinding((RelativeLayout) rootView, layCell, txtQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
