package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zb.garment.qrcode.R;

/**
 * Binds activity_wf_item. Its only bound view is its root LinearLayout, exposed as both getRoot()
 * and layCell.
 */
public final class ActivityWfItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCell;

  private ActivityWfItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell) {
    this.rootView = rootView;
    this.layCell = layCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWfItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". Without this check, the cast below would
    // pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws ClassCastException.
    LinearLayout layCell = (LinearLayout) rootView;

    return new ActivityWfItemBinding((LinearLayout) rootView, layCell);
  }
}
