/*
 * Binds the defect item layout: the inflate overloads build the layout's root and pass it to bind,
 * which checks the required children in order and throws on the first missing id. The root
 * LinearLayout appears twice in the binding, once as the private root behind getRoot() and once as
 * the public rootView field.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityQuickScanDefectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgDefect;

  /**
   * Not a child lookup: this refers to the root LinearLayout itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtDefectName;

  @NonNull
  public final TextView txtDefectQty;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPieces;

  @NonNull
  public final TextView txtTime;

  private ActivityQuickScanDefectBinding(@NonNull LinearLayout root, @NonNull ImageView imgDefect,
      @NonNull LinearLayout rootView, @NonNull TextView txtDefectName,
      @NonNull TextView txtDefectQty, @NonNull TextView txtName, @NonNull TextView txtPieces,
      @NonNull TextView txtTime) {
    this.root = root;
    this.imgDefect = imgDefect;
    this.rootView = rootView;
    this.txtDefectName = txtDefectName;
    this.txtDefectQty = txtDefectQty;
    this.txtName = txtName;
    this.txtPieces = txtPieces;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuickScanDefectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickScanDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_quick_scan_defect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickScanDefectBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    missingId: {
      id = R.id.img_defect;
      ImageView imgDefect = ViewBindings.findChildViewById(rootView, id);
      if (imgDefect == null) {
        break missingId;
      }

      // Cast without lookup; a root that is not a LinearLayout throws ClassCastException here,
      // after img_defect has already been found.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.txt_defect_name;
      TextView txtDefectName = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectName == null) {
        break missingId;
      }

      id = R.id.txt_defect_qty;
      TextView txtDefectQty = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectQty == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_pieces;
      TextView txtPieces = ViewBindings.findChildViewById(rootView, id);
      if (txtPieces == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ActivityQuickScanDefectBinding((LinearLayout) rootView, imgDefect, rootView2,
          txtDefectName, txtDefectQty, txtName, txtPieces, txtTime);
    }
    // Reached only after a break, with id holding the last id tried; for example, if the txt_name
    // lookup returned null, the message names txt_name and the pieces and time views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
