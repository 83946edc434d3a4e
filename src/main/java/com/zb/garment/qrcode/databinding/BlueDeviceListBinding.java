/*
 * Binds a layout with scan and cancel buttons over a device ListView. inflate reads the layout and
 * calls bind. bind checks the three children in order and constructs the holder, or throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class BlueDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final ListView newDevices;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what makes the
   * NonNull fields hold.
   */
  private BlueDeviceListBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonScan, @NonNull ListView newDevices) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonScan = buttonScan;
    this.newDevices = newDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout parameters; attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.blue_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueDeviceListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // If button_cancel is absent, the scan stops here and the other two ids are never checked.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_scan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.new_devices;
      ListView newDevices = ViewBindings.findChildViewById(rootView, id);
      if (newDevices == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a LinearLayout passes all three lookups
      // and then throws ClassCastException.
      return new BlueDeviceListBinding((LinearLayout) rootView, buttonCancel, buttonScan,
          newDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
