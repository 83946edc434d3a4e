/*
 * Binds the activity_wdin_item3 layout: a LinearLayout root containing one TextView. bind reuses
 * the root as layCell, finds txt_part_name by id, and throws a NullPointerException naming that id
 * if it is absent. The inflate overloads create the tree and call bind.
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
 * A view binding for the {@code R.layout.activity_wdin_item3} layout,
 * instances of this class hold references to the widgets in that layout.
 */
public final class ActivityWdinItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself rather than a child; bind passes the same LinearLayout for rootView and
   * layCell.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtPartName;

  /**
   * Private; only bind constructs instances, after checking txtPartName.
   */
  private ActivityWdinItem3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCell, @NonNull TextView txtPartName) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtPartName = txtPartName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWdinItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWdinItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is this layout's LinearLayout whatever parent is given.
    View root = inflater.inflate(R.layout.activity_wdin_item3, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWdinItem3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // Cast before the lookup; a root of another type fails here with a ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.txt_part_name;
      TextView txtPartName = ViewBindings.findChildViewById(rootView, id);
      if (txtPartName == null) {
        break missingId;
      }

      return new ActivityWdinItem3Binding((LinearLayout) rootView, rootView2, txtPartName);
    }
    // Resolves the id to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
