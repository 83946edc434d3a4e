/*
 * Binds the views of the activity_packing_item2 layout, whose root is a LinearLayout with eleven
 * required descendant views, to typed final fields. bind looks up each id under the root in a
 * fixed order and returns a binding only if all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate methods inflate the layout and
 * hand its root to bind, so every way of getting an instance goes through those checks.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyImageView;

public final class ActivityPackingItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the project's MyImageView, so the view under img_sketch must be of that type or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layHeader;

  /**
   * Unlike the root, layRow is found by a lookup that searches only below rootView, so it is a
   * separate view nested inside the root.
   */
  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtScanQty;

  @NonNull
  public final TextView txtSize;

  private ActivityPackingItem2Binding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgSketch, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layRow, @NonNull ProgressBar progressBar,
      @NonNull TextView txtBalQty, @NonNull TextView txtColor, @NonNull TextView txtFtyNo,
      @NonNull TextView txtQty, @NonNull TextView txtRefNo, @NonNull TextView txtScanQty,
      @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.layHeader = layHeader;
    this.layRow = layRow;
    this.progressBar = progressBar;
    this.txtBalQty = txtBalQty;
    this.txtColor = txtColor;
    this.txtFtyNo = txtFtyNo;
    this.txtQty = txtQty;
    this.txtRefNo = txtRefNo;
    this.txtScanQty = txtScanQty;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackingItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackingItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the LinearLayout root itself, which is what
    // bind expects; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_packing_item2, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, every lookup returns null, so the first check fails and
   * img_sketch is reported as missing.
   */
  @NonNull
  public static ActivityPackingItem2Binding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_row;
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_scan_qty;
      TextView txtScanQty = ViewBindings.findChildViewById(rootView, id);
      if (txtScanQty == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a root of another type
      // passes every lookup and then throws ClassCastException instead of the missing-view error.
      return new ActivityPackingItem2Binding((LinearLayout) rootView, imgSketch, layHeader, layRow,
          progressBar, txtBalQty, txtColor, txtFtyNo, txtQty, txtRefNo, txtScanQty, txtSize);
    }
    // For example, a layout lacking txt_size reaches this point with id equal to R.id.txt_size
    // after all ten earlier lookups succeeded, and the message shows that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
