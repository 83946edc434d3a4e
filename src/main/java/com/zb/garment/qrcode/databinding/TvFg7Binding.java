/*
 * Binds the tv_fg_7 layout. inflate turns the layout into a view tree, and bind looks up each
 * required child by its id. bind then either returns an object holding typed references to all of
 * those children or throws, naming the first one it could not find. Callers reach the views
 * through the public final fields and attach the tree through getRoot. The root must be a
 * LinearLayout, and captureContainer is that same root object, not a separate child.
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
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyImageView;

public final class TvFg7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by an id lookup, so
   * this field can never be the missing view.
   */
  @NonNull
  public final LinearLayout captureContainer;

  @NonNull
  public final MyImageView imgLogo;

  @NonNull
  public final MyImageView imgRight;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final AutoScrollRecyleView lstMain;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHeaderLeft;

  @NonNull
  public final TextView txtHeaderMain;

  @NonNull
  public final TextView txtHeaderRight;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSketch;

  @NonNull
  public final TextView txtStyleNo;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * for null.
   */
  private TvFg7Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout captureContainer,
      @NonNull MyImageView imgLogo, @NonNull MyImageView imgRight, @NonNull LinearLayout layBody,
      @NonNull LinearLayout layHeader, @NonNull AutoScrollRecyleView lstMain,
      @NonNull TextView textView52, @NonNull TextView txtBal, @NonNull TextView txtColor,
      @NonNull TextView txtDate, @NonNull TextView txtHeaderLeft, @NonNull TextView txtHeaderMain,
      @NonNull TextView txtHeaderRight, @NonNull TextView txtLine, @NonNull TextView txtSize,
      @NonNull TextView txtSketch, @NonNull TextView txtStyleNo) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.imgLogo = imgLogo;
    this.imgRight = imgRight;
    this.layBody = layBody;
    this.layHeader = layHeader;
    this.lstMain = lstMain;
    this.textView52 = textView52;
    this.txtBal = txtBal;
    this.txtColor = txtColor;
    this.txtDate = txtDate;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtHeaderMain = txtHeaderMain;
    this.txtHeaderRight = txtHeaderRight;
    this.txtLine = txtLine;
    this.txtSize = txtSize;
    this.txtSketch = txtSketch;
    this.txtStyleNo = txtStyleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFg7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tv_fg_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg7Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    // Lookups run in the order written, so only the first absent view is reported.
    int id;
    missingId: {
      // Cast without a check: a root that is not a LinearLayout fails here with ClassCastException
      // before any id is looked up.
      LinearLayout captureContainer = (LinearLayout) rootView;

      id = R.id.img_logo;
      // findChildViewById searches beneath the root, not the root itself, and yields null when no
      // descendant has the id.
      MyImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_right;
      MyImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.lay_body;
      LinearLayout layBody = ViewBindings.findChildViewById(rootView, id);
      if (layBody == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lst_main;
      AutoScrollRecyleView lstMain = ViewBindings.findChildViewById(rootView, id);
      if (lstMain == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_header_left;
      TextView txtHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLeft == null) {
        break missingId;
      }

      id = R.id.txt_header_main;
      TextView txtHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMain == null) {
        break missingId;
      }

      id = R.id.txt_header_right;
      TextView txtHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderRight == null) {
        break missingId;
      }

      id = R.id.txt_line;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_sketch;
      TextView txtSketch = ViewBindings.findChildViewById(rootView, id);
      if (txtSketch == null) {
        break missingId;
      }

      id = R.id.txt_style_no;
      TextView txtStyleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleNo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed twice, once as
      // rootView and once as captureContainer.
      return new TvFg7Binding((LinearLayout) rootView, captureContainer, imgLogo, imgRight, layBody,
          layHeader, lstMain, textView52, txtBal, txtColor, txtDate, txtHeaderLeft, txtHeaderMain,
          txtHeaderRight, txtLine, txtSize, txtSketch, txtStyleNo);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing txt_bal is
    // reported as ...:id/txt_bal rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required child fails at bind time
    // instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
