/*
 * Gives typed references to the views of the activity_yc_emp_item layout. inflate builds the tree
 * and calls bind. bind first takes the root as layCell, then resolves seven text children by id,
 * and finally passes everything to the private constructor. A missing child stops the process with
 * a NullPointerException that names its resource id. getRoot and layCell are the same object.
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

public final class ActivityYcEmpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so it is identical to the result of getRoot().
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmpSum;

  @NonNull
  public final TextView txtInputQty;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtProcedureNo;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtSumQty;

  private ActivityYcEmpItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
      @NonNull TextView txtDate, @NonNull TextView txtEmpSum, @NonNull TextView txtInputQty,
      @NonNull TextView txtProcedureName, @NonNull TextView txtProcedureNo,
      @NonNull TextView txtRefNo, @NonNull TextView txtSumQty) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtDate = txtDate;
    this.txtEmpSum = txtEmpSum;
    this.txtInputQty = txtInputQty;
    this.txtProcedureName = txtProcedureName;
    this.txtProcedureNo = txtProcedureNo;
    this.txtRefNo = txtRefNo;
    this.txtSumQty = txtSumQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYcEmpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYcEmpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would make inflate return the parent. Keeping it false lets bind
    // receive this layout's root.
    View root = inflater.inflate(R.layout.activity_yc_emp_item, parent, false);
    // Precondition: parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYcEmpItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup assigns id. A root that is not a LinearLayout therefore
      // fails immediately with ClassCastException, before any child is searched for.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_emp_sum;
      TextView txtEmpSum = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpSum == null) {
        break missingId;
      }

      id = R.id.txt_input_qty;
      TextView txtInputQty = ViewBindings.findChildViewById(rootView, id);
      if (txtInputQty == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      id = R.id.txt_procedure_no;
      TextView txtProcedureNo = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureNo == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_sum_qty;
      TextView txtSumQty = ViewBindings.findChildViewById(rootView, id);
      if (txtSumQty == null) {
        break missingId;
      }

      // Only reached once all seven lookups have succeeded. rootView and layCell share one object.
      return new ActivityYcEmpItemBinding((LinearLayout) rootView, layCell, txtDate, txtEmpSum,
          txtInputQty, txtProcedureName, txtProcedureNo, txtRefNo, txtSumQty);
    }
    // For example, if txt_date is missing, the first lookup breaks out with id = R.id.txt_date,
    // and the message ends in package:id/txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
