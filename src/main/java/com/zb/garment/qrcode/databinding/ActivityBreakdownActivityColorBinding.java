/*
 * Wraps the activity_breakdown_activity_color layout, a RelativeLayout root that holds a txtColor
 * text. bind takes the root itself as layCell, so layCell and getRoot() return the same object.
 * Only the text needs a lookup that can fail.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityBreakdownActivityColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layCell;

  @NonNull
  public final TextView txtColor;

  private ActivityBreakdownActivityColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layCell, @NonNull TextView txtColor) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtColor = txtColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakdownActivityColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakdownActivityColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, as in the one-argument overload, the inflater has no parent to build
    // layout params from, so the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.activity_breakdown_activity_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakdownActivityColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a RelativeLayout therefore
      // throws ClassCastException rather than the missing-view exception. findChildViewById
      // searches only below the root and could not return the root itself.
      RelativeLayout layCell = (RelativeLayout) rootView;

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      return new ActivityBreakdownActivityColorBinding((RelativeLayout) rootView, layCell, txtColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
