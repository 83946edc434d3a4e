/*
 * Gives typed, non-null references to the views of the activity_quick_scan4 layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind looks up each child by id under
 * the root, stops at the first id it cannot find, and throws a NullPointerException naming that
 * id. Only when every lookup succeeds does it call the private constructor, which just stores the
 * references. The root RelativeLayout is cast rather than looked up, and the same object backs
 * both getRoot() and captureContainer.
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
import com.zb.garment.qrcode.utils.MyImageViewQC;

/**
 * Implements ViewBinding so callers can treat it generically through getRoot(); it is final and
 * can only be built through bind.
 */
public final class ActivityQuickScan4Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot(); bind passes this same object as captureContainer, so
   * the two fields always hold one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor; bind checks each lookup for null
   * before construction, so none of them is null on a returned binding.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDefect;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnReduce;

  /**
   * Typed as the custom DragView; bind assigns whatever view carries btn_scan to this type, so the
   * layout must declare that element as a DragView or a subclass, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final DragView btnScan;

  @NonNull
  public final TextView btnSetProcedure;

  /**
   * Not found by id: bind takes it from the root itself, because findChildViewById searches only
   * below the root and would never match the root's own view.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final MyImageView imgPhoto;

  @NonNull
  public final MyImageViewQC imgSketch;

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
  public final RecyclerView lstProc;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtCaption2;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtEmployeeNo;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtHeaderRight;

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
   * Private so only bind creates instances, which ensures every argument has passed its null
   * check; it only stores references and does no lookups or validation itself.
   */
  private ActivityQuickScan4Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnDefect, @NonNull TextView btnLogout, @NonNull TextView btnReduce,
      @NonNull DragView btnScan, @NonNull TextView btnSetProcedure,
      @NonNull RelativeLayout captureContainer, @NonNull MyImageView imgPhoto,
      @NonNull MyImageViewQC imgSketch, @NonNull LinearLayout layBody,
      @NonNull LinearLayout layColorSize, @NonNull LinearLayout layDefect,
      @NonNull LinearLayout layFtyRef, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layLeft, @NonNull LinearLayout layProc,
      @NonNull LinearLayout layRight, @NonNull LinearLayout layTicket,
      @NonNull RecyclerView lstDefect, @NonNull RecyclerView lstItem, @NonNull RecyclerView lstProc,
      @NonNull TextView txtCaption, @NonNull TextView txtCaption2, @NonNull TextView txtColor,
      @NonNull TextView txtEmployeeName, @NonNull TextView txtEmployeeNo, @NonNull TextView txtFtyNo,
      @NonNull TextView txtHeaderRight, @NonNull EditText txtInputText, @NonNull TextView txtMonthWage,
      @NonNull TextView txtNotice, @NonNull TextView txtRefNo, @NonNull TextView txtRemark2,
      @NonNull TextView txtSize, @NonNull TextView txtTicketNo, @NonNull TextView txtTicketQty,
      @NonNull TextView txtTodayBundle, @NonNull TextView txtTodayPcs, @NonNull TextView txtTodayWage,
      @NonNull TextView txtYesterdayBundle, @NonNull TextView txtYesterdayPcs,
      @NonNull TextView txtYesterdayWage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDefect = btnDefect;
    this.btnLogout = btnLogout;
    this.btnReduce = btnReduce;
    this.btnScan = btnScan;
    this.btnSetProcedure = btnSetProcedure;
    this.captureContainer = captureContainer;
    this.imgPhoto = imgPhoto;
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
    this.lstProc = lstProc;
    this.txtCaption = txtCaption;
    this.txtCaption2 = txtCaption2;
    this.txtColor = txtColor;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeeNo = txtEmployeeNo;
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

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent LayoutInflater creates no
   * layout params for the root, so the root's layout_ attributes from the XML are not applied at
   * this point.
   */
  @NonNull
  public static ActivityQuickScan4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickScan4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot is always false and any attach is done separately below, so the returned View
    // is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_quick_scan4, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root whether or not it was attached; they do not depend on the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the fixed order below and returns a binding only
   * if all are present. rootView must be a RelativeLayout, because it is cast to one, and must
   * contain every id below among its descendants.
   */
  @NonNull
  public static ActivityQuickScan4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left either by the return at its end or by a break from a failed
    // lookup, so falling out of it always means a view was missing, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another class under this id throws ClassCastException instead of breaking out.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_defect;
      TextView btnDefect = ViewBindings.findChildViewById(rootView, id);
      if (btnDefect == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      TextView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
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

      // Cast rather than looked up; a rootView that is not a RelativeLayout throws
      // ClassCastException here, after the first six lookups have passed.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.img_photo;
      MyImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_sketch;
      MyImageViewQC imgSketch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lst_defect;
      RecyclerView lstDefect = ViewBindings.findChildViewById(rootView, id);
      if (lstDefect == null) {
        break missingId;
      }

      // The RecyclerView lookups only fetch the views; no adapter or layout manager is attached
      // anywhere in this binding.
      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.lst_proc;
      RecyclerView lstProc = ViewBindings.findChildViewById(rootView, id);
      if (lstProc == null) {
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

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_employee_no;
      TextView txtEmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeNo == null) {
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

      // For example, if txt_input_text is absent, id is left as R.id.txt_input_text and the break
      // skips every later lookup, so the message names that id even if later ids are missing too.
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

      // Last lookup; getting past it means every required view was found.
      id = R.id.txt_yesterday_wage;
      TextView txtYesterdayWage = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayWage == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and captureContainer receive the same
      // object.
      return new ActivityQuickScan4Binding((RelativeLayout) rootView, btnBack, btnDefect,
          btnLogout, btnReduce, btnScan, btnSetProcedure, captureContainer, imgPhoto, imgSketch,
          layBody, layColorSize, layDefect, layFtyRef, layHeader, layLeft, layProc, layRight,
          layTicket, lstDefect, lstItem, lstProc, txtCaption, txtCaption2, txtColor, txtEmployeeName,
          txtEmployeeNo, txtFtyNo, txtHeaderRight, txtInputText, txtMonthWage, txtNotice, txtRefNo,
          txtRemark2, txtSize, txtTicketNo, txtTicketQty, txtTodayBundle, txtTodayPcs, txtTodayWage,
          txtYesterdayBundle, txtYesterdayPcs, txtYesterdayWage);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // ends in something like id/txt_input_text and names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException for the null that the lookup returned; callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
