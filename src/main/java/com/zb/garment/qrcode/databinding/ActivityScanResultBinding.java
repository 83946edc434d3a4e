/*
 * Gives typed access to the views of the activity_scan_result layout: two images and two text
 * views under a LinearLayout root. inflate builds the tree from the layout and hands the root to
 * bind. bind looks up each child by id and fails with the missing id's resource name if any is
 * absent. The private constructor then stores the found views, which do not change afterwards.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * authorizeReturn is an ImageView. Its lookup in bind is typed to ImageView, so a view of an
   * unrelated class under that id fails with ClassCastException.
   */
  @NonNull
  public final ImageView authorizeReturn;

  /**
   * The field name keeps the upper-case TV from the id common_title_TV_center.
   */
  @NonNull
  public final TextView commonTitleTVCenter;

  @NonNull
  public final ImageView ivScanResult;

  @NonNull
  public final TextView tvScanResult;

  private ActivityScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authorizeReturn, @NonNull TextView commonTitleTVCenter,
      @NonNull ImageView ivScanResult, @NonNull TextView tvScanResult) {
    this.rootView = rootView;
    this.authorizeReturn = authorizeReturn;
    this.commonTitleTVCenter = commonTitleTVCenter;
    this.ivScanResult = ivScanResult;
    this.tvScanResult = tvScanResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns a root that is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // The optional attach follows below.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks straight to the throw, skipping the remaining ids. The
    // id variable then still holds the id that failed.
    missingId: {
      id = R.id.authorize_return;
      ImageView authorizeReturn = ViewBindings.findChildViewById(rootView, id);
      if (authorizeReturn == null) {
        break missingId;
      }

      id = R.id.common_title_TV_center;
      TextView commonTitleTVCenter = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleTVCenter == null) {
        break missingId;
      }

      id = R.id.iv_scan_result;
      ImageView ivScanResult = ViewBindings.findChildViewById(rootView, id);
      if (ivScanResult == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      TextView tvScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // a different type.
      return new ActivityScanResultBinding((LinearLayout) rootView, authorizeReturn,
          commonTitleTVCenter, ivScanResult, tvScanResult);
    }
    // The int id is turned into its package:type/name string so the exception states which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
