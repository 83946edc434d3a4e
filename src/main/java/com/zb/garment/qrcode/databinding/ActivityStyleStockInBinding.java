/*
 * Wraps the view tree of the activity_style_stock_in layout in typed, non-null references, so
 * callers reach its widgets without repeated lookups. Either inflate overload creates the tree and
 * hands it to bind. bind resolves every required child by ID, checks each for null, and only then
 * calls the private constructor, so no half-filled instance can exist. The root must be a
 * RelativeLayout, and it doubles as captureContainer. getRoot returns that same root, the view a
 * caller places on screen.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DragView;

public final class ActivityStyleStockInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final DragView btnScan;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layPack;

  @NonNull
  public final RecyclerView lstMain;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtDefectName;

  @NonNull
  public final TextView txtInType;

  /**
   * The only editable widget bound in this layout; every other text widget here is a TextView.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPcs;

  @NonNull
  public final TextView txtWh;

  private ActivityStyleStockInBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMask, @NonNull TextView btnBack, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull FrameLayout container,
      @NonNull LinearLayout layPack, @NonNull RecyclerView lstMain, @NonNull TextView textView38,
      @NonNull TextView textView40, @NonNull LinearLayout topMask, @NonNull TextView txtDefectName,
      @NonNull TextView txtInType, @NonNull EditText txtInputText, @NonNull TextView txtLocation,
      @NonNull TextView txtNotice, @NonNull TextView txtPcs, @NonNull TextView txtWh) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.container = container;
    this.layPack = layPack;
    this.lstMain = lstMain;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.topMask = topMask;
    this.txtDefectName = txtDefectName;
    this.txtInType = txtInType;
    this.txtInputText = txtInputText;
    this.txtLocation = txtLocation;
    this.txtNotice = txtNotice;
    this.txtPcs = txtPcs;
    this.txtWh = txtWh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the full overload with no parent and attachToParent false, so the root is
   * built without a parent's layout params and addView is never reached.
   */
  @NonNull
  public static ActivityStyleStockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A given parent still
    // supplies layout params for the root, and adding happens below by hand, so root stays the
    // inflated layout rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_style_stock_in, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockInBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the break leaves it set to that
    // ID for the error message after the block.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, so reaching
    // the return means every required view was found. If several are missing, the first in this
    // order is the one reported.
    missingId: {
      id = R.id.bottom_mask;
      // findChildViewById searches the descendants of rootView, which is why the field taken from
      // the root itself is handled by a cast below instead.
      LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // captureContainer is not looked up: it is the root itself, cast to RelativeLayout. A root
      // of another type throws ClassCastException here, before the remaining lookups run.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_pack;
      LinearLayout layPack = ViewBindings.findChildViewById(rootView, id);
      if (layPack == null) {
        break missingId;
      }

      id = R.id.lst_main;
      RecyclerView lstMain = ViewBindings.findChildViewById(rootView, id);
      if (lstMain == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.top_mask;
      LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.txt_defect_name;
      TextView txtDefectName = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectName == null) {
        break missingId;
      }

      id = R.id.txt_in_type;
      TextView txtInType = ViewBindings.findChildViewById(rootView, id);
      if (txtInType == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = ViewBindings.findChildViewById(rootView, id);
      if (txtPcs == null) {
        break missingId;
      }

      id = R.id.txt_wh;
      TextView txtWh = ViewBindings.findChildViewById(rootView, id);
      if (txtWh == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root and captureContainer refer to one
      // object.
      return new ActivityStyleStockInBinding((RelativeLayout) rootView, bottomMask, btnBack,
          btnScan, captureContainer, container, layPack, lstMain, textView38, textView40, topMask,
          txtDefectName, txtInType, txtInputText, txtLocation, txtNotice, txtPcs, txtWh);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels and variables apart. getResourceName turns the numeric ID into its package:type/entry
    // form, e.g. com.zb.garment.qrcode:id/txt_wh, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
