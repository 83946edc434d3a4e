/*
 * Binds the activity_wd_row layout: a LinearLayout root with one TextView. The inflate overloads
 * build the tree and call bind. bind reuses the root as layRow and finds txt_row by id, throwing a
 * NullPointerException naming txt_row if it is missing.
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

/**
 * A view binding for the {@code R.layout.activity_wd_row} layout,
 * instances of this class hold references to the widgets in that layout.
 */
public final class ActivityWdRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, not a child; bind passes the same object for rootView and
   * layRow.
   */
  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final TextView txtRow;

  /**
   * Only bind calls this, after confirming txtRow is non-null.
   */
  private ActivityWdRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layRow,
      @NonNull TextView txtRow) {
    this.rootView = rootView;
    this.layRow = layRow;
    this.txtRow = txtRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's LinearLayout and can be passed straight to
    // bind.
    View root = inflater.inflate(R.layout.activity_wd_row, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWdRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // A root of any other type fails here with a ClassCastException, before txt_row is looked
      // for.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.txt_row;
      TextView txtRow = ViewBindings.findChildViewById(rootView, id);
      if (txtRow == null) {
        break missingId;
      }

      return new ActivityWdRowBinding((LinearLayout) rootView, rootView2, txtRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
