/*
 * Binds the activity_dept_sel layout to typed fields: three Buttons, a cell LinearLayout, a
 * RecyclerView and a path TextView, plus the LinearLayout root. inflate inflates and optionally
 * attaches the tree, then bind resolves all six children by id. An instance is created only when
 * every child is found, so each public field is non-null for the binding's life.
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

public final class ActivityDeptSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnParent;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final LinearLayout layCell;

  /**
   * The RecyclerView is only looked up here; this class sets no adapter or layout manager on it,
   * so the caller must supply them.
   */
  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView txtPath;

  private ActivityDeptSelBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnParent, @NonNull Button btnSelect, @NonNull LinearLayout layCell,
      @NonNull RecyclerView lstItem, @NonNull TextView txtPath) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnParent = btnParent;
    this.btnSelect = btnSelect;
    this.layCell = layCell;
    this.lstItem = lstItem;
    this.txtPath = txtPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeptSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeptSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater compute layout parameters from the
    // parent's type while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.activity_dept_sel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, since the
      // one-argument inflate passes null only together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeptSelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_parent;
      Button btnParent = ViewBindings.findChildViewById(rootView, id);
      if (btnParent == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.lay_cell;
      LinearLayout layCell = ViewBindings.findChildViewById(rootView, id);
      if (layCell == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.txt_path;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      return new ActivityDeptSelBinding((LinearLayout) rootView, btnCancel, btnParent, btnSelect,
          layCell, lstItem, txtPath);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
