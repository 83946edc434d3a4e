/*
 * Binds the views of the activity_emp_eff_row layout to typed fields so callers can use them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which end in bind, or pass an already inflated root straight to bind. bind looks up ten child
 * views in a fixed order and stops at the first one that is absent. It calls the private
 * constructor only after all ten are found, so every field of a returned instance is non-null. The
 * root must be a LinearLayout because bind casts it.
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
import com.zb.garment.qrcode.utils.FontFitTextView;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, which
 * only bind calls.
 */
public final class ActivityEmpEffRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final FontFitTextView txtEmployeeName;

  @NonNull
  public final FontFitTextView txtEmployeeNo;

  @NonNull
  public final FontFitTextView txtJam;

  @NonNull
  public final FontFitTextView txtOutput;

  @NonNull
  public final FontFitTextView txtPercent;

  /**
   * Bound as a plain TextView while the other text fields are FontFitTextView, so the layout's
   * view with this id only has to be some TextView.
   */
  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final FontFitTextView txtWage;

  private ActivityEmpEffRowBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull FontFitTextView txtEmployeeName,
      @NonNull FontFitTextView txtEmployeeNo, @NonNull FontFitTextView txtJam,
      @NonNull FontFitTextView txtOutput, @NonNull FontFitTextView txtPercent,
      @NonNull TextView txtProcedureName, @NonNull FontFitTextView txtWage) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeeNo = txtEmployeeNo;
    this.txtJam = txtJam;
    this.txtOutput = txtOutput;
    this.txtPercent = txtPercent;
    this.txtProcedureName = txtProcedureName;
    this.txtWage = txtWage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmpEffRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot turn the root's layout attributes into layout
    // params until the root is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpEffRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent rather
    // than the new root. A non-null parent still supplies layout params. Attaching is done by hand
    // below, and attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_emp_eff_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmpEffRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.progressBar1;
      // A view with this id but of another type makes the implied cast at this assignment throw
      // ClassCastException instead of leaving the block.
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      FontFitTextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_employee_no;
      FontFitTextView txtEmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeNo == null) {
        break missingId;
      }

      id = R.id.txt_jam;
      FontFitTextView txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txt_output;
      FontFitTextView txtOutput = ViewBindings.findChildViewById(rootView, id);
      if (txtOutput == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      FontFitTextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      id = R.id.txt_wage;
      FontFitTextView txtWage = ViewBindings.findChildViewById(rootView, id);
      if (txtWage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEmpEffRowBinding((LinearLayout) rootView, progressBar1, progressBar2,
          progressBar3, txtEmployeeName, txtEmployeeNo, txtJam, txtOutput, txtPercent,
          txtProcedureName, txtWage);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, with both progressBar2 and txt_wage absent, only progressBar2 is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
