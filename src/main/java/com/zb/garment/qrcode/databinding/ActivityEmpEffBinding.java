/*
 * Binds the activity_emp_eff layout, rooted at a LinearLayout, to typed final fields. inflate
 * creates the tree, and bind finds the 14 required children by id in a fixed order and hands them,
 * with the root, to the private constructor. A binding either has every field non-null or is never
 * created, because the first absent id throws.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityEmpEffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three navigation controls are Buttons; changing their class in the layout would surface as
   * a ClassCastException in bind.
   */
  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  /**
   * Here layCell is a child LinearLayout found by id, not the root.
   */
  @NonNull
  public final LinearLayout layCell;

  /**
   * bind locates this list but sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDpt;

  @NonNull
  public final TextView txtEff;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtEmployeeNo;

  @NonNull
  public final TextView txtOutputQty;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtWage;

  @NonNull
  public final TextView txtWorkHours;

  /**
   * Private; bind is its only caller, so every stored view has passed its null check.
   */
  private ActivityEmpEffBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnNext, @NonNull Button btnPrev, @NonNull LinearLayout layCell,
      @NonNull RecyclerView recycle, @NonNull TextView txtDate, @NonNull TextView txtDpt,
      @NonNull TextView txtEff, @NonNull TextView txtEmployeeName, @NonNull TextView txtEmployeeNo,
      @NonNull TextView txtOutputQty, @NonNull TextView txtProcedureName,
      @NonNull TextView txtWage, @NonNull TextView txtWorkHours) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.layCell = layCell;
    this.recycle = recycle;
    this.txtDate = txtDate;
    this.txtDpt = txtDpt;
    this.txtEff = txtEff;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeeNo = txtEmployeeNo;
    this.txtOutputQty = txtOutputQty;
    this.txtProcedureName = txtProcedureName;
    this.txtWage = txtWage;
    this.txtWorkHours = txtWorkHours;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmpEffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpEffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here, so the call returns the inflated root, not the parent; a non-null
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_emp_eff, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmpEffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block returns the binding or breaks with id set to the lookup that returned null; only a
    // break reaches the code after it.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.lay_cell;
      LinearLayout layCell = ViewBindings.findChildViewById(rootView, id);
      if (layCell == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_dpt;
      TextView txtDpt = ViewBindings.findChildViewById(rootView, id);
      if (txtDpt == null) {
        break missingId;
      }

      id = R.id.txt_eff;
      TextView txtEff = ViewBindings.findChildViewById(rootView, id);
      if (txtEff == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_employee_no;
      TextView txtEmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeNo == null) {
        break missingId;
      }

      id = R.id.txt_output_qty;
      TextView txtOutputQty = ViewBindings.findChildViewById(rootView, id);
      if (txtOutputQty == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      id = R.id.txt_wage;
      TextView txtWage = ViewBindings.findChildViewById(rootView, id);
      if (txtWage == null) {
        break missingId;
      }

      id = R.id.txt_work_hours;
      TextView txtWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkHours == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed; the root cast throws ClassCastException if bind
      // was given a view that is not a LinearLayout.
      return new ActivityEmpEffBinding((LinearLayout) rootView, btnExit, btnNext, btnPrev, layCell,
          recycle, txtDate, txtDpt, txtEff, txtEmployeeName, txtEmployeeNo, txtOutputQty,
          txtProcedureName, txtWage, txtWorkHours);
    }
    // Example: if only btn_prev is absent, btn_exit and btn_next are found, id holds
    // R.id.btn_prev, and the eleven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception carrying the full resource name, so the absent view can be traced in
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
