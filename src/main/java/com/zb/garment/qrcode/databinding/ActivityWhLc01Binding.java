/*
 * Gives typed access to the views of R.layout.activity_wh_lc_01, whose root must be a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up one
 * LinearLayout and ten TextViews by id, in the order the fields are declared. The first id not
 * found stops the lookups and raises an exception naming that id. Otherwise the private
 * constructor stores every view in a public final field for callers to read.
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

public final class ActivityWhLc01Binding implements ViewBinding {
  /**
   * Returned by getRoot; the caller uses it as the screen or container content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only layout container looked up here; the remaining bound views are all TextViews.
   */
  @NonNull
  public final LinearLayout layFabric;

  @NonNull
  public final TextView txtAccName;

  /**
   * The field name follows the id txt_bath_no as written in the layout.
   */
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

  /**
   * Private, so bind is the only way to build an instance; the argument order must match bind's
   * return call, because most of the parameters are TextViews and a swap would still compile.
   */
  private ActivityWhLc01Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layFabric,
      @NonNull TextView txtAccName, @NonNull TextView txtBathNo, @NonNull TextView txtBillDate,
      @NonNull TextView txtCatName, @NonNull TextView txtColor, @NonNull TextView txtInQty,
      @NonNull TextView txtRemark, @NonNull TextView txtRollNo, @NonNull TextView txtSortId,
      @NonNull TextView txtSupplier) {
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
  public static ActivityWhLc01Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhLc01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root instead of parent; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_wh_lc_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhLc01Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its own id.
    int id;
    missingId: {
      // The lookup searches only views below rootView and yields null when the id is absent; null
      // breaks straight to the throw.
      id = R.id.lay_fabric;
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

      // Reached only when all eleven lookups found their views; the cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new ActivityWhLc01Binding((LinearLayout) rootView, layFabric, txtAccName, txtBathNo,
          txtBillDate, txtCatName, txtColor, txtInQty, txtRemark, txtRollNo, txtSortId,
          txtSupplier);
    }
    // id still holds the lookup that failed, so the message names it; for example, a missing
    // txt_remark gives a message ending in id/txt_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
