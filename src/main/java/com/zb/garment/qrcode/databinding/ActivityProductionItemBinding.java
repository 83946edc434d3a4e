/*
 * Binds one row of the activity_production_item layout: a LinearLayout root with three progress
 * bars, three percent labels, two procedure labels and four quantity labels. inflate creates the
 * row, optionally adds it to a parent and passes it to bind. bind resolves the twelve ids in
 * sequence and either returns the binding holding them all or throws at the first absent id.
 * Because inflate and bind are static, each row or screen gets its own binding over its own views.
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
 * Holds only references to views; it keeps no data and adds no behaviour, so filling in text and
 * progress values is left to callers.
 */
public final class ActivityProductionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Progress bars exist only for positions 1, 3 and 4, as do the percent labels, while txtQty1 to
   * txtQty4 cover all four, so position 2 has a quantity label but no bar or percent in this
   * binding.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TextView txtPercent1;

  @NonNull
  public final TextView txtPercent3;

  @NonNull
  public final TextView txtPercent4;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtProcedureNo;

  @NonNull
  public final TextView txtQty1;

  @NonNull
  public final TextView txtQty2;

  @NonNull
  public final TextView txtQty3;

  @NonNull
  public final TextView txtQty4;

  /**
   * bind passes the views in the same order as these parameters; with this many TextView arguments
   * in a row, swapping two of them would still compile but would wire each field to the other's
   * view.
   */
  private ActivityProductionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull TextView txtPercent1,
      @NonNull TextView txtPercent3, @NonNull TextView txtPercent4,
      @NonNull TextView txtProcedureName, @NonNull TextView txtProcedureNo,
      @NonNull TextView txtQty1, @NonNull TextView txtQty2, @NonNull TextView txtQty3,
      @NonNull TextView txtQty4) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.txtPercent1 = txtPercent1;
    this.txtPercent3 = txtPercent3;
    this.txtPercent4 = txtPercent4;
    this.txtProcedureName = txtProcedureName;
    this.txtProcedureNo = txtProcedureNo;
    this.txtQty1 = txtQty1;
    this.txtQty2 = txtQty2;
    this.txtQty3 = txtQty3;
    this.txtQty4 = txtQty4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row that has no parent and is not attached, so no parent's layout parameters are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the row's own root and not the parent;
    // the optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_production_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
    int id;
    // Each lookup stores its id first, so the label's break always leaves id naming the view just
    // checked; for example, when only txt_qty3 is absent, nine lookups succeed and the exception
    // names txt_qty3.
    missingId: {
      id = R.id.progress_bar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progress_bar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      // Percent labels follow the same 1, 3 and 4 numbering as the progress bars above, with no
      // label for position 2.
      id = R.id.txt_percent1;
      TextView txtPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent1 == null) {
        break missingId;
      }

      id = R.id.txt_percent3;
      TextView txtPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent3 == null) {
        break missingId;
      }

      id = R.id.txt_percent4;
      TextView txtPercent4 = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent4 == null) {
        break missingId;
      }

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

      // The four quantity labels are checked last, so a layout that lacks both a progress bar and
      // a quantity label reports the progress bar.
      id = R.id.txt_qty1;
      TextView txtQty1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty1 == null) {
        break missingId;
      }

      id = R.id.txt_qty2;
      TextView txtQty2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty2 == null) {
        break missingId;
      }

      id = R.id.txt_qty3;
      TextView txtQty3 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty3 == null) {
        break missingId;
      }

      id = R.id.txt_qty4;
      TextView txtQty4 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after every child lookup has succeeded; a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new ActivityProductionItemBinding((LinearLayout) rootView, progressBar1, progressBar3,
          progressBar4, txtPercent1, txtPercent3, txtPercent4, txtProcedureName, txtProcedureNo,
          txtQty1, txtQty2, txtQty3, txtQty4);
    }
    // Resolves the numeric id to its package:type/entry name for the message; reached only through
    // one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends in this exception, so the return above is the method's only normal
    // exit and bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
