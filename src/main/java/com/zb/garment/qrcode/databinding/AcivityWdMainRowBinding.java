/*
 * Gives typed access to the acivity_wd_main_row layout: its root LinearLayout, the inner layRow
 * layout and the txtRowNo text. inflate creates the view tree and hands it to bind. bind looks up
 * each child by id and either returns an instance with every field filled or throws, so no field
 * is ever null.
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

public final class AcivityWdMainRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final TextView txtRowNo;

  private AcivityWdMainRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layRow,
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
  public static AcivityWdMainRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcivityWdMainRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acivity_wd_main_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcivityWdMainRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups run lay_row first, then txt_row_no, and the block is left at the first miss. If both
    // views are absent, the exception names only lay_row.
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

      // The root of the passed view must be a LinearLayout. Any other root type throws
      // ClassCastException here, after both children were already found.
      return new AcivityWdMainRowBinding((LinearLayout) rootView, layRow, txtRowNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
