/*
 * Binds the activity_style_stock_out_bd_qty layout, a LinearLayout root holding four quantity
 * labels, to typed fields. inflate creates the tree and passes it to bind, which finds the four
 * labels by ID in order and builds the binding only when all of them exist. Otherwise bind throws
 * a NullPointerException naming the first missing ID.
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

public final class ActivityStyleStockOutBdQtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtQty1;

  @NonNull
  public final TextView txtQty2;

  @NonNull
  public final TextView txtQty3;

  @NonNull
  public final TextView txtQty4;

  /**
   * The constructor is private, so the only way in is bind, which passes views already checked to
   * be non-null. The four TextView arguments share a type, so their order must match the fields.
   */
  private ActivityStyleStockOutBdQtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtQty1, @NonNull TextView txtQty2, @NonNull TextView txtQty3,
      @NonNull TextView txtQty4) {
    this.rootView = rootView;
    this.txtQty1 = txtQty1;
    this.txtQty2 = txtQty2;
    this.txtQty3 = txtQty3;
    this.txtQty4 = txtQty4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOutBdQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockOutBdQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. The attach, when requested, is a separate
    // addView, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_style_stock_out_bd_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockOutBdQtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      id = R.id.txt_qty3;
      TextView txtQty3 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty3 == null) {
        break missingId;
      }

      id = R.id.txt_qty4;
      TextView txtQty4 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty4 == null) {
        break missingId;
      }

      return new ActivityStyleStockOutBdQtyBinding((LinearLayout) rootView, txtQty1, txtQty2,
          txtQty3, txtQty4);
    }
    // This is reached only through a break, when id still holds the ID of the label whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
