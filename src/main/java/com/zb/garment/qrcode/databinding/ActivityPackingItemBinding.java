/*
 * Gives typed access to the views of the activity_packing_item layout: a LinearLayout root plus
 * nine named child views, all held in public final fields. Both inflate methods build the view
 * tree from the layout and pass its root to bind. bind looks up each required view by id, stops at
 * the first one that is absent, and then either constructs the binding or throws with that id's
 * resource name. Callers that already have the views can call bind directly and skip inflation.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * Nothing can change an instance once it is built: every field is final, and only the private
 * constructor sets them, which only bind calls.
 */
public final class ActivityPackingItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind stores the same LinearLayout object in layCell too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFinish;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to LinearLayout, so it is
   * always the same object as getRoot().
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtCrtnId;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtScanQty;

  @NonNull
  public final TextView txtSize;

  private ActivityPackingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFinish,
      @NonNull LinearLayout layCell, @NonNull ProgressBar progressBar, @NonNull TextView txtBalQty,
      @NonNull TextView txtColor, @NonNull TextView txtCrtnId, @NonNull TextView txtFtyNo,
      @NonNull TextView txtQty, @NonNull TextView txtScanQty, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.imgFinish = imgFinish;
    this.layCell = layCell;
    this.progressBar = progressBar;
    this.txtBalQty = txtBalQty;
    this.txtColor = txtColor;
    this.txtCrtnId = txtCrtnId;
    this.txtFtyNo = txtFtyNo;
    this.txtQty = txtQty;
    this.txtScanQty = txtScanQty;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no container and no
   * layout parameters taken from one.
   */
  @NonNull
  public static ActivityPackingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the result is the layout's own top view; a non-null parent still
    // lets the inflater give that view layout parameters that suit the parent, and the parent adds
    // the view only below, when asked.
    View root = inflater.inflate(R.layout.activity_packing_item, parent, false);
    if (attachToParent) {
      // On this path parent is dereferenced directly, so callers must pass a real parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackingItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
    int id;
    // Lookups run in the order written, so if both txt_color and txt_size are absent, id still
    // holds txt_color when the block is left and the exception names that one.
    missingId: {
      id = R.id.img_finish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so this cast throws ClassCastException if the
      // root is not a LinearLayout; because the cast comes after the img_finish check, a missing
      // img_finish is still reported first.
      LinearLayout layCell = (LinearLayout) rootView;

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

      id = R.id.txt_crtn_id;
      TextView txtCrtnId = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnId == null) {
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

      return new ActivityPackingItemBinding((LinearLayout) rootView, imgFinish, layCell,
          progressBar, txtBalQty, txtColor, txtCrtnId, txtFtyNo, txtQty, txtScanQty, txtSize);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: every missing view ends here, and the only return is the full
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
