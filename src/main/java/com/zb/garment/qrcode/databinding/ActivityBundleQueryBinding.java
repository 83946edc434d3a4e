/*
 * Binds the activity_bundle_query layout, a ConstraintLayout root with 22 named descendants. These
 * are the back, delete, edit and restore text controls, a DragView scan control, several grouping
 * layouts, a RecyclerView item list, an input EditText, and texts such as txtCutNo, txtFtyNo,
 * txtRefNo and txtNotice. inflate builds the tree and passes it to bind, which looks up every
 * child by id and constructs the instance only when all of them are present. The fields are public
 * and final, so screens read the views directly and cannot swap them.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DragView;

public final class ActivityBundleQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnRestore;

  /**
   * btnScan is a DragView from the app's utils package rather than a stock widget. bind requires
   * the view with id btn_scan to be of that class.
   */
  @NonNull
  public final DragView btnScan;

  @NonNull
  public final LinearLayout layColorSize;

  @NonNull
  public final LinearLayout layFooter;

  @NonNull
  public final LinearLayout layFtyRef;

  @NonNull
  public final LinearLayout layTicket;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Only the list reference is held here. The screen must attach an adapter and a layout manager
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtCutNo;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTicketId;

  @NonNull
  public final TextView txtTicketQty;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * each of the 23 parameters.
   */
  private ActivityBundleQueryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull TextView btnRestore,
      @NonNull DragView btnScan, @NonNull LinearLayout layColorSize, @NonNull LinearLayout layFooter,
      @NonNull LinearLayout layFtyRef, @NonNull LinearLayout layTicket,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView lstItem,
      @NonNull TextView textView13, @NonNull LinearLayout topMask, @NonNull TextView txtColor,
      @NonNull TextView txtCutNo, @NonNull TextView txtFtyNo, @NonNull EditText txtInputText,
      @NonNull TextView txtNotice, @NonNull TextView txtRefNo, @NonNull TextView txtSize,
      @NonNull TextView txtTicketId, @NonNull TextView txtTicketQty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnRestore = btnRestore;
    this.btnScan = btnScan;
    this.layColorSize = layColorSize;
    this.layFooter = layFooter;
    this.layFtyRef = layFtyRef;
    this.layTicket = layTicket;
    this.linearLayout2 = linearLayout2;
    this.lstItem = lstItem;
    this.textView13 = textView13;
    this.topMask = topMask;
    this.txtColor = txtColor;
    this.txtCutNo = txtCutNo;
    this.txtFtyNo = txtFtyNo;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtRefNo = txtRefNo;
    this.txtSize = txtSize;
    this.txtTicketId = txtTicketId;
    this.txtTicketQty = txtTicketQty;
  }

  /**
   * Returns the ConstraintLayout root, to set as the content view or add to a parent. It is the
   * same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBundleQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBundleQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, so addView below is the only attach. It needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bundle_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBundleQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups run in alphabetical order of the id names, and the first miss ends the block. If
    // both lay_footer and txt_notice are absent, only lay_footer is reported, so fixing one
    // missing id can reveal the next one.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      // The generic lookup casts to the declared type at this assignment. A btn_scan view of
      // another class therefore throws ClassCastException here rather than taking the missing-view
      // path.
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.lay_color_size;
      LinearLayout layColorSize = ViewBindings.findChildViewById(rootView, id);
      if (layColorSize == null) {
        break missingId;
      }

      id = R.id.lay_footer;
      LinearLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.lay_fty_ref;
      LinearLayout layFtyRef = ViewBindings.findChildViewById(rootView, id);
      if (layFtyRef == null) {
        break missingId;
      }

      id = R.id.lay_ticket;
      LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
      if (layTicket == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lst_item;
      // Each lookup walks the root's children again from the top, so one bind costs 22 tree
      // searches. Keeping the binding avoids repeating them.
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.top_mask;
      LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      // txt_color and txt_size are id names also used by the breakdown cell layouts. The search is
      // limited to this root's subtree, so those other views are never picked up here.
      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_cut_no;
      TextView txtCutNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCutNo == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      // This is the only editable view in this binding. It is typed EditText, so a plain TextView
      // under this id fails the cast.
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

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_ticket_id;
      TextView txtTicketId = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketId == null) {
        break missingId;
      }

      id = R.id.txt_ticket_qty;
      TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketQty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast is checked only after all 22 lookups have
      // succeeded.
      return new ActivityBundleQueryBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnEdit, btnRestore, btnScan, layColorSize, layFooter, layFtyRef, layTicket,
          linearLayout2, lstItem, textView13, topMask, txtColor, txtCutNo, txtFtyNo, txtInputText,
          txtNotice, txtRefNo, txtSize, txtTicketId, txtTicketQty);
    }
    // Each break leaves id set to the failing constant, which is turned back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
