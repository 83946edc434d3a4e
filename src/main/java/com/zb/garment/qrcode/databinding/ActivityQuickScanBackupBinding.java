/*
 * Gives typed access to the views of the activity_quick_scan_backup layout, so callers can reach
 * each one without repeating findViewById. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order and
 * hands the results to the private constructor, which only stores them. If any lookup comes back
 * null, bind throws with the missing view's resource name, so a binding that is returned always
 * has every field set. The root is a RelativeLayout and is also exposed as captureContainer.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.defineview.MyImageView;
import com.zb.garment.qrcode.utils.DragView;

/**
 * Immutable holder of view references. All fields are final, assigned once in the constructor, and
 * never reassigned, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityQuickScanBackupBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It holds the same object as captureContainer, because bind
   * passes the cast root for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnChangeProcedure;

  @NonNull
  public final TextView btnDefect;

  /**
   * Declared as DragView, so the view found under btn_scan must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final DragView btnScan;

  @NonNull
  public final TextView btnSetProcedure;

  /**
   * Not looked up by id like the other fields. bind fills it with the root view itself, so
   * captureContainer == getRoot() for every binding.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layColorSize;

  @NonNull
  public final RelativeLayout layDefect;

  @NonNull
  public final LinearLayout layFtyRef;

  @NonNull
  public final LinearLayout layInout;

  @NonNull
  public final LinearLayout layTicket;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final RecyclerView lstDefect;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RelativeLayout middleMask;

  @NonNull
  public final ImageView rightMask;

  /**
   * Typed as MyImageView. bind's assignment requires the scan_image view to be of that type, in
   * the same way as btnScan.
   */
  @NonNull
  public final MyImageView scanImage;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtInout;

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
   * Only bind calls this, and only after every lookup has returned non-null. The parameters follow
   * the field order one-to-one, which is the order bind passes its locals in.
   */
  private ActivityQuickScanBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMask, @NonNull TextView btnBack,
      @NonNull TextView btnChangeProcedure, @NonNull TextView btnDefect, @NonNull DragView btnScan,
      @NonNull TextView btnSetProcedure, @NonNull RelativeLayout captureContainer,
      @NonNull RelativeLayout captureCropView, @NonNull SurfaceView capturePreview,
      @NonNull ImageView captureScanLine, @NonNull FrameLayout container,
      @NonNull LinearLayout layColorSize, @NonNull RelativeLayout layDefect,
      @NonNull LinearLayout layFtyRef, @NonNull LinearLayout layInout,
      @NonNull LinearLayout layTicket, @NonNull ImageView leftMask, @NonNull RecyclerView lstDefect,
      @NonNull RecyclerView lstItem, @NonNull RelativeLayout middleMask,
      @NonNull ImageView rightMask, @NonNull MyImageView scanImage, @NonNull Switch switch1,
      @NonNull TextView textView10, @NonNull TextView textView6, @NonNull LinearLayout topMask,
      @NonNull TextView txtCaption, @NonNull TextView txtColor, @NonNull TextView txtFtyNo,
      @NonNull TextView txtInout, @NonNull TextView txtMonthWage, @NonNull TextView txtNotice,
      @NonNull TextView txtRefNo, @NonNull TextView txtSize, @NonNull TextView txtTicketNo,
      @NonNull TextView txtTicketQty, @NonNull TextView txtTodayBundle,
      @NonNull TextView txtTodayPcs, @NonNull TextView txtTodayWage,
      @NonNull TextView txtWorkerName, @NonNull TextView txtYesterdayBundle,
      @NonNull TextView txtYesterdayPcs, @NonNull TextView txtYesterdayWage) {
    // Plain stores with no checks. A binding built any other way than through bind would carry no
    // guarantee that the references are non-null.
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnChangeProcedure = btnChangeProcedure;
    this.btnDefect = btnDefect;
    this.btnScan = btnScan;
    this.btnSetProcedure = btnSetProcedure;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.container = container;
    this.layColorSize = layColorSize;
    this.layDefect = layDefect;
    this.layFtyRef = layFtyRef;
    this.layInout = layInout;
    this.layTicket = layTicket;
    this.leftMask = leftMask;
    this.lstDefect = lstDefect;
    this.lstItem = lstItem;
    this.middleMask = middleMask;
    this.rightMask = rightMask;
    this.scanImage = scanImage;
    this.switch1 = switch1;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.topMask = topMask;
    this.txtCaption = txtCaption;
    this.txtColor = txtColor;
    this.txtFtyNo = txtFtyNo;
    this.txtInout = txtInout;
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

  /**
   * Returns the view given to bind, not a copy. Activities typically pass this to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach. Under LayoutInflater's
   * documented behaviour, inflating without a parent means the layout root's own layout_
   * attributes produce no LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityQuickScanBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise the addView call below
   * dereferences null.
   */
  @NonNull
  public static ActivityQuickScanBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false but still passes parent, so LayoutParams are
    // generated from that parent. Attaching is then done explicitly, which keeps the returned root
    // equal to the layout root rather than to the parent.
    View root = inflater.inflate(R.layout.activity_quick_scan_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so every binding goes through bind's lookups and its missing-view
    // check.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, and that root must be a RelativeLayout. Any other
   * root type fails with a ClassCastException at the captureContainer cast, before the lookups
   * that follow it.
   */
  @NonNull
  public static ActivityQuickScanBackupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block. Each failed lookup breaks out to the code after it, skipping the constructor
    // call, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup, not after, so that a break reports this view rather than the
      // one before it.
      id = R.id.bottom_mask;
      // ViewBindings.findChildViewById searches the views under rootView for the id. The generic
      // return type is cast to the local's declared type by this assignment.
      LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_procedure;
      TextView btnChangeProcedure = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProcedure == null) {
        break missingId;
      }

      id = R.id.btn_defect;
      TextView btnDefect = ViewBindings.findChildViewById(rootView, id);
      if (btnDefect == null) {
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

      // The root itself plays this role, so no search is made and no null check is needed. A
      // non-RelativeLayout root throws here.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      // Lookups resume after the root cast. From here on, a failure reports whichever of the
      // remaining ids is first missing in this fixed order.
      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_color_size;
      LinearLayout layColorSize = ViewBindings.findChildViewById(rootView, id);
      if (layColorSize == null) {
        break missingId;
      }

      id = R.id.lay_defect;
      RelativeLayout layDefect = ViewBindings.findChildViewById(rootView, id);
      if (layDefect == null) {
        break missingId;
      }

      id = R.id.lay_fty_ref;
      LinearLayout layFtyRef = ViewBindings.findChildViewById(rootView, id);
      if (layFtyRef == null) {
        break missingId;
      }

      id = R.id.lay_inout;
      LinearLayout layInout = ViewBindings.findChildViewById(rootView, id);
      if (layInout == null) {
        break missingId;
      }

      id = R.id.lay_ticket;
      LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
      if (layTicket == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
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

      id = R.id.middle_mask;
      RelativeLayout middleMask = ViewBindings.findChildViewById(rootView, id);
      if (middleMask == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.scan_image;
      MyImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      // The id name is switch1 in the resources, matching the field. The found view must be an
      // android.widget.Switch for the assignment to succeed.
      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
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

      id = R.id.top_mask;
      LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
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

      // Last required lookup. Reaching the constructor call below means all lookups succeeded.
      id = R.id.txt_yesterday_wage;
      TextView txtYesterdayWage = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayWage == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. It is the same object already
      // stored as captureContainer.
      return new ActivityQuickScanBackupBinding((RelativeLayout) rootView, bottomMask, btnBack,
          btnChangeProcedure, btnDefect, btnScan, btnSetProcedure, captureContainer,
          captureCropView, capturePreview, captureScanLine, container, layColorSize, layDefect,
          layFtyRef, layInout, layTicket, leftMask, lstDefect, lstItem, middleMask, rightMask,
          scanImage, switch1, textView10, textView6, topMask, txtCaption, txtColor, txtFtyNo,
          txtInout, txtMonthWage, txtNotice, txtRefNo, txtSize, txtTicketNo, txtTicketQty,
          txtTodayBundle, txtTodayPcs, txtTodayWage, txtWorkerName, txtYesterdayBundle, txtYesterdayPcs,
          txtYesterdayWage);
    }
    // Reached only through a break, with id naming the first missing view in lookup order. For
    // example, if every view up to txt_notice exists but txt_notice does not, id is
    // R.id.txt_notice. getResourceName then yields a full name of the form package:id/txt_notice.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding. A layout missing
    // any of these ids therefore fails on the first bind rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
