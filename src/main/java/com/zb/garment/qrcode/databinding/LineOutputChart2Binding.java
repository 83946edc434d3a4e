/*
 * Wraps the line_output_chart2 layout and exposes a FrameLayout, a MyProcessBar, two text views
 * and the root itself as final fields. inflate builds the view tree and passes the root to bind.
 * bind finds chart_layout, txt_bar, txt_caption and txt_input_qty in that order and builds the
 * binding only when all four exist. The first absent view ends the search with a
 * NullPointerException naming its id. layCell is the root, not a looked-up child, so it and
 * getRoot return the same object.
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

public final class LineOutputChart2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chartLayout;

  /**
   * Identical to rootView; set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final MyProcessBar txtBar;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtInputQty;

  private LineOutputChart2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chartLayout, @NonNull LinearLayout layCell,
      @NonNull MyProcessBar txtBar, @NonNull TextView txtCaption, @NonNull TextView txtInputQty) {
    this.rootView = rootView;
    this.chartLayout = chartLayout;
    this.layCell = layCell;
    this.txtBar = txtBar;
    this.txtCaption = txtCaption;
    this.txtInputQty = txtInputQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineOutputChart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineOutputChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_output_chart2, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineOutputChart2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is stored before each search, so a break leaves it naming the missing view. If
    // txt_bar is missing, chart_layout has already been found and txt_caption is never searched.
    missingId: {
      id = R.id.chart_layout;
      FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_bar;
      MyProcessBar txtBar = ViewBindings.findChildViewById(rootView, id);
      if (txtBar == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_input_qty;
      TextView txtInputQty = ViewBindings.findChildViewById(rootView, id);
      if (txtInputQty == null) {
        break missingId;
      }

      return new LineOutputChart2Binding((LinearLayout) rootView, chartLayout, layCell, txtBar,
          txtCaption, txtInputQty);
    }
    // Only reached by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
