/*
 * Gives typed references to the views of the activity_yc_ticket_query layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the tree and forwards its root to bind. bind
 * resolves eleven required children one by one and passes them to the private constructor, which
 * is the only place instances are made. If a lookup fails, the rest are skipped, and a
 * NullPointerException reports the id that failed. Unlike a binding that reuses its root as a
 * field, every field here is a descendant, and the root is exposed only through getRoot.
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

/**
 * All public fields are final and assigned once, so a binding keeps pointing at the views found
 * when it was built, even if the tree later changes.
 */
public final class ActivityYcTicketQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final DragView btnScan;

  @NonNull
  public final LinearLayout layTicket;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtBagNo;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtInputTime;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private, so every instance comes from bind with all eleven children present.
   */
  private ActivityYcTicketQueryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull DragView btnScan, @NonNull LinearLayout layTicket,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView lstItem,
      @NonNull LinearLayout topMask, @NonNull TextView txtBagNo, @NonNull EditText txtInputText,
      @NonNull TextView txtInputTime, @NonNull TextView txtNotice, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.layTicket = layTicket;
    this.linearLayout2 = linearLayout2;
    this.lstItem = lstItem;
    this.topMask = topMask;
    this.txtBagNo = txtBagNo;
    this.txtInputText = txtInputText;
    this.txtInputTime = txtInputTime;
    this.txtNotice = txtNotice;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYcTicketQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the result has no container layout parameters and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYcTicketQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. This guarantees that bind gets the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_yc_ticket_query, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYcTicketQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Checks run in a fixed sequence, so when several ids are missing, only the first in this
    // order is named.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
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
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.top_mask;
      LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.txt_bag_no;
      TextView txtBagNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBagNo == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_input_time;
      TextView txtInputTime = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTime == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException only at this point, once every lookup has succeeded, if
      // the root is not a ConstraintLayout.
      return new ActivityYcTicketQueryBinding((ConstraintLayout) rootView, btnBack, btnScan,
          layTicket, linearLayout2, lstItem, topMask, txtBagNo, txtInputText, txtInputTime,
          txtNotice, txtUserName);
    }
    // id is the one assigned just before the failed lookup. For example, if everything up to
    // txt_notice is present but txt_user_name is not, the message ends in
    // package:id/txt_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
