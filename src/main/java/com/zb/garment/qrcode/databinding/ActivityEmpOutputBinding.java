/*
 * Binds the activity_emp_output layout: back and refresh controls as TextViews, previous and next
 * controls as ImageViews, two LinearLayout sections, a RecyclerView and seven more TextViews, all
 * under a LinearLayout root. Callers get an instance only through inflate or bind, and inflate
 * hands the new root to bind. bind resolves fourteen children in a fixed order. It either returns
 * a fully populated binding or throws a NullPointerException naming the first child not found, so
 * code using the fields needs no null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * The fields are public and final, so callers read the views directly but cannot replace them.
 */
public final class ActivityEmpOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView rather than Button, so only TextView and View methods such as
   * setOnClickListener are available without a cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final RecyclerView lstMain;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtWage;

  /**
   * The argument order matches the field declarations, and bind passes the views in that same
   * order; a field added to one must be added to the other in the same position.
   */
  private ActivityEmpOutputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev, @NonNull TextView btnRefresh,
      @NonNull LinearLayout layHeader, @NonNull LinearLayout layItem,
      @NonNull RecyclerView lstMain, @NonNull TextView textView7, @NonNull TextView txtColor,
      @NonNull TextView txtEmpName, @NonNull TextView txtMonth, @NonNull TextView txtPay,
      @NonNull TextView txtSize, @NonNull TextView txtWage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnRefresh = btnRefresh;
    this.layHeader = layHeader;
    this.layItem = layItem;
    this.lstMain = lstMain;
    this.textView7 = textView7;
    this.txtColor = txtColor;
    this.txtEmpName = txtEmpName;
    this.txtMonth = txtMonth;
    this.txtPay = txtPay;
    this.txtSize = txtSize;
    this.txtWage = txtWage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmpOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and has no parent to derive
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root. The optional
    // attach below uses addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_emp_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmpOutputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lst_main;
      // The list is only located here; nothing about its adapter or layout manager is set during
      // binding.
      RecyclerView lstMain = ViewBindings.findChildViewById(rootView, id);
      if (lstMain == null) {
        break missingId;
      }

      // textView7 is required like every other child, so removing it from the layout makes bind
      // throw.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_emp_name;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      TextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_wage;
      TextView txtWage = ViewBindings.findChildViewById(rootView, id);
      if (txtWage == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException when
      // the root is not a LinearLayout.
      return new ActivityEmpOutputBinding((LinearLayout) rootView, btnBack, btnNext, btnPrev,
          btnRefresh, layHeader, layItem, lstMain, textView7, txtColor, txtEmpName, txtMonth, txtPay,
          txtSize, txtWage);
    }
    // With btn_refresh and txt_wage both absent, id holds the btn_refresh id when the block is
    // left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
