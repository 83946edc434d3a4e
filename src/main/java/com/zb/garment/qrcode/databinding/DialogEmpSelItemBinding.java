/*
 * Wraps the dialog_emp_sel_item layout in typed fields: a LinearLayout row container and four
 * TextViews under a LinearLayout root. inflate hands the new view to bind, which checks each of
 * the five children by id before building the object. A successful return therefore means every
 * field is set.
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

/**
 * Each instance maps one inflated row and keeps no state beyond these view references.
 */
public final class DialogEmpSelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final TextView txtDptName;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtEmployeeNo;

  @NonNull
  public final TextView txtPosition;

  /**
   * Reachable only from bind, after all five lookups have succeeded.
   */
  private DialogEmpSelItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layRow,
      @NonNull TextView txtDptName, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtEmployeeNo, @NonNull TextView txtPosition) {
    this.rootView = rootView;
    this.layRow = layRow;
    this.txtDptName = txtDptName;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeeNo = txtEmployeeNo;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row is inflated without parent layout parameters.
   */
  @NonNull
  public static DialogEmpSelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmpSelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout parameters, and attachToParent
    // alone decides whether the row is added below.
    View root = inflater.inflate(R.layout.dialog_emp_sel_item, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmpSelItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in field order. The first null breaks out with id still holding that view's id,
    // so a missing txt_dpt_name is reported even if txt_position is also missing.
    missingId: {
      id = R.id.lay_row;
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.txt_dpt_name;
      TextView txtDptName = ViewBindings.findChildViewById(rootView, id);
      if (txtDptName == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_employee_no;
      TextView txtEmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeNo == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is another view type fails here with
      // ClassCastException.
      return new DialogEmpSelItemBinding((LinearLayout) rootView, layRow, txtDptName,
          txtEmployeeName, txtEmployeeNo, txtPosition);
    }
    // Resolves the numeric id that failed the lookup to its resource name, so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
