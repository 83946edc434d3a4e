/*
 * Binds the activity_wd_col layout, a RelativeLayout root containing a single TextView. bind takes
 * the root by cast, finds txt_col by id, and throws a NullPointerException naming txt_col if it is
 * absent. The inflate overloads simply create the tree and call bind.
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

/**
 * A view binding for the {@code R.layout.activity_wd_col} layout,
 * instances of this class hold references to the widgets in that layout.
 */
public final class ActivityWdColBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, passed in by bind, so it is the same RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layCell;

  @NonNull
  public final TextView txtCol;

  /**
   * Private; bind is the only caller, and it supplies the root for both rootView and layCell.
   */
  private ActivityWdColBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layCell,
      @NonNull TextView txtCol) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtCol = txtCol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWdColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWdColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as this layout's RelativeLayout; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_wd_col, parent, false);
    // A null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWdColBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // Fails with a ClassCastException before the text lookup if the root is not a
      // RelativeLayout.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.txt_col;
      TextView txtCol = ViewBindings.findChildViewById(rootView, id);
      if (txtCol == null) {
        break missingId;
      }

      return new ActivityWdColBinding((RelativeLayout) rootView, rootView2, txtCol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
