/*
 * Binds a scanning screen: back and menu text buttons, a draggable scan button, two RecyclerViews
 * with header rows, an input box and several text fields. inflate reads the layout and passes the
 * root to bind. bind looks up fifteen children by id in a fixed order. The root itself serves as
 * the capture container. The first missing child stops the scan with a NullPointerException naming
 * its resource.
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

public final class ContentWdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnMenu;

  /**
   * Typed as the app's DragView, so the view under btn_scan must be that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final DragView btnScan;

  /**
   * Never looked up by id: bind assigns the root here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RecyclerView grdArea;

  @NonNull
  public final RecyclerView grdMain;

  @NonNull
  public final LinearLayout layGridHeader;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtCut;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPart;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTopLeft;

  /**
   * Many parameters are TextViews, so the order at the call in bind must match this order exactly;
   * a swap compiles but binds the wrong view.
   */
  private ContentWdBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnMenu, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull RecyclerView grdArea,
      @NonNull RecyclerView grdMain, @NonNull LinearLayout layGridHeader,
      @NonNull LinearLayout layHeader, @NonNull TextView txtColor, @NonNull TextView txtCut,
      @NonNull EditText txtInputText, @NonNull TextView txtNotice, @NonNull TextView txtPart,
      @NonNull TextView txtRef, @NonNull TextView txtSize, @NonNull TextView txtTopLeft) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.grdArea = grdArea;
    this.grdMain = grdMain;
    this.layGridHeader = layGridHeader;
    this.layHeader = layHeader;
    this.txtColor = txtColor;
    this.txtCut = txtCut;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtPart = txtPart;
    this.txtRef = txtRef;
    this.txtSize = txtSize;
    this.txtTopLeft = txtTopLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; attaching happens below when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_wd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Before each lookup, id is set to the view being sought, so after a break it names the
    // missing view.
    missingId: {
      id = R.id.btn_back;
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

      // This cast comes after the first three lookups. So a root that is not a RelativeLayout
      // passes btn_back, btn_menu and btn_scan, and then throws ClassCastException here.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      // Two RecyclerViews follow in this order; if both are absent, only grd_area is reported.
      id = R.id.grd_area;
      RecyclerView grdArea = ViewBindings.findChildViewById(rootView, id);
      if (grdArea == null) {
        break missingId;
      }

      id = R.id.grd_main;
      RecyclerView grdMain = ViewBindings.findChildViewById(rootView, id);
      if (grdMain == null) {
        break missingId;
      }

      id = R.id.lay_grid_header;
      LinearLayout layGridHeader = ViewBindings.findChildViewById(rootView, id);
      if (layGridHeader == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_cut;
      TextView txtCut = ViewBindings.findChildViewById(rootView, id);
      if (txtCut == null) {
        break missingId;
      }

      // Must be an EditText or a subclass; a plain TextView under this id throws
      // ClassCastException at this assignment.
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

      id = R.id.txt_part;
      TextView txtPart = ViewBindings.findChildViewById(rootView, id);
      if (txtPart == null) {
        break missingId;
      }

      id = R.id.txt_ref;
      TextView txtRef = ViewBindings.findChildViewById(rootView, id);
      if (txtRef == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_top_left;
      TextView txtTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTopLeft == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The root goes in both as rootView and as captureContainer.
      return new ContentWdBinding((RelativeLayout) rootView, btnBack, btnMenu, btnScan,
          captureContainer, grdArea, grdMain, layGridHeader, layHeader, txtColor, txtCut,
          txtInputText, txtNotice, txtPart, txtRef, txtSize, txtTopLeft);
    }
    // For example, if every view through txt_ref is found but txt_size is not, id holds
    // R.id.txt_size and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
