/*
 * Gives typed access to the views of the activity_scan_code layout. These are the preview
 * SurfaceView, the crop area and its surrounding masks, a scan-line image, a close control, a
 * prompt text and a MyImageView. inflate creates the tree from the layout and hands the root to
 * bind. bind resolves each required child by id in a fixed order and throws on the first one
 * absent. The private constructor runs only after all lookups succeed, and the stored references
 * never change.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.defineview.MyImageView;

public final class ActivityScanCodeBinding implements ViewBinding {
  /**
   * This is the layout root, typed as RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomMask;

  /**
   * btnClose is declared as a TextView, so callers can use only TextView methods on it without
   * casting.
   */
  @NonNull
  public final TextView btnClose;

  /**
   * captureContainer refers to the same view as rootView, because bind fills it by casting the
   * root.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final RelativeLayout layMiddle;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final ImageView rightMask;

  /**
   * scanImage uses the MyImageView class from the scancode.defineview package. This is a different
   * class from the utils MyImageView in the rework item binding, so the two are not
   * interchangeable.
   */
  @NonNull
  public final MyImageView scanImage;

  @NonNull
  public final RelativeLayout topMask;

  @NonNull
  public final TextView txtPrompt;

  private ActivityScanCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomMask, @NonNull TextView btnClose,
      @NonNull RelativeLayout captureContainer,
      @NonNull RelativeLayout captureCropView, @NonNull SurfaceView capturePreview,
      @NonNull ImageView captureScanLine, @NonNull RelativeLayout layMiddle,
      @NonNull ImageView leftMask, @NonNull ImageView rightMask, @NonNull MyImageView scanImage,
      @NonNull RelativeLayout topMask, @NonNull TextView txtPrompt) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnClose = btnClose;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.layMiddle = layMiddle;
    this.leftMask = leftMask;
    this.rightMask = rightMask;
    this.scanImage = scanImage;
    this.topMask = topMask;
    this.txtPrompt = txtPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root, while the parent still shapes
    // its layout params. The optional attach happens just below.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so the error after the block can name the exact
    // missing view.
    int id;
    // Each null result breaks to the throw after the block. The return inside runs only when all
    // eleven lookups found their view. For example, if bottom_mask is missing, no later id is
    // checked and bottom_mask is reported.
    missingId: {
      id = R.id.bottom_mask;
      RelativeLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // This needs no lookup, since the root is the container. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.lay_middle;
      RelativeLayout layMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layMiddle == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.scan_image;
      MyImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.top_mask;
      RelativeLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // The root is cast a second time here for the private rootView field. It is the same object
      // as captureContainer.
      return new ActivityScanCodeBinding((RelativeLayout) rootView, bottomMask, btnClose,
          captureContainer, captureCropView, capturePreview, captureScanLine, layMiddle, leftMask,
          rightMask, scanImage, topMask, txtPrompt);
    }
    // This converts the int id into a readable resource name of the form package:type/name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
