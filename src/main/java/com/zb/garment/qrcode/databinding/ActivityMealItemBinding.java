/*
 * Binds one item of the activity_meal_item layout, whose LinearLayout root is exposed both through
 * getRoot and as layItem, together with two TextViews, txtDd and txtWk, that are found by ID. bind
 * checks txt_dd before txt_wk and throws a NullPointerException naming the first one that is
 * absent. inflate inflates the layout and passes the result to bind.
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

public final class ActivityMealItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final TextView txtDd;

  @NonNull
  public final TextView txtWk;

  private ActivityMealItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layItem,
      @NonNull TextView txtDd, @NonNull TextView txtWk) {
    this.rootView = rootView;
    this.layItem = layItem;
    this.txtDd = txtDd;
    this.txtWk = txtWk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. The view is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_meal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup because it is the item layout itself, and
      // findChildViewById never matches the view it starts from. A root that is not a LinearLayout
      // throws a ClassCastException before any ID is checked.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.txt_dd;
      TextView txtDd = ViewBindings.findChildViewById(rootView, id);
      if (txtDd == null) {
        break missingId;
      }

      id = R.id.txt_wk;
      TextView txtWk = ViewBindings.findChildViewById(rootView, id);
      if (txtWk == null) {
        break missingId;
      }

      return new ActivityMealItemBinding((LinearLayout) rootView, layItem, txtDd, txtWk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
