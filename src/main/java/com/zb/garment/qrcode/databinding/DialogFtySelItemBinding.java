/*
 * Holds the views of one dialog_fty_sel_item row: the btnFa and btnShou TextViews, a row container
 * and two text fields, all under a LinearLayout root. inflate creates the row and hands it to
 * bind. bind finds each child by id in declaration order and builds the object only when all five
 * exist.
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
 * One instance per inflated row. All fields are final and set once by the private constructor.
 */
public final class DialogFtySelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFa;

  @NonNull
  public final TextView btnShou;

  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtEmployeeNo;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private DialogFtySelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFa,
      @NonNull TextView btnShou, @NonNull LinearLayout layRow, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtEmployeeNo) {
    this.rootView = rootView;
    this.btnFa = btnFa;
    this.btnShou = btnShou;
    this.layRow = layRow;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeeNo = txtEmployeeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogFtySelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFtySelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the root; the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_fty_sel_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFtySelItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The order of lookups decides which id is reported. For example, if btn_shou is missing, id
    // equals R.id.btn_shou at the break, and the NullPointerException message ends with that id's
    // resource name.
    missingId: {
      id = R.id.btn_fa;
      TextView btnFa = ViewBindings.findChildViewById(rootView, id);
      if (btnFa == null) {
        break missingId;
      }

      id = R.id.btn_shou;
      TextView btnShou = ViewBindings.findChildViewById(rootView, id);
      if (btnShou == null) {
        break missingId;
      }

      id = R.id.lay_row;
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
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

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // after all lookups have passed.
      return new DialogFtySelItemBinding((LinearLayout) rootView, btnFa, btnShou, layRow,
          txtEmployeeName, txtEmployeeNo);
    }
    // Only a break reaches here. The resource name makes the message name the view rather than
    // show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
