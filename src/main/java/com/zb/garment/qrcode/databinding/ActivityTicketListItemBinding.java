/*
 * Binds the activity_ticket_list_item layout to typed fields: the LinearLayout root, also held as
 * layCell, and four TextViews looked up by ID. inflate() produces the root from the layout. bind()
 * then resolves txt_employee_name, txt_input_time, txt_procedure_name and txt_procedure_no in that
 * order, so a new instance comes back only when all four exist. Otherwise, the resource name of
 * the first missing ID goes into a NullPointerException.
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

public final class ActivityTicketListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtInputTime;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtProcedureNo;

  private ActivityTicketListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCell, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtInputTime, @NonNull TextView txtProcedureName,
      @NonNull TextView txtProcedureNo) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtEmployeeName = txtEmployeeName;
    this.txtInputTime = txtInputTime;
    this.txtProcedureName = txtProcedureName;
    this.txtProcedureNo = txtProcedureNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has none to build the root's layout params from, and the
   * returned view is not attached anywhere.
   */
  @NonNull
  public static ActivityTicketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_list_item, parent, false);
    // Attaching adds the root to parent as its last child. The binding returned still wraps this
    // layout's root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID in id.
    int id;
    missingId: {
      // The cast comes first, before id is set, so a root of the wrong type throws
      // ClassCastException here. Every later break follows an assignment to id, so id always holds
      // a real ID when it is read below.
      LinearLayout layCell = (LinearLayout) rootView;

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

      return new ActivityTicketListItemBinding((LinearLayout) rootView, layCell, txtEmployeeName,
          txtInputTime, txtProcedureName, txtProcedureNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
