/*
 * Gives typed access to the three views of the activity_style_stock_out_crtn_00 layout: one
 * RecyclerView and two text views. Both inflate overloads end in bind, which looks the views up in
 * a fixed order under the root. The first one absent stops the search and its id is turned into a
 * resource name for the NullPointerException message, so a binding is only ever built with all
 * three views present.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityStyleStockOutCrtn00Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the widget is bound; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView lstStyle;

  @NonNull
  public final TextView txtCrtnNo;

  @NonNull
  public final TextView txtQty;

  private ActivityStyleStockOutCrtn00Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lstStyle, @NonNull TextView txtCrtnNo, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.lstStyle = lstStyle;
    this.txtCrtnNo = txtCrtnNo;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOutCrtn00Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockOutCrtn00Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_style_stock_out_crtn_00, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockOutCrtn00Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lst_style;
      RecyclerView lstStyle = ViewBindings.findChildViewById(rootView, id);
      if (lstStyle == null) {
        break missingId;
      }

      id = R.id.txt_crtn_no;
      TextView txtCrtnNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnNo == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      return new ActivityStyleStockOutCrtn00Binding((LinearLayout) rootView, lstStyle, txtCrtnNo,
          txtQty);
    }
    // Reached only by a break, so id still holds the lookup that failed; for example a layout
    // lacking txt_qty yields a message naming id/txt_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
