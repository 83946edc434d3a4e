/*
 * Holds typed references to the views of the activity_packing layout, so callers can use fields
 * instead of repeated lookups. Instances come only from bind, and both inflate methods inflate the
 * layout and then call it. bind resolves each id under the given root in a fixed order and builds
 * the object only when all of them are found. The first id that cannot be found stops the lookups
 * and is named in a NullPointerException. The root view also fills captureContainer, so getRoot
 * and that field return the same object.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DragView;

/**
 * Every public field is final and set once in the private constructor, so a binding keeps pointing
 * at the same view objects for its whole life; binding another view hierarchy needs a new call to
 * bind.
 */
public final class ActivityPackingBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind passes the same rootView for this
   * field and for captureContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnPackClose;

  @NonNull
  public final TextView btnPackOpen;

  /**
   * Declared with the project's own DragView type, so the assignment in bind throws
   * ClassCastException if the view under btn_scan is of another type.
   */
  @NonNull
  public final DragView btnScan;

  @NonNull
  public final TextView btnSelect;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layCrtn;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layList;

  @NonNull
  public final LinearLayout layQty;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RecyclerView lstPack;

  @NonNull
  public final RecyclerView lstStock;

  @NonNull
  public final ProgressBar scanBar;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtCrtnNo;

  @NonNull
  public final TextView txtCrtnQty;

  @NonNull
  public final TextView txtCrtns;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPackNo;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtScanPcs;

  @NonNull
  public final TextView txtShipDate;

  @NonNull
  public final TextView txtShipTo;

  /**
   * Private, so bind is the only way to get an instance, and every argument passed here has
   * already been checked for null.
   */
  private ActivityPackingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMask, @NonNull TextView btnBack, @NonNull TextView btnClear,
      @NonNull TextView btnDel, @NonNull TextView btnFinish, @NonNull TextView btnOpen,
      @NonNull TextView btnPackClose, @NonNull TextView btnPackOpen, @NonNull DragView btnScan,
      @NonNull TextView btnSelect, @NonNull RelativeLayout captureContainer,
      @NonNull FrameLayout container, @NonNull LinearLayout layCrtn, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layList, @NonNull LinearLayout layQty, @NonNull RecyclerView lstItem,
      @NonNull RecyclerView lstPack, @NonNull RecyclerView lstStock, @NonNull ProgressBar scanBar,
      @NonNull LinearLayout topMask, @NonNull TextView txtAgent, @NonNull TextView txtCaption,
      @NonNull TextView txtCrtnNo, @NonNull TextView txtCrtnQty, @NonNull TextView txtCrtns,
      @NonNull EditText txtInputText, @NonNull TextView txtNotice, @NonNull TextView txtPackNo,
      @NonNull TextView txtQty, @NonNull TextView txtScanPcs, @NonNull TextView txtShipDate,
      @NonNull TextView txtShipTo) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnDel = btnDel;
    this.btnFinish = btnFinish;
    this.btnOpen = btnOpen;
    this.btnPackClose = btnPackClose;
    this.btnPackOpen = btnPackOpen;
    this.btnScan = btnScan;
    this.btnSelect = btnSelect;
    this.captureContainer = captureContainer;
    this.container = container;
    this.layCrtn = layCrtn;
    this.layHeader = layHeader;
    this.layList = layList;
    this.layQty = layQty;
    this.lstItem = lstItem;
    this.lstPack = lstPack;
    this.lstStock = lstStock;
    this.scanBar = scanBar;
    this.topMask = topMask;
    this.txtAgent = txtAgent;
    this.txtCaption = txtCaption;
    this.txtCrtnNo = txtCrtnNo;
    this.txtCrtnQty = txtCrtnQty;
    this.txtCrtns = txtCrtns;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtPackNo = txtPackNo;
    this.txtQty = txtQty;
    this.txtScanPcs = txtScanPcs;
    this.txtShipDate = txtShipDate;
    this.txtShipTo = txtShipTo;
  }

  /**
   * Returns the view passed to bind, already cast to RelativeLayout, so callers need no further
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityPackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated; attachToRoot is always
    // false, so inflate returns the layout's own root rather than the parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_packing, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id among rootView's descendants and builds the binding; the lookups run
   * in the order below and the first miss wins. For example, if the layout lacked btn_back,
   * bottom_mask would be found, the btn_back lookup would return null, the block would be left
   * with id still set to R.id.btn_back, and the exception would name that id.
   */
  @NonNull
  public static ActivityPackingBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, which
    // makes that code purely the error path.
    missingId: {
      id = R.id.bottom_mask;
      // findChildViewById searches the children of rootView and returns null if rootView is not a
      // ViewGroup, so a root that is not a container fails here, with bottom_mask reported as
      // missing.
      LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_pack_close;
      TextView btnPackClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPackClose == null) {
        break missingId;
      }

      id = R.id.btn_pack_open;
      TextView btnPackOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnPackOpen == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the lookup only searches below rootView and
      // would never match the root itself; a root that is not a RelativeLayout throws
      // ClassCastException here, after the ten lookups above have succeeded.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_crtn;
      LinearLayout layCrtn = ViewBindings.findChildViewById(rootView, id);
      if (layCrtn == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_list;
      LinearLayout layList = ViewBindings.findChildViewById(rootView, id);
      if (layList == null) {
        break missingId;
      }

      id = R.id.lay_qty;
      LinearLayout layQty = ViewBindings.findChildViewById(rootView, id);
      if (layQty == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.lst_pack;
      RecyclerView lstPack = ViewBindings.findChildViewById(rootView, id);
      if (lstPack == null) {
        break missingId;
      }

      id = R.id.lst_stock;
      RecyclerView lstStock = ViewBindings.findChildViewById(rootView, id);
      if (lstStock == null) {
        break missingId;
      }

      id = R.id.scan_bar;
      ProgressBar scanBar = ViewBindings.findChildViewById(rootView, id);
      if (scanBar == null) {
        break missingId;
      }

      id = R.id.top_mask;
      LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_crtn_no;
      TextView txtCrtnNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnNo == null) {
        break missingId;
      }

      id = R.id.txt_crtn_qty;
      TextView txtCrtnQty = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnQty == null) {
        break missingId;
      }

      id = R.id.txt_crtns;
      TextView txtCrtns = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtns == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      // Typed as EditText, so the view under txt_input_text must be an EditText or a subclass, or
      // the assignment throws ClassCastException.
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_pack_no;
      TextView txtPackNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPackNo == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_scan_pcs;
      TextView txtScanPcs = ViewBindings.findChildViewById(rootView, id);
      if (txtScanPcs == null) {
        break missingId;
      }

      id = R.id.txt_ship_date;
      TextView txtShipDate = ViewBindings.findChildViewById(rootView, id);
      if (txtShipDate == null) {
        break missingId;
      }

      id = R.id.txt_ship_to;
      TextView txtShipTo = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTo == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each @NonNull field of the new
      // binding holds a real view.
      return new ActivityPackingBinding((RelativeLayout) rootView, bottomMask, btnBack, btnClear,
          btnDel, btnFinish, btnOpen, btnPackClose, btnPackOpen, btnScan, btnSelect,
          captureContainer, container, layCrtn, layHeader, layList, layQty, lstItem, lstPack,
          lstStock, scanBar, topMask, txtAgent, txtCaption, txtCrtnNo, txtCrtnQty, txtCrtns,
          txtInputText, txtNotice, txtPackNo, txtQty, txtScanPcs, txtShipDate, txtShipTo);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, for example
    // one ending in id/btn_back, so the message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding ends in this exception, and the caller gets no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
