/*
 * Wraps the activity_tv_main layout, whose root LinearLayout contains one FragmentContainerView
 * reached through fragment1. Inflation goes through bind, which finds that container by id and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * A view binding for the {@code R.layout.activity_tv_main} layout,
 * instances of this class hold references to the widgets in that layout.
 */
public final class ActivityTvMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragment1;

  /**
   * Private, so every instance comes from bind with both references already checked.
   */
  private ActivityTvMainBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragment1) {
    this.rootView = rootView;
    this.fragment1 = fragment1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the layout's LinearLayout; attaching happens
    // only when requested.
    View root = inflater.inflate(R.layout.activity_tv_main, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.fragment_1;
      FragmentContainerView fragment1 = ViewBindings.findChildViewById(rootView, id);
      if (fragment1 == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a wrong root type surfaces as a
      // ClassCastException rather than as the missing-view message.
      return new ActivityTvMainBinding((LinearLayout) rootView, fragment1);
    }
    // Turns the numeric id into its resource name so the error identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
