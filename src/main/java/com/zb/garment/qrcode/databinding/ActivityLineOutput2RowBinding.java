/*
 * Binds one row tree from activity_line_output2_row: a CombinedChart, a lay_title TextView and
 * seven other TextViews under a LinearLayout root. The root doubles as the layCell field, so
 * getRoot and layCell return the same object and bind does not search for it. inflate builds a
 * detached or attached row and calls bind. bind checks the other nine views by id in order and
 * throws a NullPointerException naming the first absent one.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.zb.garment.qrcode.R;

public final class ActivityLineOutput2RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart chart;

  /**
   * Same object as rootView, because bind passes the root for both. Changes made through layCell
   * apply to the row's root.
   */
  @NonNull
  public final LinearLayout layCell;

  /**
   * Typed as TextView, and bind's assignment casts to it, so the layout's lay_title must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView layTitle;

  @NonNull
  public final TextView txtCompPercent;

  @NonNull
  public final TextView txtCompQty;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtDefectPercent;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtOrderQty;

  @NonNull
  public final TextView txtShipDate;

  /**
   * Called only by bind, with rootView and layCell2 being the same LinearLayout.
   */
  private ActivityLineOutput2RowBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart chart, @NonNull LinearLayout layCell2, @NonNull TextView layTitle,
      @NonNull TextView txtCompPercent, @NonNull TextView txtCompQty, @NonNull TextView txtDays,
      @NonNull TextView txtDefectPercent, @NonNull TextView txtFtyNo,
      @NonNull TextView txtOrderQty, @NonNull TextView txtShipDate) {
    this.rootView = rootView;
    this.chart = chart;
    this.layCell = layCell2;
    this.layTitle = layTitle;
    this.txtCompPercent = txtCompPercent;
    this.txtCompQty = txtCompQty;
    this.txtDays = txtDays;
    this.txtDefectPercent = txtDefectPercent;
    this.txtFtyNo = txtFtyNo;
    this.txtOrderQty = txtOrderQty;
    this.txtShipDate = txtShipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineOutput2RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineOutput2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_line_output2_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineOutput2RowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chart;
      // findChildViewById skips the view it is given and searches only its descendants. That is
      // why the root is taken directly as layCell2 instead of being looked up.
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The root itself is the lay_cell view.
      LinearLayout layCell2 = (LinearLayout) rootView;

      // A row whose root is not a LinearLayout never gets here. The cast above throws
      // ClassCastException, but only after chart was found.
      id = R.id.lay_title;
      TextView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.txt_comp_percent;
      TextView txtCompPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtCompPercent == null) {
        break missingId;
      }

      id = R.id.txt_comp_qty;
      TextView txtCompQty = ViewBindings.findChildViewById(rootView, id);
      if (txtCompQty == null) {
        break missingId;
      }

      id = R.id.txt_days;
      TextView txtDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txt_defect_percent;
      TextView txtDefectPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectPercent == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_order_qty;
      TextView txtOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderQty == null) {
        break missingId;
      }

      id = R.id.txt_ship_date;
      TextView txtShipDate = ViewBindings.findChildViewById(rootView, id);
      if (txtShipDate == null) {
        break missingId;
      }

      return new ActivityLineOutput2RowBinding((LinearLayout) rootView, chart, layCell2, layTitle,
          txtCompPercent, txtCompQty, txtDays, txtDefectPercent, txtFtyNo, txtOrderQty, txtShipDate);
    }
    // Example: a row with chart and lay_title present but txt_comp_percent absent breaks with id
    // set to R.id.txt_comp_percent, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
