/*
 * Binds the views of the activity_hs_qc layout to typed final fields, so an activity can reach
 * them without calling findViewById itself. Either inflate overload inflates the layout and passes
 * the resulting root to bind. bind looks up each required view by id in a fixed order and builds
 * the binding only when every one is present. The first absent view stops binding with a
 * NullPointerException that names that id's resource. Once built, the object holds only these
 * references, and all of them are final.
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

public final class ActivityHsQcBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a root of any other class fails with
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final DragView btnScan;

  /**
   * Not looked up by id: bind assigns the root view itself here, so captureContainer and getRoot()
   * are the same object.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final MyImageView empPhoto;

  @NonNull
  public final MyImageViewQC imgSketch;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layDefectHeader;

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

  @NonNull
  public final RecyclerView lstMain;

  @NonNull
  public final RecyclerView lstProc;

  @NonNull
  public final RecyclerView lstYcBag;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtDefectQty;

  @NonNull
  public final TextView txtDefectRate;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtFtyNo;

  /**
   * The only editable field in this binding; every other text field is a plain TextView.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtOutputQty;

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
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded; that is what makes each field non-null.
   */
  private ActivityHsQcBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFinish,
      @NonNull DragView btnScan, @NonNull RelativeLayout captureContainer,
      @NonNull MyImageView empPhoto, @NonNull MyImageViewQC imgSketch, @NonNull LinearLayout layBody,
      @NonNull LinearLayout layDefectHeader, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layInout, @NonNull LinearLayout layMain, @NonNull LinearLayout layMainHeader,
      @NonNull LinearLayout layRight, @NonNull LinearLayout layTicket, @NonNull RecyclerView lstMain,
      @NonNull RecyclerView lstProc, @NonNull RecyclerView lstYcBag, @NonNull TextView textView35,
      @NonNull TextView txtCaption, @NonNull TextView txtColor, @NonNull TextView txtDefectQty,
      @NonNull TextView txtDefectRate, @NonNull TextView txtEmployeeName, @NonNull TextView txtFtyNo,
      @NonNull EditText txtInputText, @NonNull TextView txtNotice, @NonNull TextView txtOutputQty,
      @NonNull TextView txtSize, @NonNull TextView txtStationCode, @NonNull TextView txtTicketNo,
      @NonNull TextView txtTicketQty, @NonNull TextView txtTrackName) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.empPhoto = empPhoto;
    this.imgSketch = imgSketch;
    this.layBody = layBody;
    this.layDefectHeader = layDefectHeader;
    this.layHeader = layHeader;
    this.layInout = layInout;
    this.layMain = layMain;
    this.layMainHeader = layMainHeader;
    this.layRight = layRight;
    this.layTicket = layTicket;
    this.lstMain = lstMain;
    this.lstProc = lstProc;
    this.lstYcBag = lstYcBag;
    this.textView35 = textView35;
    this.txtCaption = txtCaption;
    this.txtColor = txtColor;
    this.txtDefectQty = txtDefectQty;
    this.txtDefectRate = txtDefectRate;
    this.txtEmployeeName = txtEmployeeName;
    this.txtFtyNo = txtFtyNo;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtOutputQty = txtOutputQty;
    this.txtSize = txtSize;
    this.txtStationCode = txtStationCode;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketQty = txtTicketQty;
    this.txtTrackName = txtTrackName;
  }

  /**
   * Returns the view given to bind, which is the same object as captureContainer; this is the view
   * a caller attaches to the screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left detached, so
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityHsQcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than parent, which
    // bind needs; a non-null parent is still used to build fitting layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_hs_qc, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because this call is made on it directly.
      parent.addView(root);
    }
    // Lookups happen after attaching, so a missing view throws while the root is already a child
    // of parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root has the expected children, not only one built by
   * inflate; it only reads from rootView.
   */
  @NonNull
  public static ActivityHsQcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break leaves the block with id still set to the view that failed and falls through to
    // the exception; only full success returns from inside. Because lookups run in this order,
    // only the first absent view is reported: if btn_finish is found but btn_scan is not, the
    // message names btn_scan even when later views are missing as well.
    missingId: {
      id = R.id.btn_finish;
      // findChildViewById searches the children of rootView but not rootView itself, and returns
      // null at once when rootView is not a ViewGroup, so such a root fails on this first lookup.
      // The generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a ViewGroup root that is not a
      // RelativeLayout fails here with ClassCastException rather than with a missing-view message.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.emp_photo;
      MyImageView empPhoto = ViewBindings.findChildViewById(rootView, id);
      if (empPhoto == null) {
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

      id = R.id.layDefectHeader;
      LinearLayout layDefectHeader = ViewBindings.findChildViewById(rootView, id);
      if (layDefectHeader == null) {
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

      id = R.id.lst_main;
      RecyclerView lstMain = ViewBindings.findChildViewById(rootView, id);
      if (lstMain == null) {
        break missingId;
      }

      id = R.id.lst_proc;
      RecyclerView lstProc = ViewBindings.findChildViewById(rootView, id);
      if (lstProc == null) {
        break missingId;
      }

      id = R.id.lst_yc_bag;
      RecyclerView lstYcBag = ViewBindings.findChildViewById(rootView, id);
      if (lstYcBag == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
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

      id = R.id.txt_defect_qty;
      TextView txtDefectQty = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectQty == null) {
        break missingId;
      }

      id = R.id.txt_defect_rate;
      TextView txtDefectRate = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectRate == null) {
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

      id = R.id.txt_output_qty;
      TextView txtOutputQty = ViewBindings.findChildViewById(rootView, id);
      if (txtOutputQty == null) {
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

      // Reached only when all lookups succeeded; this second cast of the root cannot fail, because
      // captureContainer already went through the same cast.
      return new ActivityHsQcBinding((RelativeLayout) rootView, btnFinish, btnScan,
          captureContainer, empPhoto, imgSketch, layBody, layDefectHeader, layHeader, layInout,
          layMain, layMainHeader, layRight, layTicket, lstMain, lstProc, lstYcBag, textView35,
          txtCaption, txtColor, txtDefectQty, txtDefectRate, txtEmployeeName, txtFtyNo,
          txtInputText, txtNotice, txtOutputQty, txtSize, txtStationCode, txtTicketNo,
          txtTicketQty, txtTrackName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for any missing view, not only for a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
