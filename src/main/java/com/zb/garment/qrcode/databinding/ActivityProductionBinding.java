/*
 * Binds the activity_production screen layout, a LinearLayout root with two text buttons, header
 * and item containers, a RecyclerView and two text views, into one object with a typed field for
 * each. The inflate methods create the view tree and send it to bind. bind checks the seven ids in
 * a fixed order and builds the binding only when all of them resolve; otherwise it throws an
 * exception that names the first id it could not find.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * Every field is final and set only through the private constructor, so a binding always refers to
 * the views found by one bind call.
 */
public final class ActivityProductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layItem;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, so callers must set
   * them before the list shows any rows.
   */
  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView txtRefNo;

  private ActivityProductionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnRefresh, @NonNull LinearLayout layHeader, @NonNull LinearLayout layItem,
      @NonNull RecyclerView lstItem, @NonNull TextView textView12, @NonNull TextView txtRefNo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.layHeader = layHeader;
    this.layItem = layItem;
    this.lstItem = lstItem;
    this.textView12 = textView12;
    this.txtRefNo = txtRefNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent-specific layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the returned root is the layout's top
    // view; attaching then happens through addView only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
    int id;
    // The order of the checks decides which id is reported: if btn_refresh and lst_item are both
    // absent, the block is left at btn_refresh and that name is the one thrown.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a root of any
      // other type passes every null check and fails only at this cast.
      return new ActivityProductionBinding((LinearLayout) rootView, btnBack, btnRefresh, layHeader,
          layItem, lstItem, textView12, txtRefNo);
    }
    // Builds the message from the resource name rather than the raw integer id, so the exception
    // text shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
