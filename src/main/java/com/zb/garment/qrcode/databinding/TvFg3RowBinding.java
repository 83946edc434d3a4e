/*
 * Wraps the tv_fg_3_row layout, whose root LinearLayout is the only view held. There are no child
 * lookups, so bind can fail only on a null root or a root that is not a LinearLayout.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zb.garment.qrcode.R;

public final class TvFg3RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TvFg3RowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg3RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg3RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is done by hand after inflating so bind gets the inflated row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.tv_fg_3_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg3RowBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this check rejects it up front with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvFg3RowBinding((LinearLayout) rootView);
  }
}
