/*
 * Wraps the activity_style_stock_out_04 layout, exposing its LinearLayout root and a single text
 * view, txt_qty1. inflate passes the inflated root to bind, which requires txt_qty1 before
 * building the binding.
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

public final class ActivityStyleStockOut04Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtQty1;

  private ActivityStyleStockOut04Binding(@NonNull LinearLayout rootView,
      @NonNull TextView txtQty1) {
    this.rootView = rootView;
    this.txtQty1 = txtQty1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOut04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockOut04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind gets the layout root. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_style_stock_out_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockOut04Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txt_qty1;
      TextView txtQty1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty1 == null) {
        break missingId;
      }

      // The root is cast only here, so a missing txt_qty1 is reported first as
      // NullPointerException. A non-LinearLayout root that does contain txt_qty1 throws
      // ClassCastException.
      return new ActivityStyleStockOut04Binding((LinearLayout) rootView, txtQty1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
