/*
 * Gives typed, non-null access to the sketch image, the carton container and the seven text views
 * of the activity_wh_lc_buffer_02 layout. inflate builds the view tree and hands its root to bind.
 * bind checks each required child by id in a fixed order and constructs the holder only after all
 * nine are found. Any missing child makes bind throw with that child's resource name, so a
 * returned holder never has a null field. getRoot gives the LinearLayout root to whoever displays
 * it.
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

public final class ActivityWhLcBuffer02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layCrtn;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtColorRatio;

  @NonNull
  public final TextView txtCrtnId;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtPoNo;

  @NonNull
  public final TextView txtRatioText;

  @NonNull
  public final TextView txtStyleNo;

  private ActivityWhLcBuffer02Binding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgSketch, @NonNull LinearLayout layCrtn, @NonNull TextView txtAgent,
      @NonNull TextView txtColorRatio, @NonNull TextView txtCrtnId, @NonNull TextView txtLocation,
      @NonNull TextView txtPoNo, @NonNull TextView txtRatioText, @NonNull TextView txtStyleNo) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.layCrtn = layCrtn;
    this.txtAgent = txtAgent;
    this.txtColorRatio = txtColorRatio;
    this.txtCrtnId = txtCrtnId;
    this.txtLocation = txtLocation;
    this.txtPoNo = txtPoNo;
    this.txtRatioText = txtRatioText;
    this.txtStyleNo = txtStyleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhLcBuffer02Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is standalone, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhLcBuffer02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; any
    // attaching follows separately.
    View root = inflater.inflate(R.layout.activity_wh_lc_buffer_02, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhLcBuffer02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_sketch;
      // Only descendants of rootView are searched, so the root view's own id would not match.
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      id = R.id.lay_crtn;
      LinearLayout layCrtn = ViewBindings.findChildViewById(rootView, id);
      if (layCrtn == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_color_ratio;
      TextView txtColorRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtColorRatio == null) {
        break missingId;
      }

      id = R.id.txt_crtn_id;
      TextView txtCrtnId = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnId == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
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

      id = R.id.txt_style_no;
      TextView txtStyleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleNo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all nine lookups
      // have passed.
      return new ActivityWhLcBuffer02Binding((LinearLayout) rootView, imgSketch, layCrtn, txtAgent,
          txtColorRatio, txtCrtnId, txtLocation, txtPoNo, txtRatioText, txtStyleNo);
    }
    // Reached only by a break. With txt_crtn_id and txt_style_no both missing, txt_crtn_id is
    // named, since it is the fifth lookup and txt_style_no is the ninth; getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
