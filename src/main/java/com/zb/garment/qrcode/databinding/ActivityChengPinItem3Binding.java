/*
 * Binds a three-field list cell whose root LinearLayout also serves as layCell. The inflate
 * overloads inflate the layout and pass the root to bind. bind casts the root, checks txt_fty_no,
 * txt_location and txt_qty in that order, and throws on the first one missing. Otherwise it builds
 * the binding with every view present.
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

public final class ActivityChengPinItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtQty;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null.
   */
  private ActivityChengPinItem3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCell, @NonNull TextView txtFtyNo, @NonNull TextView txtLocation,
      @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtFtyNo = txtFtyNo;
    this.txtLocation = txtLocation;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChengPinItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it after
   * inflating.
   */
  @NonNull
  public static ActivityChengPinItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cheng_pin_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChengPinItem3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used as layCell with no id check. A root of another type throws
      // ClassCastException here.
      LinearLayout layCell = (LinearLayout) rootView;

      // id keeps the last id tried, so after a break it identifies the missing view. If
      // txt_location is absent, the message names txt_location, since txt_fty_no was found first.
      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      return new ActivityChengPinItem3Binding((LinearLayout) rootView, layCell, txtFtyNo,
          txtLocation, txtQty);
    }
    // Looks up the resource name of the failing id so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
