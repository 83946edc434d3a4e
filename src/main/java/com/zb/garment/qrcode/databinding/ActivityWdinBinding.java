/*
 * Holds eighteen typed widget references for the activity_wdin layout under a RelativeLayout root,
 * among them masks, header rows, three RecyclerViews, text views, an EditText, a FrameLayout and a
 * DragView. Both inflate overloads create the tree and pass it to bind. bind resolves seventeen of
 * them by id in turn and stops at the first absent one with a NullPointerException naming its id.
 * captureContainer is not looked up but is the root itself, so it and getRoot always refer to one
 * view. Once built, the instance is immutable.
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
 * A view binding for the {@code R.layout.activity_wdin} layout,
 * instances of this class hold references to the widgets in that layout.
 */
public final class ActivityWdinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores the same object in captureContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnFinish;

  /**
   * A view of another type under btn_scan makes bind fail with a ClassCastException when the
   * lookup result is assigned.
   */
  @NonNull
  public final DragView btnScan;

  /**
   * Not found by id: bind passes the root RelativeLayout here.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layShelftHeader;

  @NonNull
  public final RecyclerView lstCell;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RecyclerView lstLevel;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPartName;

  @NonNull
  public final TextView txtPartType;

  @NonNull
  public final TextView txtRefNo;

  /**
   * Private; bind is its sole caller and passes the root for both rootView and captureContainer.
   */
  private ActivityWdinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMask, @NonNull TextView btnBack, @NonNull TextView btnFinish,
      @NonNull DragView btnScan, @NonNull RelativeLayout captureContainer,
      @NonNull FrameLayout container, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layShelftHeader, @NonNull RecyclerView lstCell,
      @NonNull RecyclerView lstItem, @NonNull RecyclerView lstLevel, @NonNull LinearLayout topMask,
      @NonNull TextView txtCaption, @NonNull EditText txtInputText, @NonNull TextView txtNotice,
      @NonNull TextView txtPartName, @NonNull TextView txtPartType, @NonNull TextView txtRefNo) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.container = container;
    this.layHeader = layHeader;
    this.layShelftHeader = layShelftHeader;
    this.lstCell = lstCell;
    this.lstItem = lstItem;
    this.lstLevel = lstLevel;
    this.topMask = topMask;
    this.txtCaption = txtCaption;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtPartName = txtPartName;
    this.txtPartType = txtPartType;
    this.txtRefNo = txtRefNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWdinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWdinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is this layout's RelativeLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_wdin, parent, false);
    // If true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWdinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // Each failed check breaks out of this block with id set to the view just sought; only a full
    // pass reaches the return.
    missingId: {
      // Lookups run in a fixed order from bottom_mask to txt_ref_no; if, say, both container and
      // txt_notice are absent, container is reported because it is checked first.
      id = R.id.bottom_mask;
      LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      // The generic lookup's result is cast to DragView on assignment, so a different view type
      // under btn_scan throws a ClassCastException here.
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout fails with a
      // ClassCastException only after the first four views are found.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_shelft_header;
      LinearLayout layShelftHeader = ViewBindings.findChildViewById(rootView, id);
      if (layShelftHeader == null) {
        break missingId;
      }

      id = R.id.lst_cell;
      RecyclerView lstCell = ViewBindings.findChildViewById(rootView, id);
      if (lstCell == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.lst_level;
      RecyclerView lstLevel = ViewBindings.findChildViewById(rootView, id);
      if (lstLevel == null) {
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

      id = R.id.txt_part_type;
      TextView txtPartType = ViewBindings.findChildViewById(rootView, id);
      if (txtPartType == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      // This cast repeats the one made for captureContainer, so rootView and captureContainer
      // receive the same object.
      return new ActivityWdinBinding((RelativeLayout) rootView, bottomMask, btnBack, btnFinish,
          btnScan, captureContainer, container, layHeader, layShelftHeader, lstCell, lstItem,
          lstLevel, topMask, txtCaption, txtInputText, txtNotice, txtPartName, txtPartType,
          txtRefNo);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
