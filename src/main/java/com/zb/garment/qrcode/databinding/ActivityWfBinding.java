/*
 * Binds the activity_wf screen to typed fields: two masks, back, input and scan controls, header
 * layouts, an item list, an input field and a set of text fields. inflate loads the layout and
 * passes its root to bind. bind looks up 22 children in a fixed order and reuses the root as
 * captureContainer. Only once every lookup succeeds does it build the instance, so every public
 * field is non-null. The first missing child, in lookup order, ends in a NullPointerException
 * naming its resource.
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

public final class ActivityWfBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnInput;

  /**
   * Typed as the project's DragView, so the btn_scan view in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final DragView btnScan;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layFtyRef;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layShelftHeader;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtFtyName;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtInout;

  /**
   * The one editable field here; the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPartName;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtWfNo;

  /**
   * Private, so instances come only from bind, after all lookups have passed.
   */
  private ActivityWfBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomMask,
      @NonNull TextView btnBack, @NonNull TextView btnInput, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull FrameLayout container,
      @NonNull LinearLayout layFtyRef, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layShelftHeader, @NonNull RecyclerView lstItem,
      @NonNull LinearLayout topMask, @NonNull TextView txtBalQty, @NonNull TextView txtCaption,
      @NonNull TextView txtCreate, @NonNull TextView txtFtyName, @NonNull TextView txtFtyNo,
      @NonNull TextView txtInout, @NonNull EditText txtInputText, @NonNull TextView txtNotice,
      @NonNull TextView txtPartName, @NonNull TextView txtQty, @NonNull TextView txtRefNo,
      @NonNull TextView txtWfNo) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnInput = btnInput;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.container = container;
    this.layFtyRef = layFtyRef;
    this.layHeader = layHeader;
    this.layShelftHeader = layShelftHeader;
    this.lstItem = lstItem;
    this.topMask = topMask;
    this.txtBalQty = txtBalQty;
    this.txtCaption = txtCaption;
    this.txtCreate = txtCreate;
    this.txtFtyName = txtFtyName;
    this.txtFtyNo = txtFtyNo;
    this.txtInout = txtInout;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtPartName = txtPartName;
    this.txtQty = txtQty;
    this.txtRefNo = txtRefNo;
    this.txtWfNo = txtWfNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false so attaching can be decided
    // below.
    View root = inflater.inflate(R.layout.activity_wf, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWfBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so when a lookup fails it still holds the id that was
      // not found.
      id = R.id.bottom_mask;
      // findChildViewById searches only under this root, and its result is cast to the declared
      // type; a view of another class throws ClassCastException instead of the missing-view error.
      LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_input;
      TextView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      // If btn_scan exists but is not a DragView, the cast fails here with ClassCastException.
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException only after the first four lookups have passed.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_fty_ref;
      LinearLayout layFtyRef = ViewBindings.findChildViewById(rootView, id);
      if (layFtyRef == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_shelft_header;
      LinearLayout layShelftHeader = ViewBindings.findChildViewById(rootView, id);
      if (layShelftHeader == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.top_mask;
      LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_create;
      TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txt_fty_name;
      TextView txtFtyName = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyName == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_inout;
      TextView txtInout = ViewBindings.findChildViewById(rootView, id);
      if (txtInout == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      // txt_input_text must be an EditText; a plain TextView with that id fails the cast.
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_part_name;
      TextView txtPartName = ViewBindings.findChildViewById(rootView, id);
      if (txtPartName == null) {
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

      id = R.id.txt_wf_no;
      TextView txtWfNo = ViewBindings.findChildViewById(rootView, id);
      if (txtWfNo == null) {
        break missingId;
      }

      // The root is cast again for getRoot, so rootView and captureContainer are one object.
      return new ActivityWfBinding((RelativeLayout) rootView, bottomMask, btnBack, btnInput,
          btnScan, captureContainer, container, layFtyRef, layHeader, layShelftHeader, lstItem,
          topMask, txtBalQty, txtCaption, txtCreate, txtFtyName, txtFtyNo, txtInout, txtInputText,
          txtNotice, txtPartName, txtQty, txtRefNo, txtWfNo);
    }
    // getResourceName gives "package:type/name". For example, if every view before txt_notice is
    // found but txt_notice is missing, id still holds R.id.txt_notice and the message ends in
    // ":id/txt_notice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
