/*
 * Binds the tv_fg_6_03 layout: a root LinearLayout holding a RecyclerView, lstQty, and a text
 * view, txtColor. bind finds both in that order and throws if either is absent, naming the first
 * one missing.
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

public final class TvFg603Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lstQty;

  @NonNull
  public final TextView txtColor;

  /**
   * Private, so that instances exist only after bind has found both children.
   */
  private TvFg603Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView lstQty,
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
  public static TvFg603Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg603Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching waits for addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_fg_6_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg603Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so if lst_qty is found but txt_color is not, the break
    // leaves id at R.id.txt_color and the message names it.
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

      return new TvFg603Binding((LinearLayout) rootView, lstQty, txtColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
