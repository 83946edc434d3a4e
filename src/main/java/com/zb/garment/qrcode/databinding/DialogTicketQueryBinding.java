/*
 * Binds the dialog_ticket_query layout: a LinearLayout root with nine child views, including a
 * RecyclerView list, header labels and TextViews acting as buttons. The two inflate methods create
 * the view tree and call bind, the only path that constructs an instance. bind checks each
 * required id in order and throws on the first missing one, so all fields of a returned binding
 * are non-null.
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

public final class DialogTicketQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnInput;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView lblColor;

  @NonNull
  public final TextView lblCutNo;

  @NonNull
  public final TextView lblSize;

  @NonNull
  public final TextView lblTicketId;

  /**
   * No adapter or layout manager is assigned to this list here.
   */
  @NonNull
  public final RecyclerView lstItem;

  /**
   * Private; bind passes in views it has already null-checked.
   */
  private DialogTicketQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnInput, @NonNull TextView btnSelect, @NonNull LinearLayout layHeader,
      @NonNull TextView lblColor, @NonNull TextView lblCutNo, @NonNull TextView lblSize,
      @NonNull TextView lblTicketId, @NonNull RecyclerView lstItem) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInput = btnInput;
    this.btnSelect = btnSelect;
    this.layHeader = layHeader;
    this.lblColor = lblColor;
    this.lblCutNo = lblCutNo;
    this.lblSize = lblSize;
    this.lblTicketId = lblTicketId;
    this.lstItem = lstItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with a hard-coded false lets the inflater apply the parent's layout
    // params without attaching. When attaching is requested, addView does it next.
    View root = inflater.inflate(R.layout.dialog_ticket_query, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out of this block with id holding its id. Reaching the return means
    // all nine lookups succeeded.
    missingId: {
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

      // When the root is not a LinearLayout, this fails with ClassCastException instead of the
      // missing-view error.
      return new DialogTicketQueryBinding((LinearLayout) rootView, btnBack, btnInput, btnSelect,
          layHeader, lblColor, lblCutNo, lblSize, lblTicketId, lstItem);
    }
    // getResourceName gives the full name, such as one ending in id/lst_item. It throws
    // Resources.NotFoundException for an id the app's resources don't define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
