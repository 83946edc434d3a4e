/*
 * Binds one row layout that holds a ticket panel with employee and procedure text, and gives
 * callers typed fields for those views. Either inflate overload reads the layout and passes its
 * root to bind. bind looks up each required child by id and builds an immutable holder. If any
 * child is absent, bind throws a NullPointerException that names that child's resource.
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

public final class ActivityYcTicketQueryItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself here, so this is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final LinearLayout layTicket;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtProcedureName;

  private ActivityYcTicketQueryItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCell, @NonNull LinearLayout layTicket,
      @NonNull TextView txtEmployeeName, @NonNull TextView txtProcedureName) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.layTicket = layTicket;
    this.txtEmployeeName = txtEmployeeName;
    this.txtProcedureName = txtProcedureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYcTicketQueryItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYcTicketQueryItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the root's layout parameters without attaching
    // it. Attaching happens just below, only when asked, and then parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_yc_ticket_query_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYcTicketQueryItem2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    LinearLayout rootView2 = (LinearLayout) rootView;
    // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.lay_ticket;
      LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
      if (layTicket == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      return new ActivityYcTicketQueryItem2Binding((LinearLayout) rootView, rootView2, layTicket,
          txtEmployeeName, txtProcedureName);
    }
    // id still holds the last id tried. For example, if lay_ticket is found but txt_employee_name
    // is not, the message names txt_employee_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
