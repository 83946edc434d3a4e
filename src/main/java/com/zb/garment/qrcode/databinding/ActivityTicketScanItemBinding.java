/*
 * Holds typed references to the root LinearLayout and four TextViews of the
 * activity_ticket_scan_item layout, so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves each child by id and fails
 * fast with a NullPointerException naming the first id absent from the tree. The instance is
 * immutable once built, and the root is stored twice: privately for getRoot and publicly as
 * rootView.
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

/**
 * A view binding for the {@code R.layout.activity_ticket_scan_item} layout,
 * instances of this class hold references to the widgets in that layout.
 */
public final class ActivityTicketScanItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field, since bind passes the
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * The root itself, exposed under its own field name; bind takes it by cast rather than by
   * lookup, so it is never null when construction succeeds.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtInputTime;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtProcedureNo;

  /**
   * Private, so bind is the only way to obtain an instance, and every reference has already been
   * checked for null.
   */
  private ActivityTicketScanItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootView2, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtInputTime, @NonNull TextView txtProcedureName,
      @NonNull TextView txtProcedureNo) {
    this.rootView_ = rootView;
    this.rootView = rootView2;
    this.txtEmployeeName = txtEmployeeName;
    this.txtInputTime = txtInputTime;
    this.txtProcedureName = txtProcedureName;
    this.txtProcedureNo = txtProcedureNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTicketScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root stays the layout's own root view rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ticket_scan_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketScanItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below; only the return inside the
    // block yields a successful bind.
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException before any child is
      // searched.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_input_time;
      TextView txtInputTime = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTime == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      id = R.id.txt_procedure_no;
      TextView txtProcedureNo = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureNo == null) {
        break missingId;
      }

      return new ActivityTicketScanItemBinding((LinearLayout) rootView, rootView2, txtEmployeeName,
          txtInputTime, txtProcedureName, txtProcedureNo);
    }
    // id still holds the last id tried, which is the missing one; e.g. if txt_input_time is
    // absent, the message names that id and not txt_employee_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
