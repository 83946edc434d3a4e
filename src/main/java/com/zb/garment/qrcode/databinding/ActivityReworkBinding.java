/*
 * Binds the rework screen layout, whose root is a ConstraintLayout. inflate builds the tree, bind
 * fetches each required child by id in a fixed order, and the private constructor stores the
 * results in final fields. Unlike the two bindings above, no field here aliases the root, so
 * getRoot() is the only way to reach it. A missing child stops bind at the first absent id with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DragView;

/**
 * Fields are final and set once, so a binding describes one inflated tree for its whole life.
 */
public final class ActivityReworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  /**
   * btnNext and btnPrev are ImageView, unlike the TextView btnBack, so the views found for those
   * ids must be images or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final TextView btnRefresh2;

  /**
   * Uses the same DragView type as the scan control in the quick-scan binding; the lookup casts to
   * it.
   */
  @NonNull
  public final DragView btnScan;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtEmpName2;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtNotice;

  /**
   * Private, so the only way to get an instance is through bind, which has already verified every
   * reference is non-null.
   */
  private ActivityReworkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev, @NonNull TextView btnRefresh2,
      @NonNull DragView btnScan, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView lstItem,
      @NonNull TextView textView41, @NonNull LinearLayout topMask, @NonNull TextView txtEmpName2,
      @NonNull EditText txtInputText, @NonNull TextView txtMonth, @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnRefresh2 = btnRefresh2;
    this.btnScan = btnScan;
    this.linearLayout2 = linearLayout2;
    this.lstItem = lstItem;
    this.textView41 = textView41;
    this.topMask = topMask;
    this.txtEmpName2 = txtEmpName2;
    this.txtInputText = txtInputText;
    this.txtMonth = txtMonth;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what bind receives; attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReworkBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    // Each step writes its id before looking it up, so a break leaves id naming the view that was
    // not found.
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

      id = R.id.btn_refresh2;
      TextView btnRefresh2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh2 == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.top_mask;
      LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.txt_emp_name2;
      TextView txtEmpName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName2 == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root of another class throws
      // ClassCastException instead of returning a binding.
      return new ActivityReworkBinding((ConstraintLayout) rootView, btnBack, btnNext, btnPrev,
          btnRefresh2, btnScan, linearLayout2, lstItem, textView41, topMask, txtEmpName2,
          txtInputText, txtMonth, txtNotice);
    }
    // Example: if the top_mask lookup returned null, id still holds R.id.top_mask, which
    // getResourceName turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
