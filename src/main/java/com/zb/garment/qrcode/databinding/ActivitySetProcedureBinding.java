/*
 * Gives typed access to the views of the activity_set_procedure layout. These are four image
 * buttons, two RecyclerViews, a header LinearLayout and two text views. inflate builds the view
 * tree and passes its root to bind. bind resolves each child by id in a fixed order and throws on
 * the first absent one. The constructor runs only after every lookup succeeds, and the references
 * it stores never change.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * btn_add and txt_fty_no are id names also used by the other bindings. Each lookup is limited to
 * this binding's rootView, so only views inside this layout are matched.
 */
public final class ActivitySetProcedureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnSplit;

  /**
   * The two RecyclerViews are only exposed here. Adapters and layout managers must be set by the
   * caller before they show any rows.
   */
  @NonNull
  public final RecyclerView lstProcedure;

  @NonNull
  public final RecyclerView lstProcedureSelected;

  /**
   * twoCodeHead is looked up as a descendant by its own id, unlike the bindings whose container
   * field is the root itself.
   */
  @NonNull
  public final LinearLayout twoCodeHead;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtFtyNo;

  /**
   * This is private, so instances come only from bind, with every argument already checked
   * non-null.
   */
  private ActivitySetProcedureBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnBack, @NonNull ImageView btnSave, @NonNull ImageView btnSplit,
      @NonNull RecyclerView lstProcedure, @NonNull RecyclerView lstProcedureSelected,
      @NonNull LinearLayout twoCodeHead, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtFtyNo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnSplit = btnSplit;
    this.lstProcedure = lstProcedure;
    this.lstProcedureSelected = lstProcedureSelected;
    this.twoCodeHead = twoCodeHead;
    this.txtEmployeeName = txtEmployeeName;
    this.txtFtyNo = txtFtyNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetProcedureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the returned view is the layout root that bind
    // expects, while the parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_set_procedure, parent, false);
    // This requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetProcedureBinding bind(@NonNull View rootView) {
    // This always holds the id being resolved, so the message after the block names the view that
    // broke the chain.
    int id;
    // The nine lookups run top to bottom and the first null breaks out. For example, if
    // lst_procedure_selected and txt_fty_no are both missing, only lst_procedure_selected is
    // reported.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_split;
      ImageView btnSplit = ViewBindings.findChildViewById(rootView, id);
      if (btnSplit == null) {
        break missingId;
      }

      id = R.id.lst_procedure;
      RecyclerView lstProcedure = ViewBindings.findChildViewById(rootView, id);
      if (lstProcedure == null) {
        break missingId;
      }

      id = R.id.lst_procedure_selected;
      RecyclerView lstProcedureSelected = ViewBindings.findChildViewById(rootView, id);
      if (lstProcedureSelected == null) {
        break missingId;
      }

      id = R.id.two_code_head;
      LinearLayout twoCodeHead = ViewBindings.findChildViewById(rootView, id);
      if (twoCodeHead == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. The cast throws ClassCastException if the layout
      // root is another type.
      return new ActivitySetProcedureBinding((LinearLayout) rootView, btnAdd, btnBack, btnSave,
          btnSplit, lstProcedure, lstProcedureSelected, twoCodeHead, txtEmployeeName, txtFtyNo);
    }
    // This converts the failed int id into a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
