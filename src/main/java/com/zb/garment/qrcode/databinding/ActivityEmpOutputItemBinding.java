/*
 * Binds the views of the activity_emp_output_item layout to typed final fields so callers reach
 * each one without their own id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds every required child by id in a fixed order and only then calls the
 * private constructor with all of them. A missing view makes bind throw instead of returning a
 * partial object, so any instance a caller holds has every field set to a non-null view. The root
 * must be a RelativeLayout, because bind casts it to that type and also uses it as layCell.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.FontFitTextView;

public final class ActivityEmpOutputItemBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; bind stores the same object in
   * layCell as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnView;

  /**
   * Not found by id: bind sets this to the root view cast to RelativeLayout, so layCell and
   * getRoot() return one instance.
   */
  @NonNull
  public final RelativeLayout layCell;

  @NonNull
  public final LinearLayout layFooter;

  @NonNull
  public final LinearLayout layFtyNo;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final LinearLayout layPcs;

  @NonNull
  public final LinearLayout layWage;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDefectQty;

  /**
   * Declared as FontFitTextView, so the txt_fty_no view in the layout must be that class, or the
   * assignment in bind fails with a ClassCastException; txt_ref_no below has the same rule.
   */
  @NonNull
  public final FontFitTextView txtFtyNo;

  @NonNull
  public final TextView txtInputQty;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtProcedureId;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final FontFitTextView txtRefNo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtWage;

  /**
   * Only bind calls this, after checking every view, so each field is assigned once to a non-null
   * view and never changes.
   */
  private ActivityEmpOutputItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnView, @NonNull RelativeLayout layCell,
      @NonNull LinearLayout layFooter, @NonNull LinearLayout layFtyNo,
      @NonNull LinearLayout layItem, @NonNull LinearLayout layPcs, @NonNull LinearLayout layWage,
      @NonNull TextView txtColor, @NonNull TextView txtDate, @NonNull TextView txtDefectQty,
      @NonNull FontFitTextView txtFtyNo, @NonNull TextView txtInputQty, @NonNull TextView txtLine,
      @NonNull TextView txtPay, @NonNull TextView txtProcedureId,
      @NonNull TextView txtProcedureName, @NonNull FontFitTextView txtRefNo,
      @NonNull TextView txtSize, @NonNull TextView txtWage) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.layCell = layCell;
    this.layFooter = layFooter;
    this.layFtyNo = layFtyNo;
    this.layItem = layItem;
    this.layPcs = layPcs;
    this.layWage = layWage;
    this.txtColor = txtColor;
    this.txtDate = txtDate;
    this.txtDefectQty = txtDefectQty;
    this.txtFtyNo = txtFtyNo;
    this.txtInputQty = txtInputQty;
    this.txtLine = txtLine;
    this.txtPay = txtPay;
    this.txtProcedureId = txtProcedureId;
    this.txtProcedureName = txtProcedureName;
    this.txtRefNo = txtRefNo;
    this.txtSize = txtSize;
    this.txtWage = txtWage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the layout's root
   * element, so those params stay unset until the view is added somewhere.
   */
  @NonNull
  public static ActivityEmpOutputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpOutputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params suited to parent
    // without adding the view; the add is done by hand below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_emp_output_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached, if requested, before bind checks the ids, so a failing check
    // throws with the view still inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEmpOutputItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any check leaves this block with id still holding the id that just failed; only
    // a full run reaches the return inside it. For example, if lay_footer is absent, btn_view is
    // found, id becomes R.id.lay_footer, the check breaks, and the message names lay_footer even
    // when later views are missing too.
    missingId: {
      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The root itself serves as layCell, so there is no lookup or null check here; the cast
      // throws ClassCastException when the root is not a RelativeLayout, before lay_footer is
      // looked up.
      RelativeLayout layCell = (RelativeLayout) rootView;

      id = R.id.lay_footer;
      LinearLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.lay_fty_no;
      LinearLayout layFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (layFtyNo == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lay_pcs;
      LinearLayout layPcs = ViewBindings.findChildViewById(rootView, id);
      if (layPcs == null) {
        break missingId;
      }

      id = R.id.lay_wage;
      LinearLayout layWage = ViewBindings.findChildViewById(rootView, id);
      if (layWage == null) {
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

      id = R.id.txt_defect_qty;
      TextView txtDefectQty = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectQty == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      FontFitTextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_input_qty;
      TextView txtInputQty = ViewBindings.findChildViewById(rootView, id);
      if (txtInputQty == null) {
        break missingId;
      }

      id = R.id.txt_line;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      TextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txt_procedure_id;
      TextView txtProcedureId = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureId == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      FontFitTextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_wage;
      TextView txtWage = ViewBindings.findChildViewById(rootView, id);
      if (txtWage == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again for the private root
      // field.
      return new ActivityEmpOutputItemBinding((RelativeLayout) rootView, btnView, layCell,
          layFooter, layFtyNo, layItem, layPcs, layWage, txtColor, txtDate, txtDefectQty, txtFtyNo,
          txtInputQty, txtLine, txtPay, txtProcedureId, txtProcedureName, txtRefNo, txtSize,
          txtWage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, and no binding
    // object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
