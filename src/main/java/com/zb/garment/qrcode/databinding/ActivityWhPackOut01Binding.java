/*
 * Holds typed references to the LinearLayout root of the activity_wh_pack_out_01 layout and to
 * eleven views inside it, so callers read fields instead of repeating ID lookups. Both inflate
 * overloads end in bind, and bind is the only place where views are found and checked. The private
 * constructor only stores what bind found. An instance therefore exists only when every listed ID
 * was present, and a missing ID shows up as an exception from bind rather than as a null field
 * later.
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

public final class ActivityWhPackOut01Binding implements ViewBinding {
  /**
   * The layout's top-level view: the object bind received, cast to LinearLayout, and the value
   * getRoot returns.
   */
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

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityWhPackOut01Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layFabric,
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
  public static ActivityWhPackOut01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhPackOut01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater build the root's layout params from it while
    // the add happens in the branch below. When attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_wh_pack_out_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhPackOut01Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break out of the labeled block it still names the view
    // that was not found, which the code below the block reports.
    int id;
    // Lookups run in field order and stop at the first absent ID, so only that ID is reported even
    // if later ones are missing too. A view that exists under an ID but is of another class fails
    // the assignment with a ClassCastException instead.
    missingId: {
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

      // Reached only when all eleven lookups succeeded; the cast requires the root itself to be a
      // LinearLayout.
      return new ActivityWhPackOut01Binding((LinearLayout) rootView, layFabric, txtAccName,
          txtBathNo, txtBillDate, txtCatName, txtColor, txtInQty, txtRemark, txtRollNo, txtSortId,
          txtSupplier);
    }
    // Turns the numeric ID into its resource name. For example, a missing txt_color gives a name
    // ending in ":id/txt_color", so the message points at the layout entry rather than at an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
