/*
 * Binds the activity_style_stock_in_list_02 layout, rooted in a LinearLayout, to typed fields: a
 * plain ImageView, a MyImageView, a nested LinearLayout, seven TextViews, and the root itself as
 * layCell. Creation runs inflate, then bind, then the private constructor. bind reaches the
 * constructor only after every lookup returns a view. A missing view ends bind with a
 * NullPointerException naming that view's resource ID.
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
import com.zb.garment.qrcode.utils.MyImageView;

public final class ActivityStyleStockInList02Binding implements ViewBinding {
  /**
   * Root view, returned by getRoot and also held in layCell.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final LinearLayout layStyle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDefectName;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtStyleName;

  @NonNull
  public final TextView txtStyleNo;

  @NonNull
  public final TextView txtWhName;

  private ActivityStyleStockInList02Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgConfirm, @NonNull MyImageView imgSketch, @NonNull LinearLayout layCell,
      @NonNull LinearLayout layStyle, @NonNull TextView txtDate, @NonNull TextView txtDefectName,
      @NonNull TextView txtLocation, @NonNull TextView txtQty, @NonNull TextView txtStyleName,
      @NonNull TextView txtStyleNo, @NonNull TextView txtWhName) {
    this.rootView = rootView;
    this.imgConfirm = imgConfirm;
    this.imgSketch = imgSketch;
    this.layCell = layCell;
    this.layStyle = layStyle;
    this.txtDate = txtDate;
    this.txtDefectName = txtDefectName;
    this.txtLocation = txtLocation;
    this.txtQty = txtQty;
    this.txtStyleName = txtStyleName;
    this.txtStyleNo = txtStyleNo;
    this.txtWhName = txtWhName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockInList02Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockInList02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the value returned is always the
    // layout's own root, which bind searches and casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_style_stock_in_list_02, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockInList02Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view; falling off
    // the end is impossible, because the block ends in a return.
    missingId: {
      id = R.id.img_confirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      // The root itself serves as layCell, so there is no lookup; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.lay_style;
      LinearLayout layStyle = ViewBindings.findChildViewById(rootView, id);
      if (layStyle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_defect_name;
      TextView txtDefectName = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectName == null) {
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

      id = R.id.txt_wh_name;
      TextView txtWhName = ViewBindings.findChildViewById(rootView, id);
      if (txtWhName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is cast again for the root field.
      return new ActivityStyleStockInList02Binding((LinearLayout) rootView, imgConfirm, imgSketch,
          layCell, layStyle, txtDate, txtDefectName, txtLocation, txtQty, txtStyleName, txtStyleNo,
          txtWhName);
    }
    // Resolves the failing ID to its resource name, e.g. ending in id/img_confirm when the first
    // lookup fails, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
