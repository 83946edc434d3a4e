/*
 * Gives typed access to the views of the activity_ticket_kyw layout. inflate() builds the view
 * tree from that layout and hands its root to bind(), which looks up each required child by ID and
 * stores it in a public final field of a new instance. The root RelativeLayout is kept privately
 * and returned by getRoot(), and the captureContainer field holds that same object. Callers can
 * inflate through this class or pass an already built root to bind(). Either way, a missing child
 * stops construction with an exception naming the absent ID, so an instance never holds a null
 * view.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.scancode.defineview.MyImageView;
import com.zb.garment.qrcode.utils.DragView;

public final class ActivityTicketKywBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBarcode;

  @NonNull
  public final TextView btnInput;

  @NonNull
  public final DragView btnScan;

  /**
   * This is the same object as rootView, because bind() casts the root into this field instead of
   * searching for it; a change made through it is a change to the view returned by getRoot().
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
  public final LinearLayout layShelftHeader;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RelativeLayout middleMask;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final MyImageView scanImage;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final ImageView topMask2;

  @NonNull
  public final ImageView topMask4;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtDpt;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final TextView txtSumary;

  /**
   * This is private, so bind() is the only path that creates an instance, and it calls this only
   * after every lookup has returned non-null.
   */
  private ActivityTicketKywBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMask, @NonNull TextView btnBack, @NonNull TextView btnBarcode,
      @NonNull TextView btnInput, @NonNull DragView btnScan, @NonNull RelativeLayout captureContainer,
      @NonNull RelativeLayout captureCropView, @NonNull SurfaceView capturePreview,
      @NonNull ImageView captureScanLine, @NonNull FrameLayout container,
      @NonNull LinearLayout layShelftHeader, @NonNull ImageView leftMask, @NonNull RecyclerView lstItem,
      @NonNull RelativeLayout middleMask, @NonNull ImageView rightMask, @NonNull MyImageView scanImage,
      @NonNull LinearLayout topMask, @NonNull ImageView topMask2, @NonNull ImageView topMask4,
      @NonNull TextView txtCaption, @NonNull TextView txtDpt, @NonNull EditText txtInputText,
      @NonNull TextView txtNotice, @NonNull TextView txtProcedureName, @NonNull TextView txtSumary) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnBarcode = btnBarcode;
    this.btnInput = btnInput;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.container = container;
    this.layShelftHeader = layShelftHeader;
    this.leftMask = leftMask;
    this.lstItem = lstItem;
    this.middleMask = middleMask;
    this.rightMask = rightMask;
    this.scanImage = scanImage;
    this.topMask = topMask;
    this.topMask2 = topMask2;
    this.topMask4 = topMask4;
    this.txtCaption = txtCaption;
    this.txtDpt = txtDpt;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtProcedureName = txtProcedureName;
    this.txtSumary = txtSumary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketKywBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketKywBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent while still returning this layout's own root, which is what bind() must receive;
    // attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_ticket_kyw, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException,
    // so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate() or any tree already built from this layout; rootView must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityTicketKywBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID in id.
    int id;
    // Lookup order decides which ID is reported. For example, if both txt_dpt and txt_notice are
    // absent, the block exits at txt_dpt, and txt_notice is never searched.
    missingId: {
      id = R.id.bottom_mask;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has the right ID but a different class throws ClassCastException
      // instead of breaking out.
      LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_barcode;
      TextView btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btn_input;
      TextView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // There is no lookup and no update of id here, because the root is the view itself. A failed
      // cast gives ClassCastException, not the missing-view message.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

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

      id = R.id.lay_shelft_header;
      LinearLayout layShelftHeader = ViewBindings.findChildViewById(rootView, id);
      if (layShelftHeader == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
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

      id = R.id.top_mask;
      LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.top_mask2;
      ImageView topMask2 = ViewBindings.findChildViewById(rootView, id);
      if (topMask2 == null) {
        break missingId;
      }

      id = R.id.top_mask4;
      ImageView topMask4 = ViewBindings.findChildViewById(rootView, id);
      if (topMask4 == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_dpt;
      TextView txtDpt = ViewBindings.findChildViewById(rootView, id);
      if (txtDpt == null) {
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

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      id = R.id.txt_sumary;
      TextView txtSumary = ViewBindings.findChildViewById(rootView, id);
      if (txtSumary == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null, so each field of the new
      // binding is filled.
      return new ActivityTicketKywBinding((RelativeLayout) rootView, bottomMask, btnBack,
          btnBarcode, btnInput, btnScan, captureContainer, captureCropView, capturePreview,
          captureScanLine, container, layShelftHeader, leftMask, lstItem, middleMask, rightMask,
          scanImage, topMask, topMask2, topMask4, txtCaption, txtDpt, txtInputText,
          txtNotice, txtProcedureName, txtSumary);
    }
    // getResourceName gives the full package:type/entry form, so a missing txt_dpt produces a
    // message ending in :id/txt_dpt, preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
