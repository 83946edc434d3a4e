/*
 * Maps the activity_style_stock_out_crtn_01 layout onto four typed fields: an image view of the
 * app's MyImageView type and three text views. inflate creates the tree from the layout resource
 * and passes it to bind. bind looks each id up under the root in turn and either constructs the
 * binding with every view found or throws a NullPointerException naming the first id that is
 * missing.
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
import com.zb.garment.qrcode.utils.MyImageView;

public final class ActivityStyleStockOutCrtn01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyImageView, so the view found for img_sketch must be that class or a subclass; a
   * plain ImageView in the layout would fail with ClassCastException when assigned in bind.
   */
  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtStyleName;

  @NonNull
  public final TextView txtStyleNo;

  private ActivityStyleStockOutCrtn01Binding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgSketch, @NonNull TextView txtQty, @NonNull TextView txtStyleName,
      @NonNull TextView txtStyleNo) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.txtQty = txtQty;
    this.txtStyleName = txtStyleName;
    this.txtStyleNo = txtStyleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOutCrtn01Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockOutCrtn01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_style_stock_out_crtn_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockOutCrtn01Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order written and stop at the first null; the views checked after a
    // missing one are never looked up.
    missingId: {
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_style_name;
      TextView txtStyleName = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleName == null) {
        break missingId;
      }

      id = R.id.txt_style_no;
      TextView txtStyleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleNo == null) {
        break missingId;
      }

      return new ActivityStyleStockOutCrtn01Binding((LinearLayout) rootView, imgSketch, txtQty,
          txtStyleName, txtStyleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
