/*
 * Binds the activity_emp_bundle_item layout, whose root is a RelativeLayout, to typed final
 * fields. inflate builds the tree, and bind checks each required child id in a fixed order and
 * passes the results to the private constructor. One field, layCell, is not looked up but is the
 * root itself, so layCell and getRoot return the same object. An absent child stops binding at the
 * first such id with a NullPointerException naming it, and a root that is not a RelativeLayout
 * fails with a ClassCastException.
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

public final class ActivityEmpBundleItemBinding implements ViewBinding {
  /**
   * Root view; the same object is also stored in layCell.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Same reference as rootView, so padding, background or listeners set through layCell apply to
   * the whole item root.
   */
  @NonNull
  public final RelativeLayout layCell;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final LinearLayout layRefNo;

  @NonNull
  public final LinearLayout laySummary;

  @NonNull
  public final RelativeLayout layTicketQty;

  /**
   * The field keeps the layout id textView8 as its name; bind still requires this view like any
   * other.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtAddUp;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtDefectQty;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTicketNo;

  @NonNull
  public final TextView txtTicketQty;

  @NonNull
  public final TextView txtTime;

  /**
   * Private; its only caller is bind, which passes the root twice, once as rootView and once as
   * layCell.
   */
  private ActivityEmpBundleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView imgDelete, @NonNull RelativeLayout layCell,
      @NonNull LinearLayout layContent, @NonNull LinearLayout layItem,
      @NonNull LinearLayout layRefNo, @NonNull LinearLayout laySummary,
      @NonNull RelativeLayout layTicketQty, @NonNull TextView textView8,
      @NonNull TextView txtAddUp, @NonNull TextView txtColor, @NonNull TextView txtDefectQty,
      @NonNull TextView txtFtyNo, @NonNull TextView txtProcedureName, @NonNull TextView txtRefNo,
      @NonNull TextView txtSize, @NonNull TextView txtTicketNo, @NonNull TextView txtTicketQty,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.imgDelete = imgDelete;
    this.layCell = layCell;
    this.layContent = layContent;
    this.layItem = layItem;
    this.layRefNo = layRefNo;
    this.laySummary = laySummary;
    this.layTicketQty = layTicketQty;
    this.textView8 = textView8;
    this.txtAddUp = txtAddUp;
    this.txtColor = txtColor;
    this.txtDefectQty = txtDefectQty;
    this.txtFtyNo = txtFtyNo;
    this.txtProcedureName = txtProcedureName;
    this.txtRefNo = txtRefNo;
    this.txtSize = txtSize;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketQty = txtTicketQty;
    this.txtTime = txtTime;
  }

  /**
   * Returns the RelativeLayout root, the same object as layCell.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams; pass the target
   * container through the three-argument overload to have them applied.
   */
  @NonNull
  public static ActivityEmpBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the item root rather than the parent;
    // any attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_emp_bundle_item, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmpBundleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id, so when a break leaves this block, id names exactly the
    // lookup that returned null.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a RelativeLayout throws
      // ClassCastException at this point, before the later lookups run, and id is left unchanged
      // by this step.
      RelativeLayout layCell = (RelativeLayout) rootView;

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lay_ref_no;
      LinearLayout layRefNo = ViewBindings.findChildViewById(rootView, id);
      if (layRefNo == null) {
        break missingId;
      }

      id = R.id.lay_summary;
      LinearLayout laySummary = ViewBindings.findChildViewById(rootView, id);
      if (laySummary == null) {
        break missingId;
      }

      id = R.id.lay_ticket_qty;
      RelativeLayout layTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (layTicketQty == null) {
        break missingId;
      }

      id = R.id.textView8;
      // The generic lookup is cast to TextView on assignment, so changing this view's class in the
      // layout fails here with ClassCastException.
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_add_up;
      TextView txtAddUp = ViewBindings.findChildViewById(rootView, id);
      if (txtAddUp == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_defect_qty;
      TextView txtDefectQty = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectQty == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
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

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; the root cast repeats the one done for layCell
      // on the same object, so it cannot fail here.
      return new ActivityEmpBundleItemBinding((RelativeLayout) rootView, btnAdd, imgDelete, layCell,
          layContent, layItem, layRefNo, laySummary, layTicketQty, textView8, txtAddUp, txtColor,
          txtDefectQty, txtFtyNo, txtProcedureName, txtRefNo, txtSize, txtTicketNo, txtTicketQty,
          txtTime);
    }
    // Example: if only txt_defect_qty is absent, btn_add through txt_color are found, id holds
    // R.id.txt_defect_qty, and the seven lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
