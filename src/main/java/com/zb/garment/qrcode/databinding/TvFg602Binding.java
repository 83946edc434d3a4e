/*
 * Binds the tv_fg_6_02 layout, whose root LinearLayout holds one looked-up child, the txtSize text
 * view.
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

public final class TvFg602Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSize;

  /**
   * Only bind calls this, and only after txtSize has been found.
   */
  private TvFg602Binding(@NonNull LinearLayout rootView, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg602Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg602Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only; the addView below attaches the view
    // when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.tv_fg_6_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg602Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break is taken only when txt_size is absent, and id then still
    // holds R.id.txt_size for the message.
    missingId: {
      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new TvFg602Binding((LinearLayout) rootView, txtSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
