/*
 * Binds the tv_fg_3_title layout: a root LinearLayout exposed both through getRoot() and as
 * layCell, a FrameLayout layBar, a ProgressBar, and the TextViews txtTarget, txtCompQty and
 * txtBalQty. Both inflate methods go through bind. bind resolves lay_bar, progress_bar,
 * txt_bal_qty, txt_comp_qty and txt_target in that order. The first ID not found ends the labeled
 * block and is reported by resource name in a NullPointerException.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class TvFg3TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layBar;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtCompQty;

  @NonNull
  public final TextView txtTarget;

  /**
   * Stores references only; every argument is already non-null because bind, the only caller,
   * breaks out on any failed lookup.
   */
  private TvFg3TitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layBar,
      @NonNull LinearLayout layCell, @NonNull ProgressBar progressBar, @NonNull TextView txtBalQty,
      @NonNull TextView txtCompQty, @NonNull TextView txtTarget) {
    this.rootView = rootView;
    this.layBar = layBar;
    this.layCell = layCell;
    this.progressBar = progressBar;
    this.txtBalQty = txtBalQty;
    this.txtCompQty = txtCompQty;
    this.txtTarget = txtTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg3TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg3TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done with addView afterwards, so bind gets the inflated root
    // and not the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tv_fg_3_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg3TitleBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a null result followed by a break leaves the
    // missing ID there for the message below.
    int id;
    missingId: {
      id = R.id.lay_bar;
      FrameLayout layBar = ViewBindings.findChildViewById(rootView, id);
      if (layBar == null) {
        break missingId;
      }

      // The root is cast only after lay_bar is found, so a missing lay_bar is reported before a
      // non-LinearLayout root would throw ClassCastException.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
        break missingId;
      }

      id = R.id.txt_comp_qty;
      TextView txtCompQty = ViewBindings.findChildViewById(rootView, id);
      if (txtCompQty == null) {
        break missingId;
      }

      id = R.id.txt_target;
      TextView txtTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtTarget == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned views.
      return new TvFg3TitleBinding((LinearLayout) rootView, layBar, layCell, progressBar,
          txtBalQty, txtCompQty, txtTarget);
    }
    // Turns the leftover ID into its full resource name, such as
    // com.zb.garment.qrcode:id/txt_target, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
