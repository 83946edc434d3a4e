/*
 * Binds the tv_fg_6_01 layout: a row LinearLayout holding a MyImageView, four nested
 * LinearLayouts, two RecyclerViews and eight text views. The inflate overloads create the tree and
 * hand it to bind. bind looks up fifteen children in order and throws, naming the first one that
 * is missing. layRow is the root itself, so getRoot and layRow return one object.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyImageView;

public final class TvFg601Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layBal;

  @NonNull
  public final LinearLayout layBd;

  /**
   * Set from the root by a cast in bind, not by a lookup, so it is the same view as getRoot rather
   * than a child of it.
   */
  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final LinearLayout laySketch;

  @NonNull
  public final LinearLayout layStyleNo;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final RecyclerView lstColor;

  @NonNull
  public final RecyclerView lstSize;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtRefNo3;

  @NonNull
  public final TextView txtReqDate;

  @NonNull
  public final TextView txtTargetBal;

  @NonNull
  public final TextView txtTargetQty;

  /**
   * Private; bind is its only caller, and bind calls it only after every lookup has returned
   * non-null.
   */
  private TvFg601Binding(@NonNull LinearLayout rootView, @NonNull MyImageView imgSketch,
      @NonNull LinearLayout layBal, @NonNull LinearLayout layBd, @NonNull LinearLayout layRow,
      @NonNull LinearLayout laySketch, @NonNull LinearLayout layStyleNo,
      @NonNull TextView lineName, @NonNull RecyclerView lstColor, @NonNull RecyclerView lstSize,
      @NonNull TextView txtColor, @NonNull TextView txtFtyNo, @NonNull TextView txtRefNo,
      @NonNull TextView txtRefNo3, @NonNull TextView txtReqDate, @NonNull TextView txtTargetBal,
      @NonNull TextView txtTargetQty) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.layBal = layBal;
    this.layBd = layBd;
    this.layRow = layRow;
    this.laySketch = laySketch;
    this.layStyleNo = layStyleNo;
    this.lineName = lineName;
    this.lstColor = lstColor;
    this.lstSize = lstSize;
    this.txtColor = txtColor;
    this.txtFtyNo = txtFtyNo;
    this.txtRefNo = txtRefNo;
    this.txtRefNo3 = txtRefNo3;
    this.txtReqDate = txtReqDate;
    this.txtTargetBal = txtTargetBal;
    this.txtTargetQty = txtTargetQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg601Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg601Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the root layout parameters without attaching it; attaching is done by the
    // addView below, so passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.tv_fg_6_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg601Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so after a break id names the failed view; with txt_ref_no
    // missing, for example, img_sketch through txt_fty_no pass and the message names txt_ref_no.
    missingId: {
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      id = R.id.lay_bal;
      LinearLayout layBal = ViewBindings.findChildViewById(rootView, id);
      if (layBal == null) {
        break missingId;
      }

      id = R.id.lay_bd;
      LinearLayout layBd = ViewBindings.findChildViewById(rootView, id);
      if (layBd == null) {
        break missingId;
      }

      // The lookups search below the root, so the root is cast directly; a root that is not a
      // LinearLayout throws ClassCastException here, after the first three lookups have passed.
      LinearLayout layRow = (LinearLayout) rootView;

      id = R.id.lay_sketch;
      LinearLayout laySketch = ViewBindings.findChildViewById(rootView, id);
      if (laySketch == null) {
        break missingId;
      }

      id = R.id.lay_style_no;
      LinearLayout layStyleNo = ViewBindings.findChildViewById(rootView, id);
      if (layStyleNo == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.lst_color;
      // The result is assigned to a RecyclerView; if the layout declares an unrelated view class
      // under lst_color, the assignment throws ClassCastException instead of taking the break.
      RecyclerView lstColor = ViewBindings.findChildViewById(rootView, id);
      if (lstColor == null) {
        break missingId;
      }

      id = R.id.lst_size;
      RecyclerView lstSize = ViewBindings.findChildViewById(rootView, id);
      if (lstSize == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_ref_no3;
      TextView txtRefNo3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo3 == null) {
        break missingId;
      }

      id = R.id.txt_req_date;
      TextView txtReqDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReqDate == null) {
        break missingId;
      }

      id = R.id.txt_target_bal;
      TextView txtTargetBal = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetBal == null) {
        break missingId;
      }

      id = R.id.txt_target_qty;
      TextView txtTargetQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetQty == null) {
        break missingId;
      }

      // Fifteen looked-up views plus the root, which is passed twice, as rootView and as layRow.
      return new TvFg601Binding((LinearLayout) rootView, imgSketch, layBal, layBd, layRow, laySketch,
          layStyleNo, lineName, lstColor, lstSize, txtColor, txtFtyNo, txtRefNo, txtRefNo3,
          txtReqDate, txtTargetBal, txtTargetQty);
    }
    // Converts the numeric id to its resource name so the message is readable, then reports the
    // missing view as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
