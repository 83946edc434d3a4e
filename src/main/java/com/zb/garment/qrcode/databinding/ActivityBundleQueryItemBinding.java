/*
 * Binds the bundle query row layout to typed fields, either by inflating that layout or by
 * wrapping a view that already holds it. Both inflate overloads end in bind. bind looks up each
 * required child by id, stops at the first one that is absent and throws with that id's resource
 * name. When every child is found, it passes all of them to the private constructor. The root
 * RelativeLayout is kept twice, as rootView and as layCell, because the cell container is the root
 * itself. After construction an instance only holds final references.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.FontFitTextView;

/**
 * bind assigns each field exactly once and only after every lookup has succeeded, so none of them
 * is ever null.
 */
public final class ActivityBundleQueryItemBinding implements ViewBinding {
  /**
   * The root of the row, returned by getRoot. It is the same object as layCell.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Not looked up by id. bind casts the root to this type, so this is the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout layCell;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layEmployeeName;

  @NonNull
  public final LinearLayout layInputTime;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final RelativeLayout layTicketQty;

  @NonNull
  public final FontFitTextView txtDate;

  @NonNull
  public final TextView txtDefect;

  @NonNull
  public final FontFitTextView txtEmployeeName;

  @NonNull
  public final TextView txtInputQty;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtProcedureNo;

  @NonNull
  public final FontFitTextView txtTime;

  @NonNull
  public final FontFitTextView txtUserName;

  /**
   * Private, so instances come only from bind, which passes the constructor no null argument.
   */
  private ActivityBundleQueryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDelete, @NonNull RelativeLayout layCell,
      @NonNull LinearLayout layContent, @NonNull LinearLayout layEmployeeName,
      @NonNull LinearLayout layInputTime, @NonNull LinearLayout layItem,
      @NonNull RelativeLayout layTicketQty, @NonNull FontFitTextView txtDate,
      @NonNull TextView txtDefect, @NonNull FontFitTextView txtEmployeeName,
      @NonNull TextView txtInputQty, @NonNull TextView txtProcedureName,
      @NonNull TextView txtProcedureNo, @NonNull FontFitTextView txtTime,
      @NonNull FontFitTextView txtUserName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.layCell = layCell;
    this.layContent = layContent;
    this.layEmployeeName = layEmployeeName;
    this.layInputTime = layInputTime;
    this.layItem = layItem;
    this.layTicketQty = layTicketQty;
    this.txtDate = txtDate;
    this.txtDefect = txtDefect;
    this.txtEmployeeName = txtEmployeeName;
    this.txtInputQty = txtInputQty;
    this.txtProcedureName = txtProcedureName;
    this.txtProcedureNo = txtProcedureNo;
    this.txtTime = txtTime;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static ActivityBundleQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only for layout params and always passes false for attaching.
   * When attachToParent is true, the root is added to parent afterwards, so a true flag needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityBundleQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bundle_query_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a RelativeLayout that contains every id below. Otherwise the cast or one of
   * the lookups fails.
   */
  @NonNull
  public static ActivityBundleQueryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, past the return, to the throw. Because id
    // is set before each lookup, it always names the view that was missing. For example, if
    // img_delete and lay_content exist but lay_employee_name does not, id is left at
    // R.id.lay_employee_name and the message names that view.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The root is used directly as layCell with no id check. A root of another type fails here
      // with ClassCastException, after img_delete has already been checked.
      RelativeLayout layCell = (RelativeLayout) rootView;

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_employee_name;
      LinearLayout layEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (layEmployeeName == null) {
        break missingId;
      }

      id = R.id.lay_input_time;
      LinearLayout layInputTime = ViewBindings.findChildViewById(rootView, id);
      if (layInputTime == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lay_ticket_qty;
      RelativeLayout layTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (layTicketQty == null) {
        break missingId;
      }

      id = R.id.txt_date;
      FontFitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_defect;
      TextView txtDefect = ViewBindings.findChildViewById(rootView, id);
      if (txtDefect == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      FontFitTextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_input_qty;
      TextView txtInputQty = ViewBindings.findChildViewById(rootView, id);
      if (txtInputQty == null) {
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

      id = R.id.txt_time;
      FontFitTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      FontFitTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every field of the new binding holds a
      // view.
      return new ActivityBundleQueryItemBinding((RelativeLayout) rootView, imgDelete, layCell,
          layContent, layEmployeeName, layInputTime, layItem, layTicketQty, txtDate, txtDefect,
          txtEmployeeName, txtInputQty, txtProcedureName, txtProcedureNo, txtTime, txtUserName);
    }
    // Converts the numeric id into its package:type/entry name so the error message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, never as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
