/*
 * Binds the views of the activity_home layout to typed final fields. inflate builds the view tree
 * and passes its root to bind, which finds each required child in a fixed order and throws, naming
 * the id, at the first one missing. Only when every child is found does bind construct the object,
 * so no field is ever null. The root must be a LinearLayout, as bind casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; unlike the other bindings, no public field refers to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one ImageView here; the btn_close view in the layout must be an ImageView or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnPin;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layMenu;

  /**
   * The binding only finds this list; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rcyHome;

  @NonNull
  public final TextView txtMac;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnLogout, @NonNull TextView btnPin, @NonNull TextView btnSetting,
      @NonNull LinearLayout layHeader, @NonNull LinearLayout layMenu,
      @NonNull RecyclerView rcyHome, @NonNull TextView txtMac, @NonNull TextView txtName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogout = btnLogout;
    this.btnPin = btnPin;
    this.btnSetting = btnSetting;
    this.layHeader = layHeader;
    this.layMenu = layMenu;
    this.rcyHome = rcyHome;
    this.txtMac = txtMac;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params while the add is done by hand; parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed check breaks out with id still holding the id just tried. For example, if btn_pin
    // is missing, btn_close and btn_logout are found, id becomes R.id.btn_pin, and the message
    // names btn_pin.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_pin;
      TextView btnPin = ViewBindings.findChildViewById(rootView, id);
      if (btnPin == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_menu;
      LinearLayout layMenu = ViewBindings.findChildViewById(rootView, id);
      if (layMenu == null) {
        break missingId;
      }

      id = R.id.rcy_home;
      RecyclerView rcyHome = ViewBindings.findChildViewById(rootView, id);
      if (rcyHome == null) {
        break missingId;
      }

      id = R.id.txt_mac;
      TextView txtMac = ViewBindings.findChildViewById(rootView, id);
      if (txtMac == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new ActivityHomeBinding((LinearLayout) rootView, btnClose, btnLogout, btnPin,
          btnSetting, layHeader, layMenu, rcyHome, txtMac, txtName, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message and
    // throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
