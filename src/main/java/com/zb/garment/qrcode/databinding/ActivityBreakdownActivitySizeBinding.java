/*
 * Exposes the activity_breakdown_activity_size layout as typed fields: the RelativeLayout root,
 * reused as layCell, and a txtSize text. Instances come only from bind, reached either through an
 * inflate overload or by calling it on an already inflated tree.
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

public final class ActivityBreakdownActivitySizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layCell;

  /**
   * This txtSize is found under this layout's root. A txt_size view in another layout is a
   * separate view, even though the id constant is the same.
   */
  @NonNull
  public final TextView txtSize;

  private ActivityBreakdownActivitySizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layCell, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakdownActivitySizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakdownActivitySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_breakdown_activity_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakdownActivitySizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // layCell needs no lookup because it is the root. findChildViewById only walks the root's
      // children and would not match the root itself.
      RelativeLayout layCell = (RelativeLayout) rootView;

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      return new ActivityBreakdownActivitySizeBinding((RelativeLayout) rootView, layCell, txtSize);
    }
    // This is reached only after a break, when id holds R.id.txt_size, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
