/*
 * Ties the activity_emp_bundle layout to typed final fields. inflate builds the view tree and then
 * calls bind. bind looks up each required child by id in a fixed order and hands them all to the
 * private constructor, so each field is set once and never reassigned. Callers can also call bind
 * directly on a view already inflated from the same layout. The first absent view stops binding
 * with an exception naming its id, so removing or renaming one of these ids fails here at runtime
 * instead of leaving a null field.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityEmpBundleBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is the same object
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChangeProcedure;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final LinearLayout layFooter;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layItem;

  /**
   * The only list widget in this layout; binding finds it but attaches no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView lstMain;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtKept;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTicketNo;

  @NonNull
  public final TextView txtTicketQty;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * views are stored as given, without validation.
   */
  private ActivityEmpBundleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnCancel, @NonNull TextView btnChangeProcedure,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrev, @NonNull TextView btnRestore, @NonNull TextView btnSelectAll,
      @NonNull LinearLayout layFooter, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layItem, @NonNull RecyclerView lstMain, @NonNull TextView txtColor,
      @NonNull TextView txtDate, @NonNull TextView txtEmpName, @NonNull TextView txtKept,
      @NonNull TextView txtSize, @NonNull TextView txtTicketNo, @NonNull TextView txtTicketQty,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnChangeProcedure = btnChangeProcedure;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnRestore = btnRestore;
    this.btnSelectAll = btnSelectAll;
    this.layFooter = layFooter;
    this.layHeader = layHeader;
    this.layItem = layItem;
    this.lstMain = lstMain;
    this.txtColor = txtColor;
    this.txtDate = txtDate;
    this.txtEmpName = txtEmpName;
    this.txtKept = txtKept;
    this.txtSize = txtSize;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketQty = txtTicketQty;
    this.txtTime = txtTime;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers get LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build LayoutParams, so the
   * root's layout_ attributes in XML are not applied; use the three-argument overload with the
   * target container to get them.
   */
  @NonNull
  public static ActivityEmpBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the call returns the inflated root rather than the
    // parent; a non-null parent only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_emp_bundle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, and either returns a binding
    // with every field filled or throws.
    return bind(root);
  }

  @NonNull
  public static ActivityEmpBundleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // This block ends only by returning the finished binding or by a break, so reaching the code
    // after it means a lookup returned null.
    missingId: {
      id = R.id.btn_back;
      // A null result means no view with this id was found; a view of another class would instead
      // fail at the generic assignment with a ClassCastException.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_procedure;
      TextView btnChangeProcedure = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProcedure == null) {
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

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.lay_footer;
      LinearLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lst_main;
      RecyclerView lstMain = ViewBindings.findChildViewById(rootView, id);
      if (lstMain == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_emp_name;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txt_kept;
      TextView txtKept = ViewBindings.findChildViewById(rootView, id);
      if (txtKept == null) {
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

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast still throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ActivityEmpBundleBinding((LinearLayout) rootView, btnBack, btnCancel,
          btnChangeProcedure, btnDelete, btnEdit, btnNext, btnPrev, btnRestore, btnSelectAll,
          layFooter, layHeader, layItem, lstMain, txtColor, txtDate, txtEmpName, txtKept, txtSize,
          txtTicketNo, txtTicketQty, txtTime);
    }
    // id still holds the value assigned just before the failed lookup. For example, if only
    // txt_kept is absent, the first 16 lookups succeed, id is R.id.txt_kept, the four after it
    // never run, and getResourceName yields a name of the form package:id/txt_kept.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message carries the full resource
    // name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
