/*
 * Binds one activity_wf_list_item row, whose text fields show a bill number, a date, a name and
 * number, a part name, and a ticket count and quantity, plus a layColumnHeader layout. inflate
 * loads the layout and hands its root to bind. bind looks up 8 children in order and builds the
 * instance only when all of them are found. Unlike the single-field item bindings, the root is not
 * reused as a field: layColumnHeader is a real child lookup.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityWfListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under this row's root only, so the lay_column_header in activity_wf_list does not
   * interfere when both layouts share the id.
   */
  @NonNull
  public final LinearLayout layColumnHeader;

  @NonNull
  public final TextView txtBillNo;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFtyName;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtPartName;

  @NonNull
  public final TextView txtTicketCount;

  @NonNull
  public final TextView txtTicketQty;

  /**
   * Private; only bind builds instances, and only after every lookup succeeds.
   */
  private ActivityWfListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layColumnHeader, @NonNull TextView txtBillNo, @NonNull TextView txtDate,
      @NonNull TextView txtFtyName, @NonNull TextView txtFtyNo, @NonNull TextView txtPartName,
      @NonNull TextView txtTicketCount, @NonNull TextView txtTicketQty) {
    this.rootView = rootView;
    this.layColumnHeader = layColumnHeader;
    this.txtBillNo = txtBillNo;
    this.txtDate = txtDate;
    this.txtFtyName = txtFtyName;
    this.txtFtyNo = txtFtyNo;
    this.txtPartName = txtPartName;
    this.txtTicketCount = txtTicketCount;
    this.txtTicketQty = txtTicketQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWfListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the row while attaching stays manual, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wf_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWfListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a failed lookup leaves the missing id in
      // place for the error message.
      id = R.id.lay_column_header;
      LinearLayout layColumnHeader = ViewBindings.findChildViewById(rootView, id);
      if (layColumnHeader == null) {
        break missingId;
      }

      id = R.id.txt_bill_no;
      TextView txtBillNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBillNo == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      id = R.id.txt_part_name;
      TextView txtPartName = ViewBindings.findChildViewById(rootView, id);
      if (txtPartName == null) {
        break missingId;
      }

      id = R.id.txt_ticket_count;
      TextView txtTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCount == null) {
        break missingId;
      }

      id = R.id.txt_ticket_qty;
      TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 8 lookups; a different root type throws
      // ClassCastException here.
      return new ActivityWfListItemBinding((LinearLayout) rootView, layColumnHeader, txtBillNo,
          txtDate, txtFtyName, txtFtyNo, txtPartName, txtTicketCount, txtTicketQty);
    }
    // For example, with the first seven views present and txt_ticket_qty absent, id holds
    // R.id.txt_ticket_qty and the message ends in ":id/txt_ticket_qty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
