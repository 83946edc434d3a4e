/*
 * Binds the cheng pin screen layout to typed fields: header and input rows, three RecyclerViews,
 * the top and bottom masks, and the capture container. The two inflate overloads inflate the
 * layout and pass the root to bind. bind checks each required child in a fixed order and throws on
 * the first missing one. When all are present, it builds the binding through the private
 * constructor. The root RelativeLayout is exposed both through getRoot and as captureContainer, so
 * code that uses either reference works on the same view.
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
 * All fields are final and set once. bind only reaches the constructor after every lookup has
 * returned a view.
 */
public final class ActivityChengPinBinding implements ViewBinding {
  /**
   * The screen root, returned by getRoot and identical to captureContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final DragView btnScan;

  /**
   * The root view itself, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layInput;

  @NonNull
  public final LinearLayout layPack;

  @NonNull
  public final LinearLayout layStock;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RecyclerView lstPack;

  @NonNull
  public final RecyclerView lstStock;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  /**
   * Private so that only bind can create instances. bind never passes null here.
   */
  private ActivityChengPinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMask, @NonNull TextView btnBack, @NonNull TextView btnFinish,
      @NonNull DragView btnScan, @NonNull RelativeLayout captureContainer,
      @NonNull FrameLayout container, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layInput, @NonNull LinearLayout layPack,
      @NonNull LinearLayout layStock, @NonNull RecyclerView lstItem,
      @NonNull RecyclerView lstPack, @NonNull RecyclerView lstStock, @NonNull LinearLayout topMask,
      @NonNull TextView txtCaption, @NonNull EditText txtInputText, @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.container = container;
    this.layHeader = layHeader;
    this.layInput = layInput;
    this.layPack = layPack;
    this.layStock = layStock;
    this.lstItem = lstItem;
    this.lstPack = lstPack;
    this.lstStock = lstStock;
    this.topMask = topMask;
    this.txtCaption = txtCaption;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityChengPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent for layout params but never attaches the root. Attaching happens
   * in the next step only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityChengPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cheng_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root containing every id checked below. A different root type fails
   * at the cast, and a missing id fails at the throw.
   */
  @NonNull
  public static ActivityChengPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it holding the first id that was not
    // found. For example, if only txt_notice is absent, all the earlier lookups pass, the last
    // check breaks, and the message names txt_notice.
    missingId: {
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
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root is cast only after four lookups have run. A layout missing bottom_mask therefore
      // reports that id before any wrong root type would surface.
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

      id = R.id.lay_input;
      LinearLayout layInput = ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.lay_pack;
      LinearLayout layPack = ViewBindings.findChildViewById(rootView, id);
      if (layPack == null) {
        break missingId;
      }

      id = R.id.lay_stock;
      LinearLayout layStock = ViewBindings.findChildViewById(rootView, id);
      if (layStock == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.lst_pack;
      RecyclerView lstPack = ViewBindings.findChildViewById(rootView, id);
      if (lstPack == null) {
        break missingId;
      }

      id = R.id.lst_stock;
      RecyclerView lstStock = ViewBindings.findChildViewById(rootView, id);
      if (lstStock == null) {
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

      // At this point every local holds a view, which keeps the non-null promise on all the
      // fields.
      return new ActivityChengPinBinding((RelativeLayout) rootView, bottomMask, btnBack, btnFinish,
          btnScan, captureContainer, container, layHeader, layInput, layPack, layStock, lstItem,
          lstPack, lstStock, topMask, txtCaption, txtInputText, txtNotice);
    }
    // Turns the remembered id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException rather than leaving a field null for later code to trip
    // on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
