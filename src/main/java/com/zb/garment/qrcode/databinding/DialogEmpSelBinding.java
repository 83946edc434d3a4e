/*
 * Gives typed access to the views of the dialog_emp_sel layout, whose root must be a LinearLayout.
 * Callers get an instance in one of two ways: inflate the layout through either inflate overload,
 * or pass an already inflated root to bind. Both paths end in bind, which finds every required
 * child by id and only then calls the private constructor. All references are final, so an
 * instance points at one fixed view tree for its whole life.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * An instance exists only after bind has found all eleven child views, so none of the public
 * fields is ever null.
 */
public final class DialogEmpSelBinding implements ViewBinding {
  /**
   * Holds the layout root exactly as passed to bind, already cast to LinearLayout; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDpt;

  @NonNull
  public final TextView btnPosition;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView txtDpt;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtEmployeeNo;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final EditText txtSearch;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null.
   */
  private DialogEmpSelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnBack, @NonNull TextView btnDpt, @NonNull TextView btnPosition,
      @NonNull LinearLayout layHeader, @NonNull RecyclerView lstItem, @NonNull TextView txtDpt,
      @NonNull TextView txtEmployeeName, @NonNull TextView txtEmployeeNo,
      @NonNull TextView txtPosition, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnDpt = btnDpt;
    this.btnPosition = btnPosition;
    this.layHeader = layHeader;
    this.lstItem = lstItem;
    this.txtDpt = txtDpt;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeeNo = txtEmployeeNo;
    this.txtPosition = txtPosition;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout parameters
   * from a container and is attached nowhere.
   */
  @NonNull
  public static DialogEmpSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmpSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is always false, so any attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.dialog_emp_sel, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. The view is added before bind runs, so if bind then fails, the view
    // stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmpSelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each lookup first sets id and breaks out of this block on the first null. The code after the
    // block therefore reports the first missing view in this order. For example, if both btn_back
    // and lst_item are absent, the message names btn_back.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_dpt;
      TextView btnDpt = ViewBindings.findChildViewById(rootView, id);
      if (btnDpt == null) {
        break missingId;
      }

      id = R.id.btn_position;
      TextView btnPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnPosition == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.txt_dpt;
      TextView txtDpt = ViewBindings.findChildViewById(rootView, id);
      if (txtDpt == null) {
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

      id = R.id.txt_position;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new DialogEmpSelBinding((LinearLayout) rootView, btnAdd, btnBack, btnDpt, btnPosition,
          layHeader, lstItem, txtDpt, txtEmployeeName, txtEmployeeNo, txtPosition, txtSearch);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
