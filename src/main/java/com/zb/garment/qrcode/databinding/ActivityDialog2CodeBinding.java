/*
 * Binds the activity_dialog2_code layout, giving typed access to the two ImageViews under
 * iv_2_code and iv_bar_code and to the TextView textView11 beneath a LinearLayout root. inflate
 * creates the tree, and bind checks the three children in that order, throwing on the first one
 * that is missing.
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

/**
 * 二维码/条码显示界面
 * 包含二维码和条码显示区域
 */
public final class ActivityDialog2CodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers can change what the view shows but cannot change which view the
   * binding points to.
   */
  @NonNull
  public final ImageView iv2Code;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final TextView textView11;

  private ActivityDialog2CodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv2Code,
      @NonNull ImageView ivBarCode, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.iv2Code = iv2Code;
    this.ivBarCode = ivBarCode;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialog2CodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the caller must
    // add getRoot() to a container or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialog2CodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialog2_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialog2CodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast to LinearLayout, which
      // throws ClassCastException if the layout's top element is another type.
      return new ActivityDialog2CodeBinding((LinearLayout) rootView, iv2Code, ivBarCode,
          textView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
