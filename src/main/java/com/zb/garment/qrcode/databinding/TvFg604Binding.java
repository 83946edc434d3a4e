/*
 * Binds the tv_fg_6_04 layout: a root LinearLayout with two text views, txtQty1 and txtQty2,
 * looked up by id in bind. The inflate overloads build the tree and route it through bind. bind
 * fails with a NullPointerException naming the first absent id.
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

public final class TvFg604Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtQty1;

  @NonNull
  public final TextView txtQty2;

  /**
   * Callable only from bind, which has already checked both views for null.
   */
  private TvFg604Binding(@NonNull LinearLayout rootView, @NonNull TextView txtQty1,
      @NonNull TextView txtQty2) {
    this.rootView = rootView;
    this.txtQty1 = txtQty1;
    this.txtQty2 = txtQty2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg604Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg604Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs before bind and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_fg_6_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg604Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the last id tried; for example, if only txt_qty2 is missing, txt_qty1
    // resolves and the message names txt_qty2.
    missingId: {
      id = R.id.txt_qty1;
      TextView txtQty1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty1 == null) {
        break missingId;
      }

      id = R.id.txt_qty2;
      TextView txtQty2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty2 == null) {
        break missingId;
      }

      return new TvFg604Binding((LinearLayout) rootView, txtQty1, txtQty2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
