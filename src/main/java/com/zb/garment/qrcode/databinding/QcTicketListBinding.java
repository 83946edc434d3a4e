/*
 * Binds the qc_ticket_list layout: its root LinearLayout and nine required TextViews, from
 * txt_bed_no through txt_ticket_qty. bind checks them in alphabetical id order and throws a
 * NullPointerException naming the first absent one. Otherwise it returns an instance whose fields
 * are all non-null and whose layCell is the root itself. Both inflate overloads end in bind.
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

@SuppressWarnings("all")
public final class QcTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind stores the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtBedNo;

  @NonNull
  public final TextView txtDefectQty1;

  @NonNull
  public final TextView txtDefectQty2;

  @NonNull
  public final TextView txtDefectQty3;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtTicketNo;

  @NonNull
  public final TextView txtTicketQty;

  /**
   * Nine TextView parameters in a row mean a swapped argument would still type-check, so the order
   * must match bind's call.
   */
  private QcTicketListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
      @NonNull TextView txtBedNo, @NonNull TextView txtDefectQty1, @NonNull TextView txtDefectQty2,
      @NonNull TextView txtDefectQty3, @NonNull TextView txtFtyNo, @NonNull TextView txtRefNo,
      @NonNull TextView txtStartTime, @NonNull TextView txtTicketNo,
      @NonNull TextView txtTicketQty) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtBedNo = txtBedNo;
    this.txtDefectQty1 = txtDefectQty1;
    this.txtDefectQty2 = txtDefectQty2;
    this.txtDefectQty3 = txtDefectQty3;
    this.txtFtyNo = txtFtyNo;
    this.txtRefNo = txtRefNo;
    this.txtStartTime = txtStartTime;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketQty = txtTicketQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, so true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.qc_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcTicketListBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      // Runs first, so a non-LinearLayout root throws ClassCastException before any child is
      // checked.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_bed_no;
      TextView txtBedNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBedNo == null) {
        break missingId;
      }

      // The three defect quantity views are checked as 1, 2, 3; if 2 and 3 are both absent, only
      // txt_defect_qty2 is reported.
      id = R.id.txt_defect_qty1;
      TextView txtDefectQty1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectQty1 == null) {
        break missingId;
      }

      id = R.id.txt_defect_qty2;
      TextView txtDefectQty2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectQty2 == null) {
        break missingId;
      }

      id = R.id.txt_defect_qty3;
      TextView txtDefectQty3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectQty3 == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_ticket_no;
      TextView txtTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketNo == null) {
        break missingId;
      }

      // Last check; reaching the constructor below means all nine TextViews were found.
      id = R.id.txt_ticket_qty;
      TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketQty == null) {
        break missingId;
      }

      return new QcTicketListBinding((LinearLayout) rootView, layCell, txtBedNo, txtDefectQty1,
          txtDefectQty2, txtDefectQty3, txtFtyNo, txtRefNo, txtStartTime, txtTicketNo,
          txtTicketQty);
    }
    // id still holds the value assigned just before the failed lookup, for example R.id.txt_ref_no
    // if that view is absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
