/*
 * Binds the wh_activity_02 layout. bind finds the lay_row LinearLayout and the txt_row_no TextView
 * below a LinearLayout root and wraps them, while the inflate overloads build the tree and
 * delegate to bind.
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

public final class WhActivity02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final TextView txtRowNo;

  private WhActivity02Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layRow,
      @NonNull TextView txtRowNo) {
    this.rootView = rootView;
    this.layRow = layRow;
    this.txtRowNo = txtRowNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivity02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivity02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs; addView then does the attaching.
    View root = inflater.inflate(R.layout.wh_activity_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivity02Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception below names lay_row when both views are
    // missing, since lay_row is checked first.
    int id;
    missingId: {
      id = R.id.lay_row;
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.txt_row_no;
      TextView txtRowNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRowNo == null) {
        break missingId;
      }

      // Both children are non-null here; the root cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new WhActivity02Binding((LinearLayout) rootView, layRow, txtRowNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
