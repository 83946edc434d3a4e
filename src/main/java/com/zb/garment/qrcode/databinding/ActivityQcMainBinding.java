/*
 * Binds the activity_qc_main layout to a LinearLayout root with eight typed views: a back button,
 * previous and next image buttons, a RecyclerView grid, a chart, a header container and date and
 * name labels. The inflate overloads build the tree and pass its root to bind. bind checks the ids
 * one by one in a fixed order and returns a binding only when every one resolves, otherwise it
 * throws and names the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.zb.garment.qrcode.R;

/**
 * All fields are final and set once by the private constructor, so a binding cannot be pointed at
 * different views later.
 */
public final class ActivityQcMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  /**
   * btnNext and btnPrev are ImageViews found by id; bind attaches no click handlers to them, so
   * callers must set those.
   */
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final RecyclerView grdMain;

  /**
   * Despite its name, this field holds a PieChart from the MPAndroidChart library, found under
   * R.id.lineChart, so callers can only use it as a pie chart.
   */
  @NonNull
  public final PieChart lineChart;

  @NonNull
  public final LinearLayout twoCodeHead;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmpName;

  private ActivityQcMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev, @NonNull RecyclerView grdMain,
      @NonNull PieChart lineChart, @NonNull LinearLayout twoCodeHead, @NonNull TextView txtDate,
      @NonNull TextView txtEmpName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.grdMain = grdMain;
    this.lineChart = lineChart;
    this.twoCodeHead = twoCodeHead;
    this.txtDate = txtDate;
    this.txtEmpName = txtEmpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQcMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the top view of the layout is returned; if attachToParent is true, the
    // parent, which must then be non-null, adds it below.
    View root = inflater.inflate(R.layout.activity_qc_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQcMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
    int id;
    // A label on a plain block lets any failed lookup leave with one break while id still holds
    // the id that failed; for example, a missing grd_main leaves after three lookups and the
    // exception names grd_main.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.grd_main;
      RecyclerView grdMain = ViewBindings.findChildViewById(rootView, id);
      if (grdMain == null) {
        break missingId;
      }

      // The generic lookup result is cast to the declared variable type, so a view of another
      // class under this id throws ClassCastException here and is not reported as missing.
      id = R.id.lineChart;
      PieChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.two_code_head;
      LinearLayout twoCodeHead = ViewBindings.findChildViewById(rootView, id);
      if (twoCodeHead == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_emp_name;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      // The root cast comes only after all eight checks pass, so a root that is not a LinearLayout
      // fails here rather than at the first lookup.
      return new ActivityQcMainBinding((LinearLayout) rootView, btnBack, btnNext, btnPrev, grdMain,
          lineChart, twoCodeHead, txtDate, txtEmpName);
    }
    // The numeric id is turned into its full resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
