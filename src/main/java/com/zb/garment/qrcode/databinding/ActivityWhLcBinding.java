/*
 * Gives typed access to the back and menu controls, the draggable scan control, the RecyclerView
 * list, the header, the input field and the status text views of the activity_wh_lc layout.
 * inflate builds the tree and passes its RelativeLayout root to bind. bind resolves each child by
 * id in a fixed order and builds the holder only once all of them are found. A missing child makes
 * bind throw, naming the first absent id, so no partly filled holder is ever returned.
 * captureContainer and the view returned by getRoot are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DragView;

public final class ActivityWhLcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final DragView btnScan;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RecyclerView grdMain;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtNotice;

  private ActivityWhLcBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnMenu, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull RecyclerView grdMain,
      @NonNull LinearLayout layHeader, @NonNull TextView txtCount, @NonNull EditText txtInputText,
      @NonNull TextView txtLocation, @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.grdMain = grdMain;
    this.layHeader = layHeader;
    this.txtCount = txtCount;
    this.txtInputText = txtInputText;
    this.txtLocation = txtLocation;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhLcBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and attaches nothing, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhLcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. Attaching is a separate step,
    // so the binding always wraps the root and never the parent.
    View root = inflater.inflate(R.layout.activity_wh_lc, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhLcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById looks only below rootView, so a lookup can never match the root view
      // itself.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The container is the root view itself, so it is not looked up and needs no null check. The
      // cast runs before grd_main is checked, so a root that is not a RelativeLayout throws
      // ClassCastException even when later views are also missing.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.grd_main;
      RecyclerView grdMain = ViewBindings.findChildViewById(rootView, id);
      if (grdMain == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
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

      return new ActivityWhLcBinding((RelativeLayout) rootView, btnBack, btnMenu, btnScan,
          captureContainer, grdMain, layHeader, txtCount, txtInputText, txtLocation, txtNotice);
    }
    // Reached only by a break, with id still holding the failed lookup. A layout lacking both
    // btn_menu and txt_notice reports btn_menu, and getResourceName expands it to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
