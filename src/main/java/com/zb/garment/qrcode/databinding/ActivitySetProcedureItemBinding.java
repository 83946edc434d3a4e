/*
 * Gives typed access to the views of one row in the activity_set_procedure_item layout: an add
 * image, the row container and two text views. inflate creates the row from the layout and hands
 * its root to bind. bind finds each required child by id and throws naming the first missing one.
 * The private constructor stores the results, which stay fixed for the life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivitySetProcedureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  /**
   * layItem is the same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtProcedureNo;

  /**
   * This is private, so a binding can only be made through bind, after every view has been found.
   */
  private ActivitySetProcedureItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull LinearLayout layItem, @NonNull TextView txtProcedureName,
      @NonNull TextView txtProcedureNo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layItem = layItem;
    this.txtProcedureName = txtProcedureName;
    this.txtProcedureNo = txtProcedureNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetProcedureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a row with no parent layout params and not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetProcedureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row's own root. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_set_procedure_item, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetProcedureItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as btn_add, txt_procedure_name, txt_procedure_no. The first null breaks to the
    // throw, with id left at that lookup's id.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The root doubles as layItem. The cast throws ClassCastException if the row's root is not a
      // LinearLayout.
      LinearLayout layItem = (LinearLayout) rootView;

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

      return new ActivitySetProcedureItemBinding((LinearLayout) rootView, btnAdd, layItem,
          txtProcedureName, txtProcedureNo);
    }
    // This turns the failed int id into its package:type/name form so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
