/*
 * Gives typed access to the four buttons of the activity_scan_main layout. inflate creates the
 * view tree and passes its root to bind. bind finds each button by id and throws naming the first
 * id it cannot find. The constructor only stores references that bind has already checked, and
 * they stay fixed afterwards.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityScanMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createCode;

  @NonNull
  public final Button scan2code;

  @NonNull
  public final Button scanBarCode;

  @NonNull
  public final Button scanCode;

  /**
   * This is private, so bind is the only way to get an instance, and every field it receives is
   * non-null.
   */
  private ActivityScanMainBinding(@NonNull LinearLayout rootView, @NonNull Button createCode,
      @NonNull Button scan2code, @NonNull Button scanBarCode, @NonNull Button scanCode) {
    this.rootView = rootView;
    this.createCode = createCode;
    this.scan2code = scan2code;
    this.scanBarCode = scanBarCode;
    this.scanCode = scanCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload yields an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after this call, so the inflater returns the layout's own root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_scan_main, parent, false);
    // Here parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order create_code, scan_2code, scan_bar_code, scan_code. The first null
    // breaks to the throw, and id still holds that view's id for the message.
    missingId: {
      id = R.id.create_code;
      Button createCode = ViewBindings.findChildViewById(rootView, id);
      if (createCode == null) {
        break missingId;
      }

      id = R.id.scan_2code;
      Button scan2code = ViewBindings.findChildViewById(rootView, id);
      if (scan2code == null) {
        break missingId;
      }

      id = R.id.scan_bar_code;
      Button scanBarCode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarCode == null) {
        break missingId;
      }

      id = R.id.scan_code;
      Button scanCode = ViewBindings.findChildViewById(rootView, id);
      if (scanCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root has
      // another type.
      return new ActivityScanMainBinding((LinearLayout) rootView, createCode, scan2code, scanBarCode,
          scanCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
