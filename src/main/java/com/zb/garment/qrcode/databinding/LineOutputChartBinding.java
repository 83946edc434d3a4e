/*
 * Binds the line_output_chart layout to typed fields: chart_layout, txt_bar, txt_input_qty,
 * txt_procedure_name and txt_procedure_no, plus the root LinearLayout. inflate creates the views
 * from the layout, and bind resolves them in that order. It throws a NullPointerException with the
 * resource name of the first absent id, so a returned instance always has every field set.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyProcessBar;

@SuppressWarnings("all")
public final class LineOutputChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chartLayout;

  /**
   * Assigned from the root view itself in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final MyProcessBar txtBar;

  @NonNull
  public final TextView txtInputQty;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtProcedureNo;

  /**
   * Private so instances come only from bind, which ensures no argument is null.
   */
  private LineOutputChartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chartLayout, @NonNull LinearLayout layCell,
      @NonNull MyProcessBar txtBar, @NonNull TextView txtInputQty,
      @NonNull TextView txtProcedureName, @NonNull TextView txtProcedureNo) {
    this.rootView = rootView;
    this.chartLayout = chartLayout;
    this.layCell = layCell;
    this.txtBar = txtBar;
    this.txtInputQty = txtInputQty;
    this.txtProcedureName = txtProcedureName;
    this.txtProcedureNo = txtProcedureNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineOutputChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineOutputChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, and parent
    // may be null only when that flag is false.
    View root = inflater.inflate(R.layout.line_output_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineOutputChartBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    // With five ids checked in sequence, a layout lacking both txt_procedure_name and
    // txt_procedure_no reports only txt_procedure_name, since its break comes first.
    missingId: {
      id = R.id.chart_layout;
      FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      // No lookup: the root must itself be a LinearLayout or this cast throws ClassCastException.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_bar;
      MyProcessBar txtBar = ViewBindings.findChildViewById(rootView, id);
      if (txtBar == null) {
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

      return new LineOutputChartBinding((LinearLayout) rootView, chartLayout, layCell, txtBar,
          txtInputQty, txtProcedureName, txtProcedureNo);
    }
    // Reached only through a break, so id always holds the value set just before a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
