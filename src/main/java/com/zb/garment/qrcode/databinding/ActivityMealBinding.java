/*
 * Binds the activity_meal screen: a RelativeLayout root holding header rows, a footer, an item
 * list, four quck buttons, text and input fields, a photo, navigation buttons and a DragView scan
 * button. inflate builds the view tree and hands it to bind, and bind can also be given a tree
 * that was inflated elsewhere. bind looks up all 27 child views by ID and type in a fixed order,
 * stops at the first one that is missing and throws a NullPointerException carrying that view's
 * resource name. The private constructor runs only after every lookup succeeds, so each public
 * field of a binding is non-null.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.zb.garment.qrcode.utils.DragView;

public final class ActivityMealBinding implements ViewBinding {
  /**
   * This is the RelativeLayout that bind received. getRoot returns it, and it is the only view not
   * found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ImageButton btnSave;

  @NonNull
  public final DragView btnScan;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout layFooter;

  @NonNull
  public final LinearLayout layH1;

  @NonNull
  public final LinearLayout layH2;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layKeyboard;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layNotice;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final Button quck1;

  @NonNull
  public final Button quck2;

  @NonNull
  public final Button quck3;

  @NonNull
  public final Button quck4;

  @NonNull
  public final TextView txtEmployeeName;

  /**
   * Despite its txt prefix, this field is a Button, which matches the type bind casts the
   * txt_extra view to.
   */
  @NonNull
  public final Button txtExtra;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtWt;

  private ActivityMealBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageButton btnCancel, @NonNull ImageView btnNext, @NonNull ImageView btnPrev,
      @NonNull TextView btnRefresh, @NonNull ImageButton btnSave, @NonNull DragView btnScan,
      @NonNull TextView btnSetting, @NonNull ImageView imgPhoto, @NonNull LinearLayout layFooter,
      @NonNull LinearLayout layH1, @NonNull LinearLayout layH2, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layKeyboard, @NonNull LinearLayout layMain,
      @NonNull LinearLayout layNotice, @NonNull RecyclerView lstItem, @NonNull Button quck1,
      @NonNull Button quck2, @NonNull Button quck3, @NonNull Button quck4,
      @NonNull TextView txtEmployeeName, @NonNull Button txtExtra,
      @NonNull EditText txtInputText, @NonNull TextView txtMonth, @NonNull TextView txtNotice,
      @NonNull TextView txtWt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnRefresh = btnRefresh;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.btnSetting = btnSetting;
    this.imgPhoto = imgPhoto;
    this.layFooter = layFooter;
    this.layH1 = layH1;
    this.layH2 = layH2;
    this.layHeader = layHeader;
    this.layKeyboard = layKeyboard;
    this.layMain = layMain;
    this.layNotice = layNotice;
    this.lstItem = lstItem;
    this.quck1 = quck1;
    this.quck2 = quck2;
    this.quck3 = quck3;
    this.quck4 = quck4;
    this.txtEmployeeName = txtEmployeeName;
    this.txtExtra = txtExtra;
    this.txtInputText = txtInputText;
    this.txtMonth = txtMonth;
    this.txtNotice = txtNotice;
    this.txtWt = txtWt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here, because the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.activity_meal, parent, false);
    // If parent is null while attachToParent is true, the call ends in a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. For example, with
      // both btn_back and txt_wt absent, only btn_back is named, because the first break skips
      // every later lookup.
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      // The generic lookup casts to DragView at this assignment. A view of another type under
      // btn_scan therefore throws a ClassCastException instead of being reported as missing.
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.lay_footer;
      LinearLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.lay_h1;
      LinearLayout layH1 = ViewBindings.findChildViewById(rootView, id);
      if (layH1 == null) {
        break missingId;
      }

      id = R.id.lay_h2;
      LinearLayout layH2 = ViewBindings.findChildViewById(rootView, id);
      if (layH2 == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_keyboard;
      LinearLayout layKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layKeyboard == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_notice;
      LinearLayout layNotice = ViewBindings.findChildViewById(rootView, id);
      if (layNotice == null) {
        break missingId;
      }

      id = R.id.lst_item;
      // Only the RecyclerView itself is bound. Its adapter and layout manager are not set here,
      // and the caller must supply them before it can show items.
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.quck1;
      Button quck1 = ViewBindings.findChildViewById(rootView, id);
      if (quck1 == null) {
        break missingId;
      }

      id = R.id.quck2;
      Button quck2 = ViewBindings.findChildViewById(rootView, id);
      if (quck2 == null) {
        break missingId;
      }

      id = R.id.quck3;
      Button quck3 = ViewBindings.findChildViewById(rootView, id);
      if (quck3 == null) {
        break missingId;
      }

      id = R.id.quck4;
      Button quck4 = ViewBindings.findChildViewById(rootView, id);
      if (quck4 == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_extra;
      Button txtExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra == null) {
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

      id = R.id.txt_wt;
      TextView txtWt = ViewBindings.findChildViewById(rootView, id);
      if (txtWt == null) {
        break missingId;
      }

      // This is reached only when all 27 lookups succeed. The root is cast to RelativeLayout here,
      // so a root of another layout type fails with a ClassCastException after the lookups have
      // run.
      return new ActivityMealBinding((RelativeLayout) rootView, btnBack, btnCancel, btnNext,
          btnPrev, btnRefresh, btnSave, btnScan, btnSetting, imgPhoto, layFooter, layH1, layH2,
          layHeader, layKeyboard, layMain, layNotice, lstItem, quck1, quck2, quck3, quck4,
          txtEmployeeName, txtExtra, txtInputText, txtMonth, txtNotice, txtWt);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException itself if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
