/*
 * Gives typed references to the views of the activity_yc_assign layout. An inflate overload
 * creates the tree and delegates to bind. bind resolves each required child by id, in a fixed
 * order, before calling the private constructor. If any lookup fails, no binding is built and a
 * NullPointerException names the first missing id. Every field holds a descendant of the root, and
 * the root itself is reached only through getRoot.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityYcAssignBinding implements ViewBinding {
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

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final EditText txtSearch;

  /**
   * Private, so bind is the only producer and every field is non-null once an instance exists.
   */
  private ActivityYcAssignBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnRefresh, @NonNull LinearLayout layHeader, @NonNull LinearLayout layItem,
      @NonNull RecyclerView lstItem, @NonNull TextView textView12, @NonNull TextView txtRefNo,
      @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.layHeader = layHeader;
    this.layItem = layItem;
    this.lstItem = lstItem;
    this.textView12 = textView12;
    this.txtRefNo = txtRefNo;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYcAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut: the returned root has no container layout parameters and is not
    // attached anywhere yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYcAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately afterwards. This keeps root pointing at the
    // layout's own top view rather than at parent.
    View root = inflater.inflate(R.layout.activity_yc_assign, parent, false);
    // Precondition: a non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYcAssignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are missing, only the first of them is
    // reported.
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

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all eight lookups have passed.
      return new ActivityYcAssignBinding((LinearLayout) rootView, btnBack, btnRefresh, layHeader,
          layItem, lstItem, textView12, txtRefNo, txtSearch);
    }
    // Translates the numeric id left by the failing step into its resource name. For example, a
    // missing lst_item yields a message ending in package:id/lst_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
