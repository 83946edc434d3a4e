/*
 * Gives typed, final references to views whose ids and types match those bind requires in
 * ActivityStyleStockOut00Binding, but the inflate overloads use the activity_style_stock_out2_00
 * layout. Either inflate overload passes the new root to bind. bind finds each child in a fixed
 * order and throws, naming the first id not found; otherwise it runs the private constructor once,
 * so the fields never change.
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
import com.zb.garment.qrcode.utils.MyImageView;

public final class ActivityStyleStockOut200Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MyImageView, so the lookup in bind casts to that class and throws ClassCastException for a
   * view with id img_sketch of another class.
   */
  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Filled with the root itself, so layCell and getRoot() name one view.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final LinearLayout layStyle;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtCrtnQty;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtPoQty;

  @NonNull
  public final TextView txtScanQty;

  @NonNull
  public final TextView txtStyleName;

  @NonNull
  public final TextView txtStyleNo;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityStyleStockOut200Binding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgSketch, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layCell, @NonNull LinearLayout layStyle,
      @NonNull TextView txtBalQty, @NonNull TextView txtCrtnQty, @NonNull TextView txtLocation,
      @NonNull TextView txtPoQty, @NonNull TextView txtScanQty, @NonNull TextView txtStyleName,
      @NonNull TextView txtStyleNo) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.imgStatus = imgStatus;
    this.layCell = layCell;
    this.layStyle = layStyle;
    this.txtBalQty = txtBalQty;
    this.txtCrtnQty = txtCrtnQty;
    this.txtLocation = txtLocation;
    this.txtPoQty = txtPoQty;
    this.txtScanQty = txtScanQty;
    this.txtStyleName = txtStyleName;
    this.txtStyleNo = txtStyleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOut200Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockOut200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root, as bind expects, instead of parent.
    View root = inflater.inflate(R.layout.activity_style_stock_out2_00, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockOut200Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // Comes after the img_sketch and img_status lookups, so their absence is reported before a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.lay_style;
      LinearLayout layStyle = ViewBindings.findChildViewById(rootView, id);
      if (layStyle == null) {
        break missingId;
      }

      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
        break missingId;
      }

      id = R.id.txt_crtn_qty;
      TextView txtCrtnQty = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnQty == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_po_qty;
      TextView txtPoQty = ViewBindings.findChildViewById(rootView, id);
      if (txtPoQty == null) {
        break missingId;
      }

      id = R.id.txt_scan_qty;
      TextView txtScanQty = ViewBindings.findChildViewById(rootView, id);
      if (txtScanQty == null) {
        break missingId;
      }

      id = R.id.txt_style_name;
      TextView txtStyleName = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleName == null) {
        break missingId;
      }

      id = R.id.txt_style_no;
      TextView txtStyleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleNo == null) {
        break missingId;
      }

      return new ActivityStyleStockOut200Binding((LinearLayout) rootView, imgSketch, imgStatus,
          layCell, layStyle, txtBalQty, txtCrtnQty, txtLocation, txtPoQty, txtScanQty,
          txtStyleName, txtStyleNo);
    }
    // Example: if every id up to txt_scan_qty resolves but txt_style_name does not, id is
    // R.id.txt_style_name and its package:id/txt_style_name name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
