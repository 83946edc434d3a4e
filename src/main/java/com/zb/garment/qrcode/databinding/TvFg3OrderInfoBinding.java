/*
 * Binds the tv_fg_3_order_info layout: a root LinearLayout, also exposed as layCell, holding the
 * three TextView children txt1, txt2 and txt3. Both inflate methods end in bind, which finds the
 * three texts in that order. If one is absent, bind throws a NullPointerException that names the
 * first missing one by resource name.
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

public final class TvFg3OrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  private TvFg3OrderInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg3OrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg3OrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and is done afterwards with addView, so bind receives the inflated root
    // and not the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tv_fg_3_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg3OrderInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layCell is the root itself, so getRoot() and layCell return the same object, and a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // Reached only once txt1, txt2 and txt3 have all been found.
      return new TvFg3OrderInfoBinding((LinearLayout) rootView, layCell, txt1, txt2, txt3);
    }
    // id still holds the ID whose lookup failed, because each assignment comes before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
