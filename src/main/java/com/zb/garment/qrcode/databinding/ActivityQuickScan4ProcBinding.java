/*
 * Binds the views of the activity_quick_scan4_proc layout in the same way. inflate creates the
 * layout and passes it to bind, which finds each child by id under the root, throws a
 * NullPointerException naming the first missing id, and otherwise builds the binding. The root
 * LinearLayout is cast rather than looked up and is stored twice: as the private root returned by
 * getRoot() and as the public rootView field.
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

public final class ActivityQuickScan4ProcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layDefect;

  /**
   * Same object as root, because bind passes the cast root view for both, so this public field and
   * getRoot() return one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtDefect;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtInputDate;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtProcedureNo;

  private ActivityQuickScan4ProcBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layDefect, @NonNull LinearLayout rootView,
      @NonNull TextView txtDefect, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtInputDate, @NonNull TextView txtProcedureName,
      @NonNull TextView txtProcedureNo) {
    this.root = root;
    this.layDefect = layDefect;
    this.rootView = rootView;
    this.txtDefect = txtDefect;
    this.txtEmployeeName = txtEmployeeName;
    this.txtInputDate = txtInputDate;
    this.txtProcedureName = txtProcedureName;
    this.txtProcedureNo = txtProcedureNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuickScan4ProcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickScan4ProcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated layout itself, not the parent, is bound;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_quick_scan4_proc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickScan4ProcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids such as lay_defect and txt_employee_name also appear in ActivityQuickScan4Binding, but
    // the search here covers only this rootView's descendants, so views from that other tree are
    // not matched.
    missingId: {
      id = R.id.lay_defect;
      LinearLayout layDefect = ViewBindings.findChildViewById(rootView, id);
      if (layDefect == null) {
        break missingId;
      }

      // Named with a trailing underscore because the parameter is already rootView; it is the root
      // itself, which findChildViewById would not return since it searches only below the root.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.txt_defect;
      TextView txtDefect = ViewBindings.findChildViewById(rootView, id);
      if (txtDefect == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_input_date;
      TextView txtInputDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInputDate == null) {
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

      // The casts here and at rootView_ both use rootView, so a non-LinearLayout root fails with
      // ClassCastException at the earlier one.
      return new ActivityQuickScan4ProcBinding((LinearLayout) rootView, layDefect, rootView_,
          txtDefect, txtEmployeeName, txtInputDate, txtProcedureName, txtProcedureNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
