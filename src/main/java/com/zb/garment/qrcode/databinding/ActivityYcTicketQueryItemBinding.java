/*
 * Binds a ticket detail row: a ticket panel, a nested RecyclerView and a set of text fields,
 * exposed as typed fields. The inflate overloads read the row layout and hand the root to bind.
 * bind finds each required child by id in a fixed order, then passes them all to the private
 * constructor. The first child not found stops the scan and ends in a NullPointerException
 * carrying that child's resource name.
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

public final class ActivityYcTicketQueryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind fills this with the root view, so it is the very object getRoot returns.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final LinearLayout layTicket;

  /**
   * Holds the nested list; whatever adapter fills it is set by callers, not by this class.
   */
  @NonNull
  public final RecyclerView lstSub;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView txtBathNo;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtFabric;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtRollNo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSponge;

  @NonNull
  public final TextView txtSpongeBathNo;

  @NonNull
  public final TextView txtSupplier;

  @NonNull
  public final TextView txtTicketId;

  @NonNull
  public final TextView txtTicketQty;

  private ActivityYcTicketQueryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCell, @NonNull LinearLayout layTicket,
      @NonNull RecyclerView lstSub, @NonNull TextView textView13, @NonNull TextView txtBathNo,
      @NonNull TextView txtColor, @NonNull TextView txtFabric, @NonNull TextView txtFtyNo,
      @NonNull TextView txtRefNo, @NonNull TextView txtRollNo, @NonNull TextView txtSize,
      @NonNull TextView txtSponge, @NonNull TextView txtSpongeBathNo,
      @NonNull TextView txtSupplier, @NonNull TextView txtTicketId,
      @NonNull TextView txtTicketQty) {
    // The constructor only stores what it is given. Most parameters are TextViews, so the argument
    // order in bind must match this order; a swapped pair would still compile yet bind the wrong
    // view.
    this.rootView = rootView;
    this.layCell = layCell;
    this.layTicket = layTicket;
    this.lstSub = lstSub;
    this.textView13 = textView13;
    this.txtBathNo = txtBathNo;
    this.txtColor = txtColor;
    this.txtFabric = txtFabric;
    this.txtFtyNo = txtFtyNo;
    this.txtRefNo = txtRefNo;
    this.txtRollNo = txtRollNo;
    this.txtSize = txtSize;
    this.txtSponge = txtSponge;
    this.txtSpongeBathNo = txtSpongeBathNo;
    this.txtSupplier = txtSupplier;
    this.txtTicketId = txtTicketId;
    this.txtTicketQty = txtTicketQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYcTicketQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and attachToParent is
    // false, so nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYcTicketQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. If attachToParent is true, parent
    // must be non-null or the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_yc_ticket_query_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYcTicketQueryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    LinearLayout rootView2 = (LinearLayout) rootView;
    // id is assigned before each lookup so that, after a break, it names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent view, so only one missing id is
      // reported even when several are absent.
      id = R.id.lay_ticket;
      LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
      if (layTicket == null) {
        break missingId;
      }

      // findChildViewById returns its generic type, so a view of another class under lst_sub fails
      // with ClassCastException at this assignment, not with the missing-view error.
      id = R.id.lst_sub;
      RecyclerView lstSub = ViewBindings.findChildViewById(rootView, id);
      if (lstSub == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.txt_bath_no;
      TextView txtBathNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBathNo == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_fabric;
      TextView txtFabric = ViewBindings.findChildViewById(rootView, id);
      if (txtFabric == null) {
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

      id = R.id.txt_roll_no;
      TextView txtRollNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRollNo == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_sponge;
      TextView txtSponge = ViewBindings.findChildViewById(rootView, id);
      if (txtSponge == null) {
        break missingId;
      }

      id = R.id.txt_sponge_bath_no;
      TextView txtSpongeBathNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSpongeBathNo == null) {
        break missingId;
      }

      id = R.id.txt_supplier;
      TextView txtSupplier = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplier == null) {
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

      // Reaching this point means all fourteen lookups succeeded. The root is cast once more for
      // the rootView field, so rootView and layCell hold the same object.
      return new ActivityYcTicketQueryItemBinding((LinearLayout) rootView, rootView2, layTicket,
          lstSub, textView13, txtBathNo, txtColor, txtFabric, txtFtyNo, txtRefNo, txtRollNo,
          txtSize, txtSponge, txtSpongeBathNo, txtSupplier, txtTicketId, txtTicketQty);
    }
    // For example, if every view through txt_supplier is found but txt_ticket_id is not, id still
    // holds R.id.txt_ticket_id, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
