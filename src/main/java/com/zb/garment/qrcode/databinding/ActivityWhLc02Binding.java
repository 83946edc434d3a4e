/*
 * Gives typed, non-null access to the sketch image, the carton container and the eight text views
 * of the activity_wh_lc_02 layout. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order and constructs the holder
 * only after all of them are found. If any child is absent, bind throws rather than returning a
 * partly filled object, so every holder that exists has all of its fields set. getRoot hands back
 * the top-level LinearLayout for a caller to display or attach.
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

public final class ActivityWhLc02Binding implements ViewBinding {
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
  public final TextView txtCrtnQty;

  @NonNull
  public final TextView txtPoNo;

  @NonNull
  public final TextView txtQtyPerBox;

  @NonNull
  public final TextView txtQtyPerCrtn;

  @NonNull
  public final TextView txtRatioText;

  @NonNull
  public final TextView txtStyleNo;

  private ActivityWhLc02Binding(@NonNull LinearLayout rootView, @NonNull MyImageView imgSketch,
      @NonNull LinearLayout layCrtn, @NonNull TextView txtAgent, @NonNull TextView txtColorRatio,
      @NonNull TextView txtCrtnQty, @NonNull TextView txtPoNo, @NonNull TextView txtQtyPerBox,
      @NonNull TextView txtQtyPerCrtn, @NonNull TextView txtRatioText,
      @NonNull TextView txtStyleNo) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.layCrtn = layCrtn;
    this.txtAgent = txtAgent;
    this.txtColorRatio = txtColorRatio;
    this.txtCrtnQty = txtCrtnQty;
    this.txtPoNo = txtPoNo;
    this.txtQtyPerBox = txtQtyPerBox;
    this.txtQtyPerCrtn = txtQtyPerCrtn;
    this.txtRatioText = txtRatioText;
    this.txtStyleNo = txtStyleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhLc02Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, so the returned tree stands alone until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhLc02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself and not the
    // parent; attaching, when asked for, is done as a separate step.
    View root = inflater.inflate(R.layout.activity_wh_lc_02, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhLc02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_sketch;
      // findChildViewById searches the views below rootView, not only its direct children, so a
      // matching view nested deeper in the layout is accepted.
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

      id = R.id.txt_crtn_qty;
      TextView txtCrtnQty = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnQty == null) {
        break missingId;
      }

      id = R.id.txt_po_no;
      TextView txtPoNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPoNo == null) {
        break missingId;
      }

      id = R.id.txt_qty_per_box;
      TextView txtQtyPerBox = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyPerBox == null) {
        break missingId;
      }

      id = R.id.txt_qty_per_crtn;
      TextView txtQtyPerCrtn = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyPerCrtn == null) {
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

      return new ActivityWhLc02Binding((LinearLayout) rootView, imgSketch, layCrtn, txtAgent,
          txtColorRatio, txtCrtnQty, txtPoNo, txtQtyPerBox, txtQtyPerCrtn, txtRatioText, txtStyleNo);
    }
    // Reached only through a break, so id holds the first id that failed. If txt_agent and
    // txt_po_no were both absent, only txt_agent is reported, because it is checked earlier.
    // getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
