/*
 * Gives typed references to the views of the activity_yc_assign_item layout, one instance per
 * inflated copy. inflate creates the tree and calls bind, which resolves ten children by id and
 * treats the root itself as layCell, then passes all eleven views to the private constructor.
 * Because instances come only from bind, every field is non-null afterwards. A missing child ends
 * the search at that point, and bind reports it by resource name in a NullPointerException.
 * getRoot and layCell return the same object.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityYcAssignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layAssign2;

  /**
   * The root view itself rather than a child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView txtAsignQty;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtEmpSum;

  @NonNull
  public final TextView txtInputQty;

  @NonNull
  public final TextView txtPercent1;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtProcedureNo;

  private ActivityYcAssignItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAssign2, @NonNull LinearLayout layCell,
      @NonNull ProgressBar progressBar1, @NonNull TextView txtAsignQty, @NonNull TextView txtBalQty,
      @NonNull TextView txtEmpName, @NonNull TextView txtEmpSum, @NonNull TextView txtInputQty,
      @NonNull TextView txtPercent1, @NonNull TextView txtProcedureName,
      @NonNull TextView txtProcedureNo) {
    this.rootView = rootView;
    this.layAssign2 = layAssign2;
    this.layCell = layCell;
    this.progressBar1 = progressBar1;
    this.txtAsignQty = txtAsignQty;
    this.txtBalQty = txtBalQty;
    this.txtEmpName = txtEmpName;
    this.txtEmpSum = txtEmpSum;
    this.txtInputQty = txtInputQty;
    this.txtPercent1 = txtPercent1;
    this.txtProcedureName = txtProcedureName;
    this.txtProcedureNo = txtProcedureNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYcAssignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is built without container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYcAssignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. This ensures the returned view is this layout's root,
    // which bind expects as its argument.
    View root = inflater.inflate(R.layout.activity_yc_assign_item, parent, false);
    // Precondition: parent must be non-null here, because it receives the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYcAssignItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lay_assign2;
      LinearLayout layAssign2 = ViewBindings.findChildViewById(rootView, id);
      if (layAssign2 == null) {
        break missingId;
      }

      // The cast comes after the lay_assign2 lookup. If the root is not a LinearLayout, a
      // ClassCastException is raised only when lay_assign2 exists; otherwise the missing-view
      // error wins.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.progress_bar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.txt_asign_qty;
      TextView txtAsignQty = ViewBindings.findChildViewById(rootView, id);
      if (txtAsignQty == null) {
        break missingId;
      }

      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
        break missingId;
      }

      id = R.id.txt_emp_name;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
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

      id = R.id.txt_percent1;
      TextView txtPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent1 == null) {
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

      // Reached only once every lookup has succeeded. rootView and layCell receive the same
      // object.
      return new ActivityYcAssignItemBinding((LinearLayout) rootView, layAssign2, layCell,
          progressBar1, txtAsignQty, txtBalQty, txtEmpName, txtEmpSum, txtInputQty, txtPercent1,
          txtProcedureName, txtProcedureNo);
    }
    // id still refers to the failing step. For example, if only txt_procedure_no is absent, all
    // earlier lookups pass and the message ends in package:id/txt_procedure_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
