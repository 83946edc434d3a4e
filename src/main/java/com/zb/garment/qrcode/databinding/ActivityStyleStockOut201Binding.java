/*
 * Gives typed, final references to the LinearLayout root and four text views of the
 * activity_style_stock_out2_01 layout, and bind checks the same ids as
 * ActivityStyleStockOut01Binding. inflate hands the inflated root to bind, which finds txt_color,
 * txt_qty, txt_size and txt_time in order and throws at the first absent one.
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

public final class ActivityStyleStockOut201Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view, not a child, and getRoot() returns the same object.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTime;

  private ActivityStyleStockOut201Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCell, @NonNull TextView txtColor, @NonNull TextView txtQty,
      @NonNull TextView txtSize, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtColor = txtColor;
    this.txtQty = txtQty;
    this.txtSize = txtSize;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOut201Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockOut201Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the layout root for bind. When attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_style_stock_out2_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockOut201Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even if all four children exist.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ActivityStyleStockOut201Binding((LinearLayout) rootView, layCell, txtColor, txtQty,
          txtSize, txtTime);
    }
    // id is whatever was last assigned before the break: with color, qty and size present and
    // txt_time missing, the message names txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
