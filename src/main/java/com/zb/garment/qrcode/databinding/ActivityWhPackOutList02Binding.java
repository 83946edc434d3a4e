/*
 * Binds the activity_wh_pack_out_list_02 layout, a LinearLayout root with five TextViews, to final
 * fields. Callers get an instance from inflate or directly from bind. bind performs every lookup
 * and either builds the object with all views present or throws naming the first ID it could not
 * find.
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

public final class ActivityWhPackOutList02Binding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtAgentNo;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtBillNo;

  @NonNull
  public final TextView txtCrtnQty;

  private ActivityWhPackOutList02Binding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAgent, @NonNull TextView txtAgentNo, @NonNull TextView txtBal,
      @NonNull TextView txtBillNo, @NonNull TextView txtCrtnQty) {
    this.rootView = rootView;
    this.txtAgent = txtAgent;
    this.txtAgentNo = txtAgentNo;
    this.txtBal = txtBal;
    this.txtBillNo = txtBillNo;
    this.txtCrtnQty = txtCrtnQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhPackOutList02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhPackOutList02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation rather than by the inflater; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wh_pack_out_list_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhPackOutList02Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns the five null checks into one shared error path; id always holds the
    // last ID searched, which is the missing one when a break occurs.
    missingId: {
      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_agent_no;
      TextView txtAgentNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentNo == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txt_bill_no;
      TextView txtBillNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBillNo == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means every view was found.
      id = R.id.txt_crtn_qty;
      TextView txtCrtnQty = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnQty == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new ActivityWhPackOutList02Binding((LinearLayout) rootView, txtAgent, txtAgentNo,
          txtBal, txtBillNo, txtCrtnQty);
    }
    // Converts the recorded ID into its resource name, such as one ending in ":id/txt_bill_no",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
