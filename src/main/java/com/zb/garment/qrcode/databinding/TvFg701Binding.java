/*
 * Binds the tv_fg_7_01 layout to typed fields for its sketch image, layout sections, colour and
 * size lists and text fields. Its root LinearLayout is also exposed as layRow. inflate always ends
 * in bind, which resolves seventeen children by id in a fixed order and either builds the binding
 * or throws, naming the first absent id. The root cast sits between the third and fourth lookups,
 * so a root of the wrong type fails with ClassCastException only after img_sketch, lay_bal and
 * lay_bd have been found.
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

public final class TvFg701Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layBal;

  @NonNull
  public final LinearLayout layBd;

  /**
   * Same object as rootView; bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final LinearLayout laySketch;

  @NonNull
  public final LinearLayout layStyleNo;

  @NonNull
  public final TextView lineName;

  /**
   * Like lstSize, a plain RecyclerView whose presence is all bind checks; no adapter or layout
   * manager is set here.
   */
  @NonNull
  public final RecyclerView lstColor;

  @NonNull
  public final RecyclerView lstSize;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtRefNo3;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtReqDate;

  @NonNull
  public final TextView txtTargetBal;

  @NonNull
  public final TextView txtTargetQty;

  /**
   * Private, so a binding exists only once bind has confirmed every child is present; it stores
   * the references without further checks.
   */
  private TvFg701Binding(@NonNull LinearLayout rootView, @NonNull MyImageView imgSketch,
      @NonNull LinearLayout layBal, @NonNull LinearLayout layBd, @NonNull LinearLayout layRow,
      @NonNull LinearLayout laySketch, @NonNull LinearLayout layStyleNo,
      @NonNull TextView lineName, @NonNull RecyclerView lstColor, @NonNull RecyclerView lstSize,
      @NonNull TextView txtColor, @NonNull TextView txtFtyNo, @NonNull TextView txtProcedureName,
      @NonNull TextView txtRefNo, @NonNull TextView txtRefNo3, @NonNull TextView txtRemark,
      @NonNull TextView txtReqDate, @NonNull TextView txtTargetBal, @NonNull TextView txtTargetQty) {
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
    this.txtProcedureName = txtProcedureName;
    this.txtRefNo = txtRefNo;
    this.txtRefNo3 = txtRefNo3;
    this.txtRemark = txtRemark;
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
  public static TvFg701Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg701Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which bind relies on
    // when it casts it to LinearLayout; parent only lends layout params.
    View root = inflater.inflate(R.layout.tv_fg_7_01, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg701Binding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.img_sketch;
      // Searches the children of rootView, not rootView itself, and yields null if none carries
      // the id.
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

      // No lookup here, so id still holds R.id.lay_bd; the cast fails with ClassCastException, not
      // the missing-view exception, when the root is not a LinearLayout.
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

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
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

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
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

      return new TvFg701Binding((LinearLayout) rootView, imgSketch, layBal, layBd, layRow,
          laySketch, layStyleNo, lineName, lstColor, lstSize, txtColor, txtFtyNo, txtProcedureName,
          txtRefNo, txtRefNo3, txtRemark, txtReqDate, txtTargetBal, txtTargetQty);
    }
    // Example: if every lookup up to lst_color succeeds but lst_size is missing, id equals
    // R.id.lst_size and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
