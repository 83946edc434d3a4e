/*
 * Binds the activity_qc_work layout, a LinearLayout root with three text buttons, a RecyclerView,
 * a header container and ten text labels, into one object with a public final field for each view.
 * The inflate methods create the view tree and hand its root to bind. bind resolves the fifteen
 * ids in a fixed order, stopping at the first one absent, and then either builds the binding or
 * throws with that id's resource name.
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

/**
 * All state is the set of view references handed to the private constructor; each field is final,
 * so one binding always refers to the views of one bind call.
 */
public final class ActivityQcWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDefect;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final RecyclerView rcyHome;

  @NonNull
  public final TextView tvScanResult1;

  /**
   * two_code_head and txt_emp_name also appear in ActivityQcMainBinding; ids in R.id are shared
   * across layouts, and each bind searches only under its own root, so the two bindings never
   * refer to each other's views.
   */
  @NonNull
  public final LinearLayout twoCodeHead;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtCutNo;

  @NonNull
  public final TextView txtDefectQty;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTicketNo;

  @NonNull
  public final TextView txtTicketQty;

  /**
   * bind passes its fifteen views in this parameter order; because most of them are TextViews,
   * swapping two arguments would compile and silently attach each field to the wrong label.
   */
  private ActivityQcWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDefect, @NonNull TextView btnFinish, @NonNull RecyclerView rcyHome,
      @NonNull TextView tvScanResult1, @NonNull LinearLayout twoCodeHead, @NonNull TextView txtColor,
      @NonNull TextView txtCutNo, @NonNull TextView txtDefectQty, @NonNull TextView txtEmpName,
      @NonNull TextView txtFtyNo, @NonNull TextView txtRefNo, @NonNull TextView txtSize,
      @NonNull TextView txtTicketNo, @NonNull TextView txtTicketQty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDefect = btnDefect;
    this.btnFinish = btnFinish;
    this.rcyHome = rcyHome;
    this.tvScanResult1 = tvScanResult1;
    this.twoCodeHead = twoCodeHead;
    this.txtColor = txtColor;
    this.txtCutNo = txtCutNo;
    this.txtDefectQty = txtDefectQty;
    this.txtEmpName = txtEmpName;
    this.txtFtyNo = txtFtyNo;
    this.txtRefNo = txtRefNo;
    this.txtSize = txtSize;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketQty = txtTicketQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQcWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQcWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned root is the layout's top view; attaching happens below
    // through addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qc_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQcWorkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
    int id;
    // Fifteen lookups run in sequence before any binding is built, so a layout that lacks only
    // txt_ticket_qty passes fourteen checks and fails on the last.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_defect;
      TextView btnDefect = ViewBindings.findChildViewById(rootView, id);
      if (btnDefect == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.rcy_home;
      RecyclerView rcyHome = ViewBindings.findChildViewById(rootView, id);
      if (rcyHome == null) {
        break missingId;
      }

      // Like every other view here this one is required: its absence stops bind even if the caller
      // never uses the field.
      id = R.id.tv_scan_result1;
      TextView tvScanResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult1 == null) {
        break missingId;
      }

      // Found under its own root like the rest, so the container with this id in another layout is
      // never picked up.
      id = R.id.two_code_head;
      LinearLayout twoCodeHead = ViewBindings.findChildViewById(rootView, id);
      if (twoCodeHead == null) {
        break missingId;
      }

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

      id = R.id.txt_defect_qty;
      TextView txtDefectQty = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectQty == null) {
        break missingId;
      }

      id = R.id.txt_emp_name;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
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

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_ticket_no;
      TextView txtTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketNo == null) {
        break missingId;
      }

      id = R.id.txt_ticket_qty;
      TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen checks pass; a root of another
      // type throws ClassCastException here, not the missing-view exception.
      return new ActivityQcWorkBinding((LinearLayout) rootView, btnCancel, btnDefect, btnFinish,
          rcyHome, tvScanResult1, twoCodeHead, txtColor, txtCutNo, txtDefectQty, txtEmpName,
          txtFtyNo, txtRefNo, txtSize, txtTicketNo, txtTicketQty);
    }
    // Resolves the numeric id held when the block was left into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view ends here, so bind either returns a binding with all fifteen views filled
    // in or throws; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
