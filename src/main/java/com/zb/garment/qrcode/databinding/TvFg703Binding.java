/*
 * Binds the tv_fg_7_03 layout, exposing its quantity RecyclerView and colour TextView next to the
 * LinearLayout root. inflate inflates without attaching, optionally adds the root to parent, then
 * calls bind. bind looks up lst_qty before txt_color and throws on the first one missing.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class TvFg703Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only its presence is checked; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView lstQty;

  @NonNull
  public final TextView txtColor;

  private TvFg703Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView lstQty,
      @NonNull TextView txtColor) {
    this.rootView = rootView;
    this.lstQty = lstQty;
    this.txtColor = txtColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg703Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg703Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_fg_7_03, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg703Binding bind(@NonNull View rootView) {
    // Holds R.id.lst_qty until that lookup succeeds, then R.id.txt_color, so the exception names
    // whichever was absent; if both are missing, it reports lst_qty.
    int id;
    missingId: {
      id = R.id.lst_qty;
      RecyclerView lstQty = ViewBindings.findChildViewById(rootView, id);
      if (lstQty == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though both
      // children were found.
      return new TvFg703Binding((LinearLayout) rootView, lstQty, txtColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
