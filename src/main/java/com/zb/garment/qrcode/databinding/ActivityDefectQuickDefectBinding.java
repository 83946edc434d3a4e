/*
 * Binds the activity_defect_quick_defect layout, a LinearLayout root with two required TextViews,
 * txtCode and txtName. Each inflate path ends in bind, which looks up both views and either builds
 * the binding or throws.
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

public final class ActivityDefectQuickDefectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtName;

  private ActivityDefectQuickDefectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCode, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtCode = txtCode;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefectQuickDefectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the detached root gets no LayoutParams from its XML until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefectQuickDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_defect_quick_defect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefectQuickDefectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // txt_code is tried first, so if both views are missing the exception names txt_code. If only
    // txt_name is missing, it names txt_name.
    missingId: {
      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ActivityDefectQuickDefectBinding((LinearLayout) rootView, txtCode, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
