/*
 * Binds the activity_maintain_record tree: an exit button, two ImageViews with ids btn_next and
 * btn_prev, a RecyclerView and a date text view under a LinearLayout root. inflate builds the tree
 * and calls bind. bind looks up the five views in order and throws a NullPointerException naming
 * the first absent id, so a returned binding has every field non-null.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityMaintainRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  /**
   * Declared as ImageView, not Button, so the views under btn_next and btn_prev must be ImageView
   * instances or subclasses. bind's assignment casts to that type.
   */
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView txtDate;

  private ActivityMaintainRecordBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev, @NonNull RecyclerView lstView,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.lstView = lstView;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but attaching is left to addView below. attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_maintain_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintainRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // Looked up after btn_exit, so a tree lacking both btn_exit and btn_next reports btn_exit.
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.lst_view;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new ActivityMaintainRecordBinding((LinearLayout) rootView, btnExit, btnNext, btnPrev,
          lstView, txtDate);
    }
    // id holds the last id tried, which is the absent one, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
