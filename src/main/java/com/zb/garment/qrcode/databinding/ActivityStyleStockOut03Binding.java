/*
 * Gives typed, final references to the status image, five text views and LinearLayout root of the
 * activity_style_stock_out_03 layout. inflate creates the tree and forwards its root to bind,
 * which looks up img_status first and the text views after it, stopping with an exception at the
 * first id not found. The private constructor receives only views that bind has already confirmed.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityStyleStockOut03Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, so a view with id img_status that is not an ImageView fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView imgStatus;

  /**
   * Holds the root view, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtPoNo;

  @NonNull
  public final TextView txtPoQty;

  @NonNull
  public final TextView txtShipDate;

  private ActivityStyleStockOut03Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull LinearLayout layCell, @NonNull TextView txtAgent,
      @NonNull TextView txtBalQty, @NonNull TextView txtPoNo, @NonNull TextView txtPoQty,
      @NonNull TextView txtShipDate) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.layCell = layCell;
    this.txtAgent = txtAgent;
    this.txtBalQty = txtBalQty;
    this.txtPoNo = txtPoNo;
    this.txtPoQty = txtPoQty;
    this.txtShipDate = txtShipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOut03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockOut03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is the layout root. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_style_stock_out_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockOut03Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // Placed after the img_status lookup, so a missing img_status is reported before a wrong
      // root type can throw ClassCastException.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
        break missingId;
      }

      id = R.id.txt_po_no;
      TextView txtPoNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPoNo == null) {
        break missingId;
      }

      id = R.id.txt_po_qty;
      TextView txtPoQty = ViewBindings.findChildViewById(rootView, id);
      if (txtPoQty == null) {
        break missingId;
      }

      id = R.id.txt_ship_date;
      TextView txtShipDate = ViewBindings.findChildViewById(rootView, id);
      if (txtShipDate == null) {
        break missingId;
      }

      return new ActivityStyleStockOut03Binding((LinearLayout) rootView, imgStatus, layCell,
          txtAgent, txtBalQty, txtPoNo, txtPoQty, txtShipDate);
    }
    // For instance, with img_status and txt_agent found but txt_bal_qty missing, id is
    // R.id.txt_bal_qty and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
