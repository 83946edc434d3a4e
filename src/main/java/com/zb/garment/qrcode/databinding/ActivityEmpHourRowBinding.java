/*
 * Binds the activity_emp_hour_row layout: two CombinedChart views from the MPAndroidChart library,
 * a progress bar and six TextViews under a LinearLayout root. Either inflate method delegates to
 * bind, which looks up the nine children in a fixed order. It builds the instance only when every
 * one of them is present. A missing child ends binding with a NullPointerException that names it,
 * so callers never get a partly filled binding.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.zb.garment.qrcode.R;

/**
 * The charts are exposed as they are; setting their data sets and axes is left to whoever holds
 * this binding.
 */
public final class ActivityEmpHourRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart chart1;

  @NonNull
  public final CombinedChart chart2;

  /**
   * This layout's binding has only progressBar2. Unlike the efficiency row binding, it has no
   * progressBar1 or progressBar3 fields.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtEmployeeNo;

  @NonNull
  public final TextView txtJam;

  @NonNull
  public final TextView txtOutput;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtWage;

  /**
   * Private, so the only way to get an instance is through bind, which ensures each argument is
   * non-null.
   */
  private ActivityEmpHourRowBinding(@NonNull LinearLayout rootView, @NonNull CombinedChart chart1,
      @NonNull CombinedChart chart2, @NonNull ProgressBar progressBar2,
      @NonNull TextView txtEmployeeName, @NonNull TextView txtEmployeeNo, @NonNull TextView txtJam,
      @NonNull TextView txtOutput, @NonNull TextView txtPercent, @NonNull TextView txtWage) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.progressBar2 = progressBar2;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeeNo = txtEmployeeNo;
    this.txtJam = txtJam;
    this.txtOutput = txtOutput;
    this.txtPercent = txtPercent;
    this.txtWage = txtWage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmpHourRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpHourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type while still returning the row root.
    View root = inflater.inflate(R.layout.activity_emp_hour_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmpHourRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chart1;
      // The generic return type is inferred as CombinedChart, so a different kind of view with id
      // chart1 causes a ClassCastException here rather than a missing-view error.
      CombinedChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      CombinedChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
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

      id = R.id.txt_jam;
      TextView txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txt_output;
      TextView txtOutput = ViewBindings.findChildViewById(rootView, id);
      if (txtOutput == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_wage;
      TextView txtWage = ViewBindings.findChildViewById(rootView, id);
      if (txtWage == null) {
        break missingId;
      }

      // All nine lookups have passed at this point; the root cast is the last check before the
      // instance exists.
      return new ActivityEmpHourRowBinding((LinearLayout) rootView, chart1, chart2, progressBar2,
          txtEmployeeName, txtEmployeeNo, txtJam, txtOutput, txtPercent, txtWage);
    }
    // getResourceName gives the full package:type/entry name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
