/*
 * Wraps the views of the activity_quick_scan2 layout in one object whose public final fields hold
 * its buttons, labels, containers, lists and one text input. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or hand an already inflated
 * root straight to bind. bind looks up each required child by ID in a fixed order and builds the
 * object only when every lookup succeeds; otherwise it throws, naming the first ID it could not
 * find. The root must be a RelativeLayout, and captureContainer refers to that same root rather
 * than to a child found by lookup.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DragView;
import com.zb.garment.qrcode.utils.MyImageView;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null and
 * fixed once the object exists.
 */
public final class ActivityQuickScan2Binding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind stores the same object in
   * captureContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnChangeProcedure;

  @NonNull
  public final TextView btnDaily;

  @NonNull
  public final TextView btnDefect;

  @NonNull
  public final TextView btnFixProc;

  @NonNull
  public final TextView btnMonthly;

  /**
   * Declared as the custom DragView, so the view with this ID in the layout must be of that class
   * or bind fails with a cast error.
   */
  @NonNull
  public final DragView btnScan;

  @NonNull
  public final TextView btnSetProcedure;

  @NonNull
  public final TextView btnTicketQuery;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layColorSize;

  @NonNull
  public final LinearLayout layDefect;

  @NonNull
  public final LinearLayout layFtyRef;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final LinearLayout layTicket;

  @NonNull
  public final RecyclerView lstDefect;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RecyclerView lstYcBag;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtEmpCount;

  @NonNull
  public final TextView txtFtyNo;

  /**
   * The only EditText among the fields, so it is the one view here whose text the user can type
   * into directly.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtMonthWage;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTicketNo;

  @NonNull
  public final TextView txtTicketQty;

  @NonNull
  public final TextView txtTodayBundle;

  @NonNull
  public final TextView txtTodayPcs;

  @NonNull
  public final TextView txtTodayWage;

  @NonNull
  public final TextView txtYesterdayBundle;

  @NonNull
  public final TextView txtYesterdayPcs;

  @NonNull
  public final TextView txtYesterdayWage;

  /**
   * Private, so bind is the only caller; because many parameters share the TextView type, swapping
   * two arguments in bind would still compile but would point fields at the wrong views.
   */
  private ActivityQuickScan2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnChangeProcedure, @NonNull TextView btnDaily, @NonNull TextView btnDefect,
      @NonNull TextView btnFixProc, @NonNull TextView btnMonthly, @NonNull DragView btnScan,
      @NonNull TextView btnSetProcedure, @NonNull TextView btnTicketQuery,
      @NonNull RelativeLayout captureContainer, @NonNull FrameLayout container,
      @NonNull MyImageView imgSketch, @NonNull LinearLayout layBody,
      @NonNull LinearLayout layColorSize, @NonNull LinearLayout layDefect,
      @NonNull LinearLayout layFtyRef, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layLeft, @NonNull LinearLayout layRight,
      @NonNull LinearLayout layTicket, @NonNull RecyclerView lstDefect,
      @NonNull RecyclerView lstItem, @NonNull RecyclerView lstYcBag, @NonNull TextView textView10,
      @NonNull TextView txtCaption, @NonNull TextView txtColor, @NonNull TextView txtEmpCount,
      @NonNull TextView txtFtyNo, @NonNull EditText txtInputText, @NonNull TextView txtMonthWage,
      @NonNull TextView txtNotice, @NonNull TextView txtRefNo, @NonNull TextView txtRemark,
      @NonNull TextView txtShift, @NonNull TextView txtSize, @NonNull TextView txtTicketNo,
      @NonNull TextView txtTicketQty, @NonNull TextView txtTodayBundle,
      @NonNull TextView txtTodayPcs, @NonNull TextView txtTodayWage,
      @NonNull TextView txtYesterdayBundle, @NonNull TextView txtYesterdayPcs,
      @NonNull TextView txtYesterdayWage) {
    // Plain assignments with no checks, since bind has already rejected any null view before
    // calling.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeProcedure = btnChangeProcedure;
    this.btnDaily = btnDaily;
    this.btnDefect = btnDefect;
    this.btnFixProc = btnFixProc;
    this.btnMonthly = btnMonthly;
    this.btnScan = btnScan;
    this.btnSetProcedure = btnSetProcedure;
    this.btnTicketQuery = btnTicketQuery;
    this.captureContainer = captureContainer;
    this.container = container;
    this.imgSketch = imgSketch;
    this.layBody = layBody;
    this.layColorSize = layColorSize;
    this.layDefect = layDefect;
    this.layFtyRef = layFtyRef;
    this.layHeader = layHeader;
    this.layLeft = layLeft;
    this.layRight = layRight;
    this.layTicket = layTicket;
    this.lstDefect = lstDefect;
    this.lstItem = lstItem;
    this.lstYcBag = lstYcBag;
    this.textView10 = textView10;
    this.txtCaption = txtCaption;
    this.txtColor = txtColor;
    this.txtEmpCount = txtEmpCount;
    this.txtFtyNo = txtFtyNo;
    this.txtInputText = txtInputText;
    this.txtMonthWage = txtMonthWage;
    this.txtNotice = txtNotice;
    this.txtRefNo = txtRefNo;
    this.txtRemark = txtRemark;
    this.txtShift = txtShift;
    this.txtSize = txtSize;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketQty = txtTicketQty;
    this.txtTodayBundle = txtTodayBundle;
    this.txtTodayPcs = txtTodayPcs;
    this.txtTodayWage = txtTodayWage;
    this.txtYesterdayBundle = txtYesterdayBundle;
    this.txtYesterdayPcs = txtYesterdayPcs;
    this.txtYesterdayWage = txtYesterdayWage;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickScan2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent; the
    // caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickScan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns the
    // layout's own root rather than parent; parent is still used to build that root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_quick_scan2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated views pass through the same missing-view
    // checks as views bound later.
    return bind(root);
  }

  /**
   * Accepts any root that already holds this layout; it throws NullPointerException if a required
   * view is missing, and ClassCastException if the root is not a RelativeLayout or a found view
   * has the wrong class.
   */
  @NonNull
  public static ActivityQuickScan2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding exactly the
    // ID that failed; success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with this ID but another class fails with ClassCastException rather than giving
      // null.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        // Stops at the first missing view; later IDs go unchecked, so one call reports at most one
        // missing ID.
        break missingId;
      }

      id = R.id.btn_change_procedure;
      TextView btnChangeProcedure = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProcedure == null) {
        break missingId;
      }

      id = R.id.btn_daily;
      TextView btnDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = R.id.btn_defect;
      TextView btnDefect = ViewBindings.findChildViewById(rootView, id);
      if (btnDefect == null) {
        break missingId;
      }

      id = R.id.btn_fix_proc;
      TextView btnFixProc = ViewBindings.findChildViewById(rootView, id);
      if (btnFixProc == null) {
        break missingId;
      }

      id = R.id.btn_monthly;
      TextView btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_set_procedure;
      TextView btnSetProcedure = ViewBindings.findChildViewById(rootView, id);
      if (btnSetProcedure == null) {
        break missingId;
      }

      id = R.id.btn_ticket_query;
      TextView btnTicketQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketQuery == null) {
        break missingId;
      }

      // No search here: the root itself is cast to RelativeLayout and reused, so this cast is what
      // rejects a root of any other type.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      id = R.id.lay_body;
      LinearLayout layBody = ViewBindings.findChildViewById(rootView, id);
      if (layBody == null) {
        break missingId;
      }

      id = R.id.lay_color_size;
      LinearLayout layColorSize = ViewBindings.findChildViewById(rootView, id);
      if (layColorSize == null) {
        break missingId;
      }

      id = R.id.lay_defect;
      LinearLayout layDefect = ViewBindings.findChildViewById(rootView, id);
      if (layDefect == null) {
        break missingId;
      }

      id = R.id.lay_fty_ref;
      LinearLayout layFtyRef = ViewBindings.findChildViewById(rootView, id);
      if (layFtyRef == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_left;
      LinearLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.lay_ticket;
      LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
      if (layTicket == null) {
        break missingId;
      }

      id = R.id.lst_defect;
      RecyclerView lstDefect = ViewBindings.findChildViewById(rootView, id);
      if (lstDefect == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.lst_yc_bag;
      RecyclerView lstYcBag = ViewBindings.findChildViewById(rootView, id);
      if (lstYcBag == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_emp_count;
      TextView txtEmpCount = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpCount == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_month_wage;
      TextView txtMonthWage = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthWage == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_shift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_ticket_no;
      TextView txtTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketNo == null) {
        break missingId;
      }

      id = R.id.txt_ticket_qty;
      TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketQty == null) {
        break missingId;
      }

      id = R.id.txt_today_bundle;
      TextView txtTodayBundle = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayBundle == null) {
        break missingId;
      }

      id = R.id.txt_today_pcs;
      TextView txtTodayPcs = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayPcs == null) {
        break missingId;
      }

      id = R.id.txt_today_wage;
      TextView txtTodayWage = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayWage == null) {
        break missingId;
      }

      id = R.id.txt_yesterday_bundle;
      TextView txtYesterdayBundle = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayBundle == null) {
        break missingId;
      }

      id = R.id.txt_yesterday_pcs;
      TextView txtYesterdayPcs = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayPcs == null) {
        break missingId;
      }

      id = R.id.txt_yesterday_wage;
      TextView txtYesterdayWage = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayWage == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // rootView argument and passed alongside captureContainer, so both fields hold the same
      // view.
      return new ActivityQuickScan2Binding((RelativeLayout) rootView, btnBack, btnChangeProcedure,
          btnDaily, btnDefect, btnFixProc, btnMonthly, btnScan, btnSetProcedure, btnTicketQuery,
          captureContainer, container, imgSketch, layBody, layColorSize, layDefect, layFtyRef,
          layHeader, layLeft, layRight, layTicket, lstDefect, lstItem, lstYcBag, textView10,
          txtCaption, txtColor, txtEmpCount, txtFtyNo, txtInputText, txtMonthWage, txtNotice,
          txtRefNo, txtRemark, txtShift, txtSize, txtTicketNo, txtTicketQty, txtTodayBundle,
          txtTodayPcs, txtTodayWage, txtYesterdayBundle, txtYesterdayPcs, txtYesterdayWage);
    }
    // Turns the numeric ID left in id into its full resource name, for example
    // com.zb.garment.qrcode:id/btn_daily when btn_daily was the first view not found, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null return promise for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
