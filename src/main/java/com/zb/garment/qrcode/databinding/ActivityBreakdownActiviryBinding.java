/*
 * Holds typed references into the activity_breakdown_activiry layout: a root LinearLayout, a
 * layCell layout, three RecyclerViews for color, quantity and size, and a text view. bind checks
 * the five children in a fixed order and builds the instance only if all of them are found;
 * otherwise it throws with the name of the first missing id. The two inflate overloads differ only
 * in whether a parent is supplied and whether the new tree is added to it.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityBreakdownActiviryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCell;

  /**
   * The three lists are only referenced here. A RecyclerView shows nothing until the caller gives
   * it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView lstColor;

  @NonNull
  public final RecyclerView lstQty;

  @NonNull
  public final RecyclerView lstSize;

  @NonNull
  public final TextView textView20;

  private ActivityBreakdownActiviryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCell, @NonNull RecyclerView lstColor, @NonNull RecyclerView lstQty,
      @NonNull RecyclerView lstSize, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.lstColor = lstColor;
    this.lstQty = lstQty;
    this.lstSize = lstSize;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakdownActiviryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakdownActiviryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from the
    // parent. The root is still added only by the explicit addView.
    View root = inflater.inflate(R.layout.activity_breakdown_activiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakdownActiviryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // The search covers only descendants of rootView. Id names that other layouts also use, such
      // as lay_cell, therefore do not collide here.
      id = R.id.lay_cell;
      LinearLayout layCell = ViewBindings.findChildViewById(rootView, id);
      if (layCell == null) {
        break missingId;
      }

      id = R.id.lst_color;
      RecyclerView lstColor = ViewBindings.findChildViewById(rootView, id);
      if (lstColor == null) {
        break missingId;
      }

      id = R.id.lst_qty;
      RecyclerView lstQty = ViewBindings.findChildViewById(rootView, id);
      if (lstQty == null) {
        break missingId;
      }

      id = R.id.lst_size;
      RecyclerView lstSize = ViewBindings.findChildViewById(rootView, id);
      if (lstSize == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      return new ActivityBreakdownActiviryBinding((LinearLayout) rootView, layCell, lstColor,
          lstQty, lstSize, textView20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
