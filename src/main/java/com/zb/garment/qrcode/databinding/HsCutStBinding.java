/*
 * Wraps the hs_cut_st layout and exposes its child views as final fields, so callers resolve each
 * view once instead of searching by id repeatedly. Either inflate overload inflates the layout,
 * optionally attaches it, and passes the root to bind. bind looks up ten children in a fixed order
 * and builds the binding only when all of them are found. The first absent view stops the lookup
 * and becomes a NullPointerException naming its resource id. captureContainer is not looked up: it
 * is the root itself, so it and getRoot return the same object.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.GridView;

public final class HsCutStBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragView btnScan;

  /**
   * Same object as rootView, set from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final GridView grid;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final AutoScrollRecyleView lstMain;

  @NonNull
  public final TextView txtHeaderLeft;

  @NonNull
  public final TextView txtHeaderMain;

  @NonNull
  public final TextView txtHeaderRight;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  private HsCutStBinding(@NonNull RelativeLayout rootView, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull GridView grid,
      @NonNull LinearLayout layBody, @NonNull LinearLayout layHeader,
      @NonNull AutoScrollRecyleView lstMain, @NonNull TextView txtHeaderLeft,
      @NonNull TextView txtHeaderMain, @NonNull TextView txtHeaderRight,
      @NonNull EditText txtInputText, @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.grid = grid;
    this.layBody = layBody;
    this.layHeader = layHeader;
    this.lstMain = lstMain;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtHeaderMain = txtHeaderMain;
    this.txtHeaderRight = txtHeaderRight;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsCutStBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent to resolve its layout attributes
    // against, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsCutStBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachment off and adding afterwards keeps the returned View the layout's own
    // root. Inflating with attachment on would return the parent instead, and bind would then
    // receive the wrong view.
    View root = inflater.inflate(R.layout.hs_cut_st, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsCutStBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names
    // exactly the view that was missing and later views are never searched.
    missingId: {
      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // Cast rather than looked up; throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.lay_body;
      LinearLayout layBody = ViewBindings.findChildViewById(rootView, id);
      if (layBody == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lst_main;
      AutoScrollRecyleView lstMain = ViewBindings.findChildViewById(rootView, id);
      if (lstMain == null) {
        break missingId;
      }

      id = R.id.txt_header_left;
      TextView txtHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLeft == null) {
        break missingId;
      }

      id = R.id.txt_header_main;
      TextView txtHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMain == null) {
        break missingId;
      }

      id = R.id.txt_header_right;
      TextView txtHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderRight == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      return new HsCutStBinding((RelativeLayout) rootView, btnScan, captureContainer, grid, layBody,
          layHeader, lstMain, txtHeaderLeft, txtHeaderMain, txtHeaderRight, txtInputText, txtNotice);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the layout
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
