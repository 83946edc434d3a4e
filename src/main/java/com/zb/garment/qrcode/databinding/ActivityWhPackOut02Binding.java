/*
 * Gives typed access to the activity_wh_pack_out_02 layout: its LinearLayout root, a MyImageView,
 * a nested LinearLayout and nine TextViews. Each inflate overload builds the view tree and hands
 * it to bind, which resolves every ID in one pass. The private constructor just stores the
 * results, and the final fields are never reassigned. If any ID cannot be found, bind throws and
 * no binding is created.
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

public final class ActivityWhPackOut02Binding implements ViewBinding {
  /**
   * Same object that bind was given; getRoot exposes it for setContentView or for adding to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layCrtn;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtColorRatio;

  @NonNull
  public final TextView txtCrtnQty;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtPack;

  @NonNull
  public final TextView txtPoNo;

  @NonNull
  public final TextView txtRatioText;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtStyleNo;

  private ActivityWhPackOut02Binding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgSketch, @NonNull LinearLayout layCrtn, @NonNull TextView txtBalQty,
      @NonNull TextView txtColorRatio, @NonNull TextView txtCrtnQty, @NonNull TextView txtLocation,
      @NonNull TextView txtPack, @NonNull TextView txtPoNo, @NonNull TextView txtRatioText,
      @NonNull TextView txtRemark, @NonNull TextView txtStyleNo) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.layCrtn = layCrtn;
    this.txtBalQty = txtBalQty;
    this.txtColorRatio = txtColorRatio;
    this.txtCrtnQty = txtCrtnQty;
    this.txtLocation = txtLocation;
    this.txtPack = txtPack;
    this.txtPoNo = txtPoNo;
    this.txtRatioText = txtRatioText;
    this.txtRemark = txtRemark;
    this.txtStyleNo = txtStyleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhPackOut02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhPackOut02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attachment is done
    // separately below, and asking for it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wh_pack_out_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhPackOut02Binding bind(@NonNull View rootView) {
    // Records the ID being searched so that, after a break, the error path knows which view was
    // absent.
    int id;
    missingId: {
      // img_sketch is checked first, so if it is absent it is the ID named in the error even when
      // other views are also missing.
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      id = R.id.lay_crtn;
      LinearLayout layCrtn = ViewBindings.findChildViewById(rootView, id);
      if (layCrtn == null) {
        break missingId;
      }

      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
        break missingId;
      }

      id = R.id.txt_color_ratio;
      TextView txtColorRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtColorRatio == null) {
        break missingId;
      }

      id = R.id.txt_crtn_qty;
      TextView txtCrtnQty = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnQty == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_pack;
      TextView txtPack = ViewBindings.findChildViewById(rootView, id);
      if (txtPack == null) {
        break missingId;
      }

      id = R.id.txt_po_no;
      TextView txtPoNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPoNo == null) {
        break missingId;
      }

      id = R.id.txt_ratio_text;
      TextView txtRatioText = ViewBindings.findChildViewById(rootView, id);
      if (txtRatioText == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_style_no;
      TextView txtStyleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleNo == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; a root that is not a LinearLayout fails
      // this cast.
      return new ActivityWhPackOut02Binding((LinearLayout) rootView, imgSketch, layCrtn, txtBalQty,
          txtColorRatio, txtCrtnQty, txtLocation, txtPack, txtPoNo, txtRatioText, txtRemark,
          txtStyleNo);
    }
    // Resolves the recorded ID to a readable name such as one ending in ":id/txt_pack", so the
    // exception identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
