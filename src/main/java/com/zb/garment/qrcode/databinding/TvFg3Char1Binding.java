/*
 * Binds the tv_fg_3_char_1 layout, whose root LinearLayout is exposed both through getRoot() and
 * as layCell, and whose only looked-up child is the MyProcessBar2 txtBar. Both inflate overloads
 * lead to bind, which either builds the instance or throws, naming the missing ID.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyProcessBar2;

public final class TvFg3Char1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final MyProcessBar2 txtBar;

  private TvFg3Char1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
      @NonNull MyProcessBar2 txtBar) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtBar = txtBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg3Char1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg3Char1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and is done afterwards with addView, so bind gets the inflated root
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_fg_3_char_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg3Char1Binding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root of another type fails with
    // ClassCastException before txt_bar is even searched.
    LinearLayout layCell = (LinearLayout) rootView;

    int id;
    // With a single lookup, txt_bar is the only ID this block can report as missing.
    missingId: {
      id = R.id.txt_bar;
      MyProcessBar2 txtBar = ViewBindings.findChildViewById(rootView, id);
      if (txtBar == null) {
        break missingId;
      }

      return new TvFg3Char1Binding((LinearLayout) rootView, layCell, txtBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
