/*
 * Binds a list cell layout that shows color, location, quantity and size text. The cell container
 * is the root view itself, so layCell and rootView are the same LinearLayout. The inflate
 * overloads inflate the layout and hand the root to bind. bind checks the four text views in order
 * and throws with the resource name of the first one missing.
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

public final class ActivityChengPinItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSize;

  /**
   * Private constructor. Its arguments come only from bind, after each has been checked for null.
   */
  private ActivityChengPinItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layCell, @NonNull TextView txtColor, @NonNull TextView txtLocation,
      @NonNull TextView txtQty, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.txtColor = txtColor;
    this.txtLocation = txtLocation;
    this.txtQty = txtQty;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChengPinItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself; it is added to parent afterwards only when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityChengPinItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cheng_pin_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout that contains txt_color, txt_location, txt_qty and txt_size.
   */
  @NonNull
  public static ActivityChengPinItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as layCell. It is cast, not looked up, so a non-LinearLayout root throws
      // ClassCastException before any id is checked.
      LinearLayout layCell = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id pointing at the missing view. If
      // txt_qty is absent, for example, the error names txt_qty.
      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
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

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      return new ActivityChengPinItem2Binding((LinearLayout) rootView, layCell, txtColor,
          txtLocation, txtQty, txtSize);
    }
    // Converts the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
