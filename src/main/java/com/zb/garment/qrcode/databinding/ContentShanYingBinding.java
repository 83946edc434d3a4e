/*
 * Binds a layout whose root is a ConstraintLayout, with no child fields. inflate reads the layout
 * and passes its root to bind, which only checks for null and casts; no lookup by id takes place.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zb.garment.qrcode.R;

public final class ContentShanYingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentShanYingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShanYingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShanYingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is added to parent below only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_shan_ying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShanYingBinding bind(@NonNull View rootView) {
    // A non-null root of the wrong type gets past this check and fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentShanYingBinding((ConstraintLayout) rootView);
  }
}
