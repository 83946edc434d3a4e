/*
 * Binds the views of the activity_hang_up layout to typed final fields, which callers use in place
 * of their own findViewById calls. inflate builds the tree from the layout and hands its root to
 * bind, and bind can also be called directly on a root the caller already has. bind looks up each
 * required child in a fixed order, stops at the first one that is absent, and throws with that
 * id's resource name. Only when all are present does it call the private constructor, so every
 * field of an instance is non-null. The root must be a RelativeLayout, since it is cast to that
 * type and doubles as captureContainer.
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

public final class ActivityHangUpBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; bind stores the same object in captureContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnDefect, btnPlus and btnReduce are plain TextView references; the binding only finds them
   * and sets no listeners on them.
   */
  @NonNull
  public final TextView btnDefect;

  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final TextView btnReduce;

  /**
   * Typed as DragView, so the btn_scan view in the layout must be that class, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final DragView btnScan;

  /**
   * Set by bind to the root view itself rather than to a child found by id, so it is the same
   * instance getRoot() returns.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  /**
   * empPhoto and imgSketch are typed as MyImageView; the emp_photo and img_sketch views must be
   * that class for bind to succeed.
   */
  @NonNull
  public final MyImageView empPhoto;

  @NonNull
  public final MyImageView imgSketch;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layColorSize;

  @NonNull
  public final LinearLayout layDefectHeader;

  @NonNull
  public final LinearLayout layFtyRef;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layInout;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layMainHeader;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final LinearLayout layTicket;

  /**
   * One of three RecyclerView fields; the binding only locates these lists and leaves adapters and
   * layout managers to the caller.
   */
  @NonNull
  public final RecyclerView lstDefect;

  @NonNull
  public final RecyclerView lstMain;

  @NonNull
  public final RecyclerView lstYcBag;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtEmployeeName;

  /**
   * Here txt_fty_no is a plain TextView, unlike the FontFitTextView used for the same id in the
   * emp output item binding, since each binding follows its own layout.
   */
  @NonNull
  public final TextView txtFtyNo;

  /**
   * The only EditText among the fields, so it is the one view here whose text the user can type
   * into.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPcs;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtStationCode;

  @NonNull
  public final TextView txtTicketNo;

  @NonNull
  public final TextView txtTicketQty;

  @NonNull
  public final TextView txtTrackName;

  /**
   * Only bind calls this, once every view has been found, so no field can be left null or set
   * twice.
   */
  private ActivityHangUpBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDefect,
      @NonNull TextView btnPlus, @NonNull TextView btnReduce, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull MyImageView empPhoto,
      @NonNull MyImageView imgSketch, @NonNull LinearLayout layBody,
      @NonNull LinearLayout layColorSize, @NonNull LinearLayout layDefectHeader,
      @NonNull LinearLayout layFtyRef, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layInout, @NonNull LinearLayout layMain,
      @NonNull LinearLayout layMainHeader, @NonNull LinearLayout layRight,
      @NonNull LinearLayout layTicket, @NonNull RecyclerView lstDefect,
      @NonNull RecyclerView lstMain, @NonNull RecyclerView lstYcBag, @NonNull TextView txtBalQty,
      @NonNull TextView txtCaption, @NonNull TextView txtColor, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtFtyNo, @NonNull EditText txtInputText, @NonNull TextView txtNotice,
      @NonNull TextView txtPcs, @NonNull TextView txtRefNo, @NonNull TextView txtSize,
      @NonNull TextView txtStationCode, @NonNull TextView txtTicketNo,
      @NonNull TextView txtTicketQty, @NonNull TextView txtTrackName) {
    this.rootView = rootView;
    this.btnDefect = btnDefect;
    this.btnPlus = btnPlus;
    this.btnReduce = btnReduce;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.empPhoto = empPhoto;
    this.imgSketch = imgSketch;
    this.layBody = layBody;
    this.layColorSize = layColorSize;
    this.layDefectHeader = layDefectHeader;
    this.layFtyRef = layFtyRef;
    this.layHeader = layHeader;
    this.layInout = layInout;
    this.layMain = layMain;
    this.layMainHeader = layMainHeader;
    this.layRight = layRight;
    this.layTicket = layTicket;
    this.lstDefect = lstDefect;
    this.lstMain = lstMain;
    this.lstYcBag = lstYcBag;
    this.txtBalQty = txtBalQty;
    this.txtCaption = txtCaption;
    this.txtColor = txtColor;
    this.txtEmployeeName = txtEmployeeName;
    this.txtFtyNo = txtFtyNo;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtPcs = txtPcs;
    this.txtRefNo = txtRefNo;
    this.txtSize = txtSize;
    this.txtStationCode = txtStationCode;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketQty = txtTicketQty;
    this.txtTrackName = txtTrackName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHangUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root element gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHangUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so layout params come from parent while the add
    // stays under this method's control. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hang_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required id is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHangUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed check breaks out with id still set to the id just tried, so the code after the
    // block knows which view was absent. For example, if btn_plus is missing, btn_defect is found,
    // id becomes R.id.btn_plus, and the message names btn_plus even if lst_main is also absent;
    // lookups after the first failure never run.
    missingId: {
      id = R.id.btn_defect;
      TextView btnDefect = ViewBindings.findChildViewById(rootView, id);
      if (btnDefect == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      TextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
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

      // The root doubles as captureContainer, so no lookup or null check is needed; the cast
      // throws ClassCastException when the root is not a RelativeLayout, before emp_photo is
      // looked up.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.emp_photo;
      MyImageView empPhoto = ViewBindings.findChildViewById(rootView, id);
      if (empPhoto == null) {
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

      // This id and layMainHeader below are written in camelCase, unlike the others, and each
      // lookup must use the id exactly as the layout declares it.
      id = R.id.layDefectHeader;
      LinearLayout layDefectHeader = ViewBindings.findChildViewById(rootView, id);
      if (layDefectHeader == null) {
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

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layMainHeader;
      LinearLayout layMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (layMainHeader == null) {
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

      id = R.id.lst_main;
      RecyclerView lstMain = ViewBindings.findChildViewById(rootView, id);
      if (lstMain == null) {
        break missingId;
      }

      id = R.id.lst_yc_bag;
      RecyclerView lstYcBag = ViewBindings.findChildViewById(rootView, id);
      if (lstYcBag == null) {
        break missingId;
      }

      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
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

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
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

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = ViewBindings.findChildViewById(rootView, id);
      if (txtPcs == null) {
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

      id = R.id.txt_station_code;
      TextView txtStationCode = ViewBindings.findChildViewById(rootView, id);
      if (txtStationCode == null) {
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

      id = R.id.txt_track_name;
      TextView txtTrackName = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackName == null) {
        break missingId;
      }

      // Reached only after all lookups passed; the root is cast again for the private root field.
      return new ActivityHangUpBinding((RelativeLayout) rootView, btnDefect, btnPlus, btnReduce,
          btnScan, captureContainer, empPhoto, imgSketch, layBody, layColorSize, layDefectHeader,
          layFtyRef, layHeader, layInout, layMain, layMainHeader, layRight, layTicket, lstDefect,
          lstMain, lstYcBag, txtBalQty, txtCaption, txtColor, txtEmployeeName, txtFtyNo, txtInputText,
          txtNotice, txtPcs, txtRefNo, txtSize, txtStationCode, txtTicketNo, txtTicketQty,
          txtTrackName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException naming the view, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
