/*
 * Binds dialog_in_out, whose LinearLayout root contains three ImageViews, btnBrowse1 to
 * btnBrowse3, and three TextViews, btnWf1 to btnWf3. bind looks up the numbered views one by one,
 * images first, and creates the object only when all six are present. Both inflate overloads end
 * in bind.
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

/**
 * Every public field is non-null once an instance exists, because the constructor is reached only
 * after six successful lookups.
 */
public final class DialogInOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBrowse1;

  @NonNull
  public final ImageView btnBrowse2;

  @NonNull
  public final ImageView btnBrowse3;

  @NonNull
  public final TextView btnWf1;

  @NonNull
  public final TextView btnWf2;

  @NonNull
  public final TextView btnWf3;

  /**
   * Argument order matches the order of the lookups in bind; the views are passed straight into
   * the final fields.
   */
  private DialogInOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBrowse1,
      @NonNull ImageView btnBrowse2, @NonNull ImageView btnBrowse3, @NonNull TextView btnWf1,
      @NonNull TextView btnWf2, @NonNull TextView btnWf3) {
    this.rootView = rootView;
    this.btnBrowse1 = btnBrowse1;
    this.btnBrowse2 = btnBrowse2;
    this.btnBrowse3 = btnBrowse3;
    this.btnWf1 = btnWf1;
    this.btnWf2 = btnWf2;
    this.btnWf3 = btnWf3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent layout parameters and no attaching.
   */
  @NonNull
  public static DialogInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only gives the root matching layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_in_out, parent, false);
    // addView runs before bind, so a missing child still leaves the inflated root inside the
    // parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInOutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // id is overwritten before each lookup, so at the break it holds the id that returned null.
    // For example, if only btn_wf2 is absent, the error names btn_wf2, and btn_wf3 is never looked
    // up.
    missingId: {
      id = R.id.btn_browse1;
      ImageView btnBrowse1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowse1 == null) {
        break missingId;
      }

      id = R.id.btn_browse2;
      ImageView btnBrowse2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowse2 == null) {
        break missingId;
      }

      id = R.id.btn_browse3;
      ImageView btnBrowse3 = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowse3 == null) {
        break missingId;
      }

      id = R.id.btn_wf1;
      TextView btnWf1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWf1 == null) {
        break missingId;
      }

      id = R.id.btn_wf2;
      TextView btnWf2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWf2 == null) {
        break missingId;
      }

      id = R.id.btn_wf3;
      TextView btnWf3 = ViewBindings.findChildViewById(rootView, id);
      if (btnWf3 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogInOutBinding((LinearLayout) rootView, btnBrowse1, btnBrowse2, btnBrowse3,
          btnWf1, btnWf2, btnWf3);
    }
    // Builds the error text from the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
