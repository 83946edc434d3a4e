/*
 * Binds a list cell that shows style number, color, size and quantity. The root LinearLayout is
 * also exposed as layCell. Inflating goes through bind, which casts the root and checks the four
 * text views in order. It throws a NullPointerException that names the first one missing, and
 * otherwise builds the binding.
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

public final class ActivityChengPinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtStyleNo;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityChengPinItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
      @NonNull TextView txtColor, @NonNull TextView txtQty, @NonNull TextView txtSize,
      @NonNull TextView txtStyleNo) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtColor = txtColor;
    this.txtQty = txtQty;
    this.txtSize = txtSize;
    this.txtStyleNo = txtStyleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChengPinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but attaching happens separately and only when attachToParent
   * is true. In that case parent must not be null.
   */
  @NonNull
  public static ActivityChengPinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cheng_pin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout holding txt_color, txt_qty, txt_size and txt_style_no.
   */
  @NonNull
  public static ActivityChengPinItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast to become layCell with no id lookup. The wrong root type fails here
      // before any child is checked.
      LinearLayout layCell = (LinearLayout) rootView;

      // Setting id before each lookup keeps the failing id available after a break. With txt_size
      // missing, for example, the error names txt_size, because color and qty passed first.
      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_style_no;
      TextView txtStyleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleNo == null) {
        break missingId;
      }

      return new ActivityChengPinItemBinding((LinearLayout) rootView, layCell, txtColor, txtQty,
          txtSize, txtStyleNo);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
