/*
 * Inflates the tv_fg_6 layout, or wraps an existing view tree of it, and exposes its logo and
 * right images, header and body containers, auto-scrolling list and text fields as final fields.
 * Both inflate methods end in bind, which looks up sixteen required children by id in a fixed
 * order. It then either builds the binding or throws, naming the first id it could not find. The
 * root LinearLayout also serves as captureContainer, so both fields refer to one view.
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

public final class TvFg6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * object that getRoot returns.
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
   * Private, so instances come only from bind, after every child has been checked non-null; the
   * constructor just stores the references.
   */
  private TvFg6Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout captureContainer, @NonNull MyImageView imgLogo,
      @NonNull MyImageView imgRight, @NonNull LinearLayout layBody, @NonNull LinearLayout layHeader,
      @NonNull AutoScrollRecyleView lstMain, @NonNull TextView textView52, @NonNull TextView txtBal,
      @NonNull TextView txtColor, @NonNull TextView txtDate, @NonNull TextView txtHeaderLeft,
      @NonNull TextView txtHeaderMain, @NonNull TextView txtHeaderRight, @NonNull TextView txtLine,
      @NonNull TextView txtSize, @NonNull TextView txtSketch, @NonNull TextView txtStyleNo) {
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
  public static TvFg6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params here and the returned view is the layout's own root rather than parent; attaching is
    // done by hand next.
    View root = inflater.inflate(R.layout.tv_fg_6, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg6Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Labelled block: any missing view breaks out to the throw below and skips the constructor, so
    // reaching the return means all sixteen lookups succeeded.
    missingId: {
      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before any
      // child lookup runs.
      LinearLayout captureContainer = (LinearLayout) rootView;

      id = R.id.img_logo;
      // findChildViewById searches the children below rootView, not rootView itself, and returns
      // null when none has this id.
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

      return new TvFg6Binding((LinearLayout) rootView, captureContainer, imgLogo, imgRight, layBody,
          layHeader, lstMain, textView52, txtBal, txtColor, txtDate, txtHeaderLeft, txtHeaderMain,
          txtHeaderRight, txtLine, txtSize, txtSketch, txtStyleNo);
    }
    // Example: if img_logo and img_right are found but lay_body is not, id still equals
    // R.id.lay_body, and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
