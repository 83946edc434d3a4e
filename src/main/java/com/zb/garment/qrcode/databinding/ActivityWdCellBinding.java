/*
 * Binds the activity_wd_cell layout: a LinearLayout root, three ProgressBars and three TextViews
 * numbered one to three. Inflation passes the new tree to bind, which takes the root by cast and
 * each other widget by id lookup in a fixed order. The first lookup that returns null ends the
 * block and produces a NullPointerException naming that id. Otherwise all seven references are
 * stored in an immutable instance.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * A view binding for the {@code R.layout.activity_wd_cell} layout,
 * instances of this class hold references to the widgets in that layout.
 */
public final class ActivityWdCellBinding implements ViewBinding {
  /**
   * What getRoot returns; it is the same object as layCell.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not searched for by id: bind passes the root view here, so layCell and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView txtCell1;

  @NonNull
  public final TextView txtCell2;

  @NonNull
  public final TextView txtCell3;

  /**
   * Private, so instances come only from bind, with every reference checked.
   */
  private ActivityWdCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull TextView txtCell1, @NonNull TextView txtCell2,
      @NonNull TextView txtCell3) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.txtCell1 = txtCell1;
    this.txtCell2 = txtCell2;
    this.txtCell3 = txtCell3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWdCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWdCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the cell's own LinearLayout whatever parent is
    // passed.
    View root = inflater.inflate(R.layout.activity_wd_cell, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWdCellBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with a ClassCastException
      // immediately.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // The ids are checked progressBar1 through progressBar3, then txt_cell_1 through txt_cell_3;
      // e.g. with progressBar2 and txt_cell_1 both absent, only progressBar2 is reported.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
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

      id = R.id.txt_cell_3;
      TextView txtCell3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCell3 == null) {
        break missingId;
      }

      return new ActivityWdCellBinding((LinearLayout) rootView, rootView2, progressBar1,
          progressBar2, progressBar3, txtCell1, txtCell2, txtCell3);
    }
    // id holds the last id tried, which is the missing one, because each failed check breaks right
    // after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
