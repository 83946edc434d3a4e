/*
 * Binds the tv_fg_7_02 layout, a LinearLayout root holding a single size TextView, exposing that
 * view as txtSize and the root through getRoot. Both inflate variants defer to bind, which throws
 * if no txt_size exists below the root.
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

public final class TvFg702Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSize;

  private TvFg702Binding(@NonNull LinearLayout rootView, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg702Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg702Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params here; attaching happens by hand next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tv_fg_7_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg702Binding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a missing txt_size is the only way to reach the throw, and the message then
    // carries its resource name.
    missingId: {
      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TvFg702Binding((LinearLayout) rootView, txtSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
