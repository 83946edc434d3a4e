/*
 * Binds the scan screen layout, whose root is a FrameLayout, to typed fields. These are a
 * SurfaceView, a ScanResultView, tip text, image views and an inner frame. Unlike the cell
 * bindings, no field aliases the root: all seven child views are found by id and only rootView
 * holds the root. inflate creates the layout and calls bind. bind checks each id in order and
 * throws naming the first one missing, or else returns a binding with every view present.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.ScanKit.ScanResultView;

/**
 * Each field is final and is set once by the constructor, with a view that bind has confirmed is
 * non-null.
 */
public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView imgBtn;

  /**
   * A separate FrameLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArs;

  @NonNull
  public final ScanResultView scanResultView;

  @NonNull
  public final TextView scanTip;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Private, so instances come only from bind after all seven lookups succeed.
   */
  private ActivityCommonBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView imgBtn, @NonNull FrameLayout rim, @NonNull ImageView scanArs,
      @NonNull ScanResultView scanResultView, @NonNull TextView scanTip,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.imgBtn = imgBtn;
    this.rim = rim;
    this.scanArs = scanArs;
    this.scanResultView = scanResultView;
    this.scanTip = scanTip;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, so a true flag needs a non-null
   * parent. The inflater itself never attaches the root.
   */
  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout only at the return, so a missing child is reported before a
   * wrong root type would be.
   */
  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being looked up, so a break leaves it naming the missing view. If only
    // surfaceView is absent, the six earlier lookups pass and the message names surfaceView.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_ars;
      ImageView scanArs = ViewBindings.findChildViewById(rootView, id);
      if (scanArs == null) {
        break missingId;
      }

      id = R.id.scan_result_view;
      ScanResultView scanResultView = ViewBindings.findChildViewById(rootView, id);
      if (scanResultView == null) {
        break missingId;
      }

      id = R.id.scan_tip;
      TextView scanTip = ViewBindings.findChildViewById(rootView, id);
      if (scanTip == null) {
        break missingId;
      }

      // This id is camel-case in the resources, unlike the underscore names used for the other
      // views.
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ActivityCommonBinding((FrameLayout) rootView, backImg, imgBtn, rim, scanArs,
          scanResultView, scanTip, surfaceView);
    }
    // Turns the failing id into its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
