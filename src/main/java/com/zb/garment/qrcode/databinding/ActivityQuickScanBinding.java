/*
 * Holds typed references to the views of the quick-scan screen, so callers can reach each one
 * without their own id lookups. Either inflate overload builds the layout and hands its root to
 * bind; a caller that already has the inflated tree can call bind directly. bind looks up every
 * required child in a fixed order and passes them all to the private constructor. It stops at the
 * first id it cannot find and throws, so a returned binding never holds a null view. The layout
 * root doubles as captureContainer, so that field and getRoot() return the same RelativeLayout.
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

/**
 * All view fields are final and set once in the constructor, so a binding stays tied to the tree
 * it was built from; each inflate call creates a fresh tree and therefore a fresh set of views.
 */
public final class ActivityQuickScanBinding implements ViewBinding {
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
  public final TextView btnMonthly;

  /**
   * Declared as the app's DragView rather than a platform widget, so the view found for the scan
   * id must be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final DragView btnScan;

  @NonNull
  public final TextView btnSetProcedure;

  @NonNull
  public final TextView btnStock;

  @NonNull
  public final TextView btnTicketQuery;

  /**
   * Not a separate child view: bind assigns the root itself here, so anything done through this
   * field acts on the whole screen tree.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final FrameLayout container;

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
  public final LinearLayout layInout;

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
  public final TextView textView6;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtInout;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtMonthWage;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtRefNo;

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
  public final TextView txtWorkerName;

  @NonNull
  public final TextView txtYesterdayBundle;

  @NonNull
  public final TextView txtYesterdayPcs;

  @NonNull
  public final TextView txtYesterdayWage;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores the references and checks nothing.
   */
  private ActivityQuickScanBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnChangeProcedure, @NonNull TextView btnDaily, @NonNull TextView btnDefect,
      @NonNull TextView btnMonthly, @NonNull DragView btnScan, @NonNull TextView btnSetProcedure,
      @NonNull TextView btnStock, @NonNull TextView btnTicketQuery,
      @NonNull RelativeLayout captureContainer, @NonNull FrameLayout container,
      @NonNull LinearLayout layBody, @NonNull LinearLayout layColorSize,
      @NonNull LinearLayout layDefect, @NonNull LinearLayout layFtyRef,
      @NonNull LinearLayout layHeader, @NonNull LinearLayout layInout, @NonNull LinearLayout layRight,
      @NonNull LinearLayout layTicket, @NonNull RecyclerView lstDefect, @NonNull RecyclerView lstItem,
      @NonNull RecyclerView lstYcBag, @NonNull TextView textView10, @NonNull TextView textView6,
      @NonNull TextView txtCaption, @NonNull TextView txtColor, @NonNull TextView txtFtyNo,
      @NonNull TextView txtInout, @NonNull EditText txtInputText, @NonNull TextView txtMonthWage,
      @NonNull TextView txtNotice, @NonNull TextView txtRefNo, @NonNull TextView txtSize,
      @NonNull TextView txtTicketNo, @NonNull TextView txtTicketQty, @NonNull TextView txtTodayBundle,
      @NonNull TextView txtTodayPcs, @NonNull TextView txtTodayWage, @NonNull TextView txtWorkerName,
      @NonNull TextView txtYesterdayBundle, @NonNull TextView txtYesterdayPcs,
      @NonNull TextView txtYesterdayWage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeProcedure = btnChangeProcedure;
    this.btnDaily = btnDaily;
    this.btnDefect = btnDefect;
    this.btnMonthly = btnMonthly;
    this.btnScan = btnScan;
    this.btnSetProcedure = btnSetProcedure;
    this.btnStock = btnStock;
    this.btnTicketQuery = btnTicketQuery;
    this.captureContainer = captureContainer;
    this.container = container;
    this.layBody = layBody;
    this.layColorSize = layColorSize;
    this.layDefect = layDefect;
    this.layFtyRef = layFtyRef;
    this.layHeader = layHeader;
    this.layInout = layInout;
    this.layRight = layRight;
    this.layTicket = layTicket;
    this.lstDefect = lstDefect;
    this.lstItem = lstItem;
    this.lstYcBag = lstYcBag;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.txtCaption = txtCaption;
    this.txtColor = txtColor;
    this.txtFtyNo = txtFtyNo;
    this.txtInout = txtInout;
    this.txtInputText = txtInputText;
    this.txtMonthWage = txtMonthWage;
    this.txtNotice = txtNotice;
    this.txtRefNo = txtRefNo;
    this.txtSize = txtSize;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketQty = txtTicketQty;
    this.txtTodayBundle = txtTodayBundle;
    this.txtTodayPcs = txtTodayPcs;
    this.txtTodayWage = txtTodayWage;
    this.txtWorkerName = txtWorkerName;
    this.txtYesterdayBundle = txtYesterdayBundle;
    this.txtYesterdayPcs = txtYesterdayPcs;
    this.txtYesterdayWage = txtYesterdayWage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent;
    // parent is still passed so that root gets layout parameters suited to that container type,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_quick_scan, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required view is missing the exception is
      // thrown with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickScanBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    // Labeled block used as an early exit: each lookup first writes its id into id, so when a null
    // result breaks out, id still names the missing view for the code after the block. Full
    // success returns from inside the block, so the code below it runs only on failure.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById yields null when no view under rootView has this id; assigning to the
      // typed local casts the result, so a view of the wrong class throws ClassCastException
      // instead of breaking out.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.btn_stock;
      TextView btnStock = ViewBindings.findChildViewById(rootView, id);
      if (btnStock == null) {
        break missingId;
      }

      id = R.id.btn_ticket_query;
      TextView btnTicketQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketQuery == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as the capture container, so this step cannot take
      // the missing-id exit and id keeps the previous value.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.lay_inout;
      LinearLayout layInout = ViewBindings.findChildViewById(rootView, id);
      if (layInout == null) {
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

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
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

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_inout;
      TextView txtInout = ViewBindings.findChildViewById(rootView, id);
      if (txtInout == null) {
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

      id = R.id.txt_worker_name;
      TextView txtWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkerName == null) {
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

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, making the root and captureContainer one reference.
      return new ActivityQuickScanBinding((RelativeLayout) rootView, btnBack, btnChangeProcedure,
          btnDaily, btnDefect, btnMonthly, btnScan, btnSetProcedure, btnStock, btnTicketQuery,
          captureContainer, container, layBody, layColorSize, layDefect, layFtyRef, layHeader,
          layInout, layRight, layTicket, lstDefect, lstItem, lstYcBag, textView10, textView6,
          txtCaption, txtColor, txtFtyNo, txtInout, txtInputText, txtMonthWage, txtNotice, txtRefNo,
          txtSize, txtTicketNo, txtTicketQty, txtTodayBundle, txtTodayPcs, txtTodayWage,
          txtWorkerName, txtYesterdayBundle, txtYesterdayPcs, txtYesterdayWage);
    }
    // Example: if the btn_daily lookup returned null, id still holds R.id.btn_daily and
    // getResourceName turns it into the full package:type/entry name for the message; views
    // checked after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks stop at the first missing id, so only that one is named even when several views are
    // absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
