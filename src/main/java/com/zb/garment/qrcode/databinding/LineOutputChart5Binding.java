/*
 * Wraps the line_output_chart5 layout in fields typed to each required view. Either inflate
 * overload creates the tree and hands its root to bind. bind resolves chart_layout, txt_bar,
 * txt_caption and txt_input_qty, throwing on the first one absent, then stores them with the root
 * in a final instance whose layCell and rootView share one LinearLayout.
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
public final class LineOutputChart5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chartLayout;

  /**
   * Holds the root cast to LinearLayout, the same reference getRoot returns.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final MyProcessBar txtBar;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtInputQty;

  private LineOutputChart5Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout chartLayout,
      @NonNull LinearLayout layCell, @NonNull MyProcessBar txtBar, @NonNull TextView txtCaption,
      @NonNull TextView txtInputQty) {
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
  public static LineOutputChart5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineOutputChart5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the view detached while still building its layout params
    // from parent; the explicit addView then adds it when asked, which is why a true flag needs a
    // parent.
    View root = inflater.inflate(R.layout.line_output_chart5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineOutputChart5Binding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    // The checks run top to bottom, so with chart_layout present and txt_caption absent the third
    // break fires and id still equals R.id.txt_caption.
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

      return new LineOutputChart5Binding((LinearLayout) rootView, chartLayout, layCell, txtBar,
          txtCaption, txtInputQty);
    }
    // getResourceName yields the package:id/name form, here ending in id/txt_caption for that
    // example, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
