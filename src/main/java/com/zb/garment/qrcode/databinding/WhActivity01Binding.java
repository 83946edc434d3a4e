/*
 * Binds the wh_activity_01 layout, whose LinearLayout root must hold a TextView with id
 * txt_caption. inflate builds the tree and hands it to bind, which returns the holder or throws.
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

public final class WhActivity01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCaption;

  private WhActivity01Binding(@NonNull LinearLayout rootView, @NonNull TextView txtCaption) {
    this.rootView = rootView;
    this.txtCaption = txtCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivity01Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, which leaves the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivity01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wh_activity_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivity01Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_caption;
      // Returns null when no descendant of the root carries txt_caption, which sends control past
      // the block to the exception.
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      return new WhActivity01Binding((LinearLayout) rootView, txtCaption);
    }
    // Converts the numeric id to its resource name, in the form package:id/txt_caption, so the
    // error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
