/*
 * Binds the activity_wdin_item2 layout: a LinearLayout root holding a ConstraintLayout, a
 * ProgressBar and a TextView. The inflate overloads build the tree and call bind. bind finds each
 * child by id and reuses the root as layCell; the first missing child causes a
 * NullPointerException naming its id.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * A view binding for the {@code R.layout.activity_wdin_item2} layout,
 * instances of this class hold references to the widgets in that layout.
 */
public final class ActivityWdinItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id frameLayout but typed as ConstraintLayout; a view of another type there
   * fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * The root LinearLayout itself, passed in by bind, so it equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView txtGridNo;

  /**
   * Private; bind is the only caller, and every argument has been checked for null first.
   */
  private ActivityWdinItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull LinearLayout layCell,
      @NonNull ProgressBar progressBar1, @NonNull TextView txtGridNo) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.layCell = layCell;
    this.progressBar1 = progressBar1;
    this.txtGridNo = txtGridNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWdinItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWdinItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the item's LinearLayout; attaching, if requested,
    // follows.
    View root = inflater.inflate(R.layout.activity_wdin_item2, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWdinItem2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root cast comes after the frameLayout lookup, so a missing frameLayout is reported
      // before a wrong root type.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.txt_grid_no;
      TextView txtGridNo = ViewBindings.findChildViewById(rootView, id);
      if (txtGridNo == null) {
        break missingId;
      }

      return new ActivityWdinItem2Binding((LinearLayout) rootView, frameLayout, rootView2,
          progressBar1, txtGridNo);
    }
    // id is the last one tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
