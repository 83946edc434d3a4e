/*
 * Binds the dialog_ticket_query_item layout, a ConstraintLayout root holding eight child views.
 * inflate creates the tree and passes it to bind, which looks up each view by id in a fixed order
 * and throws on the first one that is absent, so no field of a returned binding is null. Lookups
 * are limited to the given root, so ids shared with other layouts, such as btn_select, resolve to
 * this layout's own views.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogTicketQueryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtCutNumber;

  /**
   * A TextView here, while the batch item binding types the same id as a LinearLayout. Each layout
   * must declare the element type its binding expects.
   */
  @NonNull
  public final TextView txtLastStauts;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTicketId;

  @NonNull
  public final TextView txtTicketQty;

  /**
   * Only bind calls this, after every view passed in has been found.
   */
  private DialogTicketQueryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSelect, @NonNull LinearLayout layHeader, @NonNull TextView txtColor,
      @NonNull TextView txtCutNumber, @NonNull TextView txtLastStauts, @NonNull TextView txtSize,
      @NonNull TextView txtTicketId, @NonNull TextView txtTicketQty) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.layHeader = layHeader;
    this.txtColor = txtColor;
    this.txtCutNumber = txtCutNumber;
    this.txtLastStauts = txtLastStauts;
    this.txtSize = txtSize;
    this.txtTicketId = txtTicketId;
    this.txtTicketQty = txtTicketQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below does it, and a
    // null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ticket_query_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketQueryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup writes id first, so on a null result the break leaves id naming exactly the view
    // that was missing.
    missingId: {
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

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_cut_number;
      TextView txtCutNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCutNumber == null) {
        break missingId;
      }

      id = R.id.txt_last_stauts;
      // The assignment casts the found view to TextView, so a different element type with this id
      // throws ClassCastException here.
      TextView txtLastStauts = ViewBindings.findChildViewById(rootView, id);
      if (txtLastStauts == null) {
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

      return new DialogTicketQueryItemBinding((ConstraintLayout) rootView, btnSelect, layHeader,
          txtColor, txtCutNumber, txtLastStauts, txtSize, txtTicketId, txtTicketQty);
    }
    // Reports only the first gap: with txt_color and txt_size both missing, the message names
    // txt_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
