/*
 * Holds direct references to the five child views of the activity_create_code layout, whose root
 * is a LinearLayout, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind resolves every child id and either returns a fully
 * populated instance or throws, so a constructed binding never holds a null view.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityCreateCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateCode;

  @NonNull
  public final Button btnCreateCodeAndImg;

  @NonNull
  public final EditText etCodeKey;

  @NonNull
  public final ImageView iv2Code;

  @NonNull
  public final ImageView ivBarCode;

  private ActivityCreateCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateCode,
      @NonNull Button btnCreateCodeAndImg, @NonNull EditText etCodeKey, @NonNull ImageView iv2Code,
      @NonNull ImageView ivBarCode) {
    this.rootView = rootView;
    this.btnCreateCode = btnCreateCode;
    this.btnCreateCodeAndImg = btnCreateCodeAndImg;
    this.etCodeKey = etCodeKey;
    this.iv2Code = iv2Code;
    this.ivBarCode = ivBarCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach set to false lets the inflater build the
    // root's LayoutParams from the parent. The root is then added by hand only when asked, and
    // that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before testing for null, so breaking out leaves id on the
    // first view not found. With both et_code_key and iv_bar_code absent, the message names
    // et_code_key only.
    missingId: {
      id = R.id.btn_create_code;
      Button btnCreateCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCode == null) {
        break missingId;
      }

      id = R.id.btn_create_code_and_img;
      Button btnCreateCodeAndImg = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCodeAndImg == null) {
        break missingId;
      }

      id = R.id.et_code_key;
      EditText etCodeKey = ViewBindings.findChildViewById(rootView, id);
      if (etCodeKey == null) {
        break missingId;
      }

      id = R.id.iv_2_code;
      ImageView iv2Code = ViewBindings.findChildViewById(rootView, id);
      if (iv2Code == null) {
        break missingId;
      }

      id = R.id.iv_bar_code;
      ImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, even when every child was found.
      return new ActivityCreateCodeBinding((LinearLayout) rootView, btnCreateCode,
          btnCreateCodeAndImg, etCodeKey, iv2Code, ivBarCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
