/*
 * Binds the dialog_wd_level_cell layout, a ConstraintLayout root with four child views looked up
 * by id. inflate builds the tree and calls bind. bind takes the root itself as layCell and throws
 * on the first child that is absent, so a returned binding has no null fields.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogWdLevelCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final ConstraintLayout layCell;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtCell1;

  @NonNull
  public final TextView txtCell2;

  @NonNull
  public final TextView txtDescription;

  /**
   * Private; every argument comes from bind after its null checks.
   */
  private DialogWdLevelCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layCell, @NonNull LinearLayout linearLayout,
      @NonNull TextView txtCell1, @NonNull TextView txtCell2, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.linearLayout = linearLayout;
    this.txtCell1 = txtCell1;
    this.txtCell2 = txtCell2;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWdLevelCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWdLevelCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attaching is requested, addView below does it, and
    // a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wd_level_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWdLevelCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // layCell is the root view itself, so it is taken by cast instead of a lookup. This cast
      // runs before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout layCell = (ConstraintLayout) rootView;

      // The lookup order decides which missing view is reported: if both linearLayout and
      // txt_description are missing, only linearLayout is named.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txt_cell_1;
      TextView txtCell1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCell1 == null) {
        break missingId;
      }

      id = R.id.txt_cell_2;
      TextView txtCell2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCell2 == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root is cast again here, so the same view object is stored as both rootView and
      // layCell.
      return new DialogWdLevelCellBinding((ConstraintLayout) rootView, layCell, linearLayout,
          txtCell1, txtCell2, txtDescription);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
