/*
 * Gives typed access to the views of R.layout.activity_wf_scan, whose root must be a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up 25 ids
 * beneath the root one at a time, in a fixed order, and stops at the first id it cannot find. If
 * every lookup succeeds, the private constructor stores the results in public final fields.
 * Callers then read those fields directly, and getRoot returns the view to install as content.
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

public final class ActivityWfScanBinding implements ViewBinding {
  /**
   * Set once in the constructor; getRoot returns this same object, which is also stored as
   * captureContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnPrint;

  /**
   * Declared as the app's DragView, so the btn_scan view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final DragView btnScan;

  /**
   * Not looked up by id: bind stores the root view itself here, so captureContainer == getRoot()
   * always holds.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layRow1;

  @NonNull
  public final LinearLayout layRow2;

  @NonNull
  public final LinearLayout layRow3;

  @NonNull
  public final LinearLayout layRow4;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtBillNo;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtFtyName;

  @NonNull
  public final TextView txtFtyNo;

  /**
   * The only EditText among these fields; the binding just keeps the reference and reads no text
   * from it.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPartName;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtTicketCount;

  @NonNull
  public final TextView txtTicketQty;

  @NonNull
  public final TextView txtWorkerName;

  /**
   * Private, so only bind creates instances; the argument order must match the order bind passes
   * the views, because many of the parameters share the type TextView.
   */
  private ActivityWfScanBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnBack, @NonNull TextView btnPrint, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull FrameLayout container,
      @NonNull LinearLayout layBody, @NonNull LinearLayout layHeader, @NonNull LinearLayout layRow1,
      @NonNull LinearLayout layRow2, @NonNull LinearLayout layRow3, @NonNull LinearLayout layRow4,
      @NonNull RecyclerView lstItem, @NonNull TextView textView6, @NonNull TextView txtBillNo,
      @NonNull TextView txtCaption, @NonNull TextView txtFtyName, @NonNull TextView txtFtyNo,
      @NonNull EditText txtInputText, @NonNull TextView txtNotice, @NonNull TextView txtPartName,
      @NonNull TextView txtProcedureName, @NonNull TextView txtRefNo,
      @NonNull TextView txtTicketCount, @NonNull TextView txtTicketQty,
      @NonNull TextView txtWorkerName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnPrint = btnPrint;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.container = container;
    this.layBody = layBody;
    this.layHeader = layHeader;
    this.layRow1 = layRow1;
    this.layRow2 = layRow2;
    this.layRow3 = layRow3;
    this.layRow4 = layRow4;
    this.lstItem = lstItem;
    this.textView6 = textView6;
    this.txtBillNo = txtBillNo;
    this.txtCaption = txtCaption;
    this.txtFtyName = txtFtyName;
    this.txtFtyNo = txtFtyNo;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtPartName = txtPartName;
    this.txtProcedureName = txtProcedureName;
    this.txtRefNo = txtRefNo;
    this.txtTicketCount = txtTicketCount;
    this.txtTicketQty = txtTicketQty;
    this.txtWorkerName = txtWorkerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWfScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWfScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which is what
    // bind needs; parent is still used for layout params when given.
    View root = inflater.inflate(R.layout.activity_wf_scan, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent, because parent.addView would throw otherwise.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWfScanBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its own id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView, never the root itself, and
      // returns null when nothing matches; a null result breaks out to the throw at the end.
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_print;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      // The generic lookup casts to the declared variable type, so a btn_scan view of another
      // class throws ClassCastException here rather than returning null.
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById does not match the view it is called
      // on.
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

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      // This id is written lay_row_1 while the next ones are lay_row2 to lay_row4; each string
      // must match the layout's id exactly as written.
      id = R.id.lay_row_1;
      LinearLayout layRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layRow1 == null) {
        break missingId;
      }

      id = R.id.lay_row2;
      LinearLayout layRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layRow2 == null) {
        break missingId;
      }

      id = R.id.lay_row3;
      LinearLayout layRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layRow3 == null) {
        break missingId;
      }

      id = R.id.lay_row4;
      LinearLayout layRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layRow4 == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      // The id keeps the camel-case name textView6 from the layout, unlike the snake-case ids
      // around it.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txt_bill_no;
      TextView txtBillNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBillNo == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_fty_name;
      TextView txtFtyName = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyName == null) {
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

      id = R.id.txt_part_name;
      TextView txtPartName = ViewBindings.findChildViewById(rootView, id);
      if (txtPartName == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_ticket_count;
      TextView txtTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCount == null) {
        break missingId;
      }

      id = R.id.txt_ticket_qty;
      TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketQty == null) {
        break missingId;
      }

      id = R.id.txt_worker_name;
      TextView txtWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkerName == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views; the root is cast again here and
      // becomes both rootView and the captureContainer passed above.
      return new ActivityWfScanBinding((RelativeLayout) rootView, btnAdd, btnBack, btnPrint,
          btnScan, captureContainer, container, layBody, layHeader, layRow1, layRow2, layRow3,
          layRow4, lstItem, textView6, txtBillNo, txtCaption, txtFtyName, txtFtyNo, txtInputText,
          txtNotice, txtPartName, txtProcedureName, txtRefNo, txtTicketCount, txtTicketQty,
          txtWorkerName);
    }
    // id still holds the lookup that failed. For example, if txt_notice is absent, every lookup
    // before it succeeds, and the exception message ends in id/txt_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
