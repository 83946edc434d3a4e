/*
 * Binds the home_fragment_item layout, a LinearLayout holding an ImageView and a TextView, so that
 * each item can be inflated and both views set without repeated id lookups. inflate builds the
 * tree and calls bind, which fails with NullPointerException naming whichever of the two ids is
 * missing first.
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

public final class HomeFragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFunction;

  @NonNull
  public final TextView txtCaption;

  private HomeFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnFunction, @NonNull TextView txtCaption) {
    this.rootView = rootView;
    this.btnFunction = btnFunction;
    this.txtCaption = txtCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the caller's container supply layout
    // params while the caller, not this method, decides when the item is added.
    View root = inflater.inflate(R.layout.home_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_function;
      ImageView btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      // Both views were found; the root must be the item's LinearLayout or the cast throws
      // ClassCastException.
      return new HomeFragmentItemBinding((LinearLayout) rootView, btnFunction, txtCaption);
    }
    // For example, with txt_caption absent, btn_function passes, id stays R.id.txt_caption and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
