/*
 * Binds the views of the activity_quick_scan3 layout to typed final fields so callers can reach
 * each child without repeated id lookups. Instances come only from the static factories, because
 * the constructor is private. The one-argument inflate delegates to the three-argument inflate,
 * which inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up every required child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. After construction the fields never
 * change, and captureContainer and the root refer to the same view.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds one reference per bound view; the root type is RelativeLayout, so getRoot can return it
 * without a cast.
 */
public final class ActivityQuickScan3Binding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind passes the same object it also
   * stores as captureContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDaily;

  @NonNull
  public final TextView btnDefect;

  @NonNull
  public final TextView btnMonthly;

  @NonNull
  public final TextView btnReduce;

  /**
   * Declared as the project's DragView type; bind assigns the generic lookup result to it, so a
   * view with this id of another class fails with ClassCastException rather than the missing-view
   * error.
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
   * Not a separate child: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout captureContainer;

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
  public final LinearLayout layProc;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final LinearLayout layTicket;

  @NonNull
  public final RecyclerView lstDefect;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtCaption2;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtHeaderRight;

  /**
   * The only EditText among the fields; every other text field is a plain TextView.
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
  public final TextView txtRemark2;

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
   * Stores its 43 arguments without checks; bind is the only caller and has already confirmed that
   * each looked-up view is non-null before calling it.
   */
  private ActivityQuickScan3Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnDaily, @NonNull TextView btnDefect, @NonNull TextView btnMonthly,
      @NonNull TextView btnReduce, @NonNull DragView btnScan, @NonNull TextView btnSetProcedure,
      @NonNull TextView btnStock, @NonNull TextView btnTicketQuery,
      @NonNull RelativeLayout captureContainer, @NonNull MyImageView imgSketch,
      @NonNull LinearLayout layBody, @NonNull LinearLayout layColorSize,
      @NonNull LinearLayout layDefect, @NonNull LinearLayout layFtyRef,
      @NonNull LinearLayout layHeader, @NonNull LinearLayout layLeft, @NonNull LinearLayout layProc,
      @NonNull LinearLayout layRight, @NonNull LinearLayout layTicket,
      @NonNull RecyclerView lstDefect, @NonNull RecyclerView lstItem, @NonNull TextView textView10,
      @NonNull TextView txtCaption, @NonNull TextView txtCaption2, @NonNull TextView txtColor,
      @NonNull TextView txtFtyNo, @NonNull TextView txtHeaderRight, @NonNull EditText txtInputText,
      @NonNull TextView txtMonthWage, @NonNull TextView txtNotice, @NonNull TextView txtRefNo,
      @NonNull TextView txtRemark2, @NonNull TextView txtSize, @NonNull TextView txtTicketNo,
      @NonNull TextView txtTicketQty, @NonNull TextView txtTodayBundle, @NonNull TextView txtTodayPcs,
      @NonNull TextView txtTodayWage, @NonNull TextView txtYesterdayBundle,
      @NonNull TextView txtYesterdayPcs, @NonNull TextView txtYesterdayWage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDaily = btnDaily;
    this.btnDefect = btnDefect;
    this.btnMonthly = btnMonthly;
    this.btnReduce = btnReduce;
    this.btnScan = btnScan;
    this.btnSetProcedure = btnSetProcedure;
    this.btnStock = btnStock;
    this.btnTicketQuery = btnTicketQuery;
    this.captureContainer = captureContainer;
    this.imgSketch = imgSketch;
    this.layBody = layBody;
    this.layColorSize = layColorSize;
    this.layDefect = layDefect;
    this.layFtyRef = layFtyRef;
    this.layHeader = layHeader;
    this.layLeft = layLeft;
    this.layProc = layProc;
    this.layRight = layRight;
    this.layTicket = layTicket;
    this.lstDefect = lstDefect;
    this.lstItem = lstItem;
    this.textView10 = textView10;
    this.txtCaption = txtCaption;
    this.txtCaption2 = txtCaption2;
    this.txtColor = txtColor;
    this.txtFtyNo = txtFtyNo;
    this.txtHeaderRight = txtHeaderRight;
    this.txtInputText = txtInputText;
    this.txtMonthWage = txtMonthWage;
    this.txtNotice = txtNotice;
    this.txtRefNo = txtRefNo;
    this.txtRemark2 = txtRemark2;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickScan3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into LayoutParams
    // during inflation, so whoever later adds getRoot() to a container supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickScan3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; bind needs that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_quick_scan3, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the parent's LayoutParams were already applied to root by
      // the inflate call above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickScan3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // id always holds the most recent id tried, so after a break it names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root is taken directly for captureContainer instead of being looked up.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.btn_reduce;
      TextView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      // The generic result is cast to DragView on assignment; a non-null view of a different class
      // throws here.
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

      // This cast runs after the first nine lookups. For example, a LinearLayout root holding
      // every child passes all nine and then throws ClassCastException here, never reaching the
      // missing-view message.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      // Lookups resume in the same order as the constructor parameters, and each one stops at the
      // first null.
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

      id = R.id.lay_proc;
      LinearLayout layProc = ViewBindings.findChildViewById(rootView, id);
      if (layProc == null) {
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

      // Both lists are looked up as RecyclerView only; adapters and layout managers are not set
      // here and are left to the caller.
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

      // Required like every other id here: if it is absent, the whole bind fails, even though the
      // field may be unused elsewhere.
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

      id = R.id.txt_caption2;
      TextView txtCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption2 == null) {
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

      id = R.id.txt_header_right;
      TextView txtHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderRight == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      // Assigned as EditText, so a plain TextView with this id would throw ClassCastException
      // instead of being reported as missing.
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

      id = R.id.txt_remark2;
      TextView txtRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark2 == null) {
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

      // Reached only when all 41 lookups returned non-null views; the root is cast again here, and
      // captureContainer receives the same object.
      return new ActivityQuickScan3Binding((RelativeLayout) rootView, btnBack, btnDaily, btnDefect,
          btnMonthly, btnReduce, btnScan, btnSetProcedure, btnStock, btnTicketQuery,
          captureContainer, imgSketch, layBody, layColorSize, layDefect, layFtyRef, layHeader,
          layLeft, layProc, layRight, layTicket, lstDefect, lstItem, textView10, txtCaption,
          txtCaption2, txtColor, txtFtyNo, txtHeaderRight, txtInputText, txtMonthWage, txtNotice,
          txtRefNo, txtRemark2, txtSize, txtTicketNo, txtTicketQty, txtTodayBundle, txtTodayPcs,
          txtTodayWage, txtYesterdayBundle, txtYesterdayPcs, txtYesterdayWage);
    }
    // Reached only through a break, when id holds the first id whose lookup failed.
    // getResourceName turns the number into the package:type/entry form; for example, a missing
    // lay_proc gives an entry of id/lay_proc after the app's package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so the inflate callers and their callers need
    // no throws clause; the message carries the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
