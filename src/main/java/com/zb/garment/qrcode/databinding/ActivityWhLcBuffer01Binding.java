/*
 * Gives typed access to the fabric container and the ten text views of the
 * activity_wh_lc_buffer_01 layout. inflate creates the tree from that layout and passes its root
 * to bind. bind resolves each child by id in a fixed order and builds the holder with all eleven
 * child references only after every lookup succeeds. The first missing id stops the lookups and
 * becomes the exception message, so callers never receive a holder with a null field. getRoot
 * returns the LinearLayout root for the caller to show.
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

public final class ActivityWhLcBuffer01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layFabric;

  @NonNull
  public final TextView txtAccName;

  @NonNull
  public final TextView txtBathNo;

  @NonNull
  public final TextView txtBillDate;

  @NonNull
  public final TextView txtCatName;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtInQty;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtRollNo;

  @NonNull
  public final TextView txtSortId;

  @NonNull
  public final TextView txtSupplier;

  private ActivityWhLcBuffer01Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layFabric, @NonNull TextView txtAccName, @NonNull TextView txtBathNo,
      @NonNull TextView txtBillDate, @NonNull TextView txtCatName, @NonNull TextView txtColor,
      @NonNull TextView txtInQty, @NonNull TextView txtRemark, @NonNull TextView txtRollNo,
      @NonNull TextView txtSortId, @NonNull TextView txtSupplier) {
    this.rootView = rootView;
    this.layFabric = layFabric;
    this.txtAccName = txtAccName;
    this.txtBathNo = txtBathNo;
    this.txtBillDate = txtBillDate;
    this.txtCatName = txtCatName;
    this.txtColor = txtColor;
    this.txtInQty = txtInQty;
    this.txtRemark = txtRemark;
    this.txtRollNo = txtRollNo;
    this.txtSortId = txtSortId;
    this.txtSupplier = txtSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhLcBuffer01Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhLcBuffer01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the returned view is the layout root, which bind
    // needs; attaching happens only in the next step.
    View root = inflater.inflate(R.layout.activity_wh_lc_buffer_01, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhLcBuffer01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lay_fabric;
      // The search covers all views below rootView but never rootView itself, so every id here
      // must belong to a descendant.
      LinearLayout layFabric = ViewBindings.findChildViewById(rootView, id);
      if (layFabric == null) {
        break missingId;
      }

      id = R.id.txt_acc_name;
      TextView txtAccName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccName == null) {
        break missingId;
      }

      id = R.id.txt_bath_no;
      TextView txtBathNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBathNo == null) {
        break missingId;
      }

      id = R.id.txt_bill_date;
      TextView txtBillDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBillDate == null) {
        break missingId;
      }

      id = R.id.txt_cat_name;
      TextView txtCatName = ViewBindings.findChildViewById(rootView, id);
      if (txtCatName == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_in_qty;
      TextView txtInQty = ViewBindings.findChildViewById(rootView, id);
      if (txtInQty == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_roll_no;
      TextView txtRollNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRollNo == null) {
        break missingId;
      }

      id = R.id.txt_sort_id;
      TextView txtSortId = ViewBindings.findChildViewById(rootView, id);
      if (txtSortId == null) {
        break missingId;
      }

      id = R.id.txt_supplier;
      TextView txtSupplier = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplier == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout fails here with ClassCastException, and only once
      // every child has been found.
      return new ActivityWhLcBuffer01Binding((LinearLayout) rootView, layFabric, txtAccName,
          txtBathNo, txtBillDate, txtCatName, txtColor, txtInQty, txtRemark, txtRollNo, txtSortId,
          txtSupplier);
    }
    // Only a break leads here. For example, a layout without txt_remark and txt_supplier fails on
    // txt_remark, the eighth lookup, and getResourceName turns its id into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
