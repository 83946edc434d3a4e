/*
 * Binds a camera capture screen: a SurfaceView, a crop region, four mask images and a scan-line
 * image, all inside a container. inflate reads the layout and passes the root to bind. bind looks
 * up eight children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that child's resource name. Callers reach the views through the public
 * final fields, which are set once in the private constructor.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class CaptureActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id, unlike some layouts where the container is the root, so it is a child
   * distinct from getRoot.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final SurfaceView captureSurfaceview;

  /**
   * The four mask parameters share the ImageView type, so the argument order in bind must match
   * this order or the masks bind to the wrong fields without any compile error.
   */
  private CaptureActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull ImageView captureMaskBottom, @NonNull ImageView captureMaskLeft,
      @NonNull ImageView captureMaskRight, @NonNull ImageView captureMaskTop,
      @NonNull ImageView captureScanLine, @NonNull SurfaceView captureSurfaceview) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.captureScanLine = captureScanLine;
    this.captureSurfaceview = captureSurfaceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root. If attachToParent is true and
    // parent is null, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The block is exited either by the return at its end or by a break; after a break, id holds
    // the view that failed.
    missingId: {
      id = R.id.capture_container;
      RelativeLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      ImageView captureMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_left;
      ImageView captureMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskLeft == null) {
        break missingId;
      }

      id = R.id.capture_mask_right;
      ImageView captureMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskRight == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      // The SurfaceView is checked last, so if both a mask and the surface are absent, only the
      // mask is reported.
      id = R.id.capture_surfaceview;
      SurfaceView captureSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (captureSurfaceview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new CaptureActivityBinding((RelativeLayout) rootView, captureContainer, captureCropView,
          captureMaskBottom, captureMaskLeft, captureMaskRight, captureMaskTop, captureScanLine,
          captureSurfaceview);
    }
    // For example, if capture_scan_line is absent, id holds R.id.capture_scan_line and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
