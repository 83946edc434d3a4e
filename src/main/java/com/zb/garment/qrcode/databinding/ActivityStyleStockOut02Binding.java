/*
 * Gives typed, final references to the views of the activity_style_stock_out_02 layout: nine text
 * views, three LinearLayouts found by id, and the LinearLayout root. inflate builds that view tree
 * and passes its root to bind, which checks the twelve ids in the order written and throws on the
 * first absent one. The private constructor runs only when all twelve are found, so every public
 * field is non-null for the life of the binding.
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

public final class ActivityStyleStockOut02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself in bind, so it is the same LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtCrtnNo;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDefectName;

  /**
   * This field, txtHTime and txtHWh are LinearLayouts, not TextViews, so TextView methods such as
   * setText are not available on them.
   */
  @NonNull
  public final LinearLayout txtHQty;

  @NonNull
  public final LinearLayout txtHTime;

  @NonNull
  public final LinearLayout txtHWh;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWh;

  private ActivityStyleStockOut02Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCell, @NonNull TextView txtColor, @NonNull TextView txtCrtnNo,
      @NonNull TextView txtDate, @NonNull TextView txtDefectName, @NonNull LinearLayout txtHQty,
      @NonNull LinearLayout txtHTime, @NonNull LinearLayout txtHWh,
      @NonNull TextView txtLocation, @NonNull TextView txtQty, @NonNull TextView txtSize,
      @NonNull TextView txtTime, @NonNull TextView txtWh) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtColor = txtColor;
    this.txtCrtnNo = txtCrtnNo;
    this.txtDate = txtDate;
    this.txtDefectName = txtDefectName;
    this.txtHQty = txtHQty;
    this.txtHTime = txtHTime;
    this.txtHWh = txtHWh;
    this.txtLocation = txtLocation;
    this.txtQty = txtQty;
    this.txtSize = txtSize;
    this.txtTime = txtTime;
    this.txtWh = txtWh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOut02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockOut02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root. Attaching, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_style_stock_out_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockOut02Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The root has no lookup: a non-LinearLayout root fails here with ClassCastException before
      // any id is checked.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_crtn_no;
      TextView txtCrtnNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnNo == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_defect_name;
      TextView txtDefectName = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectName == null) {
        break missingId;
      }

      // The generic lookup is assigned to LinearLayout, so a view with id txt_h_qty of another
      // type fails with ClassCastException rather than the missing-id exception.
      id = R.id.txt_h_qty;
      LinearLayout txtHQty = ViewBindings.findChildViewById(rootView, id);
      if (txtHQty == null) {
        break missingId;
      }

      id = R.id.txt_h_time;
      LinearLayout txtHTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHTime == null) {
        break missingId;
      }

      id = R.id.txt_h_wh;
      LinearLayout txtHWh = ViewBindings.findChildViewById(rootView, id);
      if (txtHWh == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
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

      id = R.id.txt_wh;
      TextView txtWh = ViewBindings.findChildViewById(rootView, id);
      if (txtWh == null) {
        break missingId;
      }

      return new ActivityStyleStockOut02Binding((LinearLayout) rootView, layCell, txtColor,
          txtCrtnNo, txtDate, txtDefectName, txtHQty, txtHTime, txtHWh, txtLocation, txtQty, txtSize,
          txtTime, txtWh);
    }
    // Example: if the first six ids resolve and txt_h_time does not, id equals R.id.txt_h_time and
    // its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
