/*
 * Binds an instance of the activity_style_stock_in_item layout, whose root is a LinearLayout, to
 * typed fields: a MyImageView, three nested LinearLayouts plus the root, and ten TextViews.
 * inflate creates the tree and passes it to bind. bind resolves each child by ID and calls the
 * private constructor only when all are present; otherwise it throws with the missing ID's name.
 * Several IDs here, such as txt_defect_name and txt_location, also appear in
 * ActivityStyleStockInBinding. Each bind searches only its own tree, so the two do not conflict.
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

public final class ActivityStyleStockInItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layHead;

  @NonNull
  public final LinearLayout layStyle;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtDefectName;

  @NonNull
  public final TextView txtInType;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtStyleName;

  @NonNull
  public final TextView txtStyleNo;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWhName;

  private ActivityStyleStockInItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgSketch, @NonNull LinearLayout layCell,
      @NonNull LinearLayout layContent, @NonNull LinearLayout layHead, @NonNull LinearLayout layStyle,
      @NonNull TextView txtColor, @NonNull TextView txtDefectName, @NonNull TextView txtInType,
      @NonNull TextView txtLocation, @NonNull TextView txtQty, @NonNull TextView txtSize,
      @NonNull TextView txtStyleName, @NonNull TextView txtStyleNo, @NonNull TextView txtTime,
      @NonNull TextView txtWhName) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.layCell = layCell;
    this.layContent = layContent;
    this.layHead = layHead;
    this.layStyle = layStyle;
    this.txtColor = txtColor;
    this.txtDefectName = txtDefectName;
    this.txtInType = txtInType;
    this.txtLocation = txtLocation;
    this.txtQty = txtQty;
    this.txtSize = txtSize;
    this.txtStyleName = txtStyleName;
    this.txtStyleNo = txtStyleNo;
    this.txtTime = txtTime;
    this.txtWhName = txtWhName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the view comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the flag says, so the returned view is this layout's own
    // root, which bind needs both as its search root and for the LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_style_stock_in_item, parent, false);
    // parent must be non-null when attachToParent is true; the single-argument overload always
    // passes false and so never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockInItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves the failing ID there.
    // The first missing view in this order is the one reported.
    missingId: {
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      // layCell needs no lookup because it is the root itself; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_head;
      LinearLayout layHead = ViewBindings.findChildViewById(rootView, id);
      if (layHead == null) {
        break missingId;
      }

      id = R.id.lay_style;
      LinearLayout layStyle = ViewBindings.findChildViewById(rootView, id);
      if (layStyle == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_defect_name;
      TextView txtDefectName = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectName == null) {
        break missingId;
      }

      id = R.id.txt_in_type;
      TextView txtInType = ViewBindings.findChildViewById(rootView, id);
      if (txtInType == null) {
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

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_wh_name;
      TextView txtWhName = ViewBindings.findChildViewById(rootView, id);
      if (txtWhName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layCell, so getRoot() and layCell return the
      // same view.
      return new ActivityStyleStockInItemBinding((LinearLayout) rootView, imgSketch, layCell,
          layContent, layHead, layStyle, txtColor, txtDefectName, txtInType, txtLocation, txtQty,
          txtSize, txtStyleName, txtStyleNo, txtTime, txtWhName);
    }
    // Converts the stored ID into its full resource name for the exception message, e.g. one
    // ending in id/txt_qty if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
