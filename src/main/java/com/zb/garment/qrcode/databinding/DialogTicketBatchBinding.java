/*
 * Binds the dialog_ticket_batch layout to typed fields: a root LinearLayout plus fourteen child
 * views, among them a RecyclerView list, header labels and several TextViews used as buttons. Both
 * inflate overloads build the view tree and then hand it to bind, which is the only place
 * instances are created. bind resolves every child by id in a fixed order and fails on the first
 * one absent, so a constructed binding always holds non-null references. After construction the
 * object only hands out those references and does no further lookups.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogTicketBatchBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCompleted;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView lblColor;

  @NonNull
  public final TextView lblCompleted;

  @NonNull
  public final TextView lblCutNo;

  @NonNull
  public final TextView lblSize;

  @NonNull
  public final TextView lblTicketId;

  /**
   * Only the reference is bound; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtSelected;

  /**
   * Private, so bind is the only way in, and every argument has already been null-checked there.
   */
  private DialogTicketBatchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnCompleted, @NonNull TextView btnDelete, @NonNull TextView btnSelect,
      @NonNull LinearLayout layHeader, @NonNull TextView lblColor, @NonNull TextView lblCompleted,
      @NonNull TextView lblCutNo, @NonNull TextView lblSize, @NonNull TextView lblTicketId,
      @NonNull RecyclerView lstItem, @NonNull TextView txtFtyNo,
      @NonNull TextView txtProcedureName, @NonNull TextView txtSelected) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCompleted = btnCompleted;
    this.btnDelete = btnDelete;
    this.btnSelect = btnSelect;
    this.layHeader = layHeader;
    this.lblColor = lblColor;
    this.lblCompleted = lblCompleted;
    this.lblCutNo = lblCutNo;
    this.lblSize = lblSize;
    this.lblTicketId = lblTicketId;
    this.lstItem = lstItem;
    this.txtFtyNo = txtFtyNo;
    this.txtProcedureName = txtProcedureName;
    this.txtSelected = txtSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are resolved against it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_ticket_batch, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here,
      // before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketBatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks straight past the return, leaving id set to that view's id.
    // Reaching the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_completed;
      TextView btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lbl_color;
      TextView lblColor = ViewBindings.findChildViewById(rootView, id);
      if (lblColor == null) {
        break missingId;
      }

      id = R.id.lbl_completed;
      TextView lblCompleted = ViewBindings.findChildViewById(rootView, id);
      if (lblCompleted == null) {
        break missingId;
      }

      id = R.id.lbl_cut_no;
      TextView lblCutNo = ViewBindings.findChildViewById(rootView, id);
      if (lblCutNo == null) {
        break missingId;
      }

      id = R.id.lbl_size;
      TextView lblSize = ViewBindings.findChildViewById(rootView, id);
      if (lblSize == null) {
        break missingId;
      }

      id = R.id.lbl_ticket_id;
      TextView lblTicketId = ViewBindings.findChildViewById(rootView, id);
      if (lblTicketId == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      id = R.id.txt_selected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a LinearLayout, even after
      // every child was found.
      return new DialogTicketBatchBinding((LinearLayout) rootView, btnBack, btnCompleted,
          btnDelete, btnSelect, layHeader, lblColor, lblCompleted, lblCutNo, lblSize, lblTicketId,
          lstItem, txtFtyNo, txtProcedureName, txtSelected);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/btn_select
    // when that button is absent, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
