/*
 * Binds the activity_wh_pack_out_list layout, whose root is a RelativeLayout, to typed fields for
 * two RecyclerViews, a DragView, an EditText, a header LinearLayout and eight TextViews. Each
 * inflate overload creates the tree and delegates to bind, which looks up every ID in order and
 * throws on the first absent one. The constructor only stores what bind found. captureContainer is
 * the root itself rather than a looked-up child, so it and getRoot() refer to one object.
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

public final class ActivityWhPackOutListBinding implements ViewBinding {
  /**
   * Top-level view as passed to bind; also stored as captureContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final DragView btnScan;

  /**
   * Assigned from the root in bind, never searched by ID, so it cannot be the view named in a
   * missing-ID error.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  /**
   * grdDate and grdMain are separate RecyclerViews under different IDs; bind checks grd_date
   * first, so it is reported if both are absent.
   */
  @NonNull
  public final RecyclerView grdDate;

  @NonNull
  public final RecyclerView grdMain;

  @NonNull
  public final LinearLayout layHeader;

  /**
   * textView45 to textView48 are bound like the other TextViews and must exist, or bind throws.
   */
  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  /**
   * Private, so every instance comes from bind with all fifteen references checked.
   */
  private ActivityWhPackOutListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnMenu, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull RecyclerView grdDate,
      @NonNull RecyclerView grdMain, @NonNull LinearLayout layHeader,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView txtAgent, @NonNull EditText txtInputText,
      @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.grdDate = grdDate;
    this.grdMain = grdMain;
    this.layHeader = layHeader;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.txtAgent = txtAgent;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhPackOutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhPackOutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only feeds layout params to the root; actual attachment happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wh_pack_out_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhPackOutListBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it names the view that was absent.
    int id;
    // Lookups follow field order; only the first missing ID is reported, and a view of the wrong
    // class under a valid ID throws a ClassCastException at its assignment instead.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // No ID search here: the container is the root, so this step cannot fail and id keeps
      // R.id.btn_scan.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.grd_date;
      RecyclerView grdDate = ViewBindings.findChildViewById(rootView, id);
      if (grdDate == null) {
        break missingId;
      }

      id = R.id.grd_main;
      RecyclerView grdMain = ViewBindings.findChildViewById(rootView, id);
      if (grdMain == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      // The view under txt_input_text must be an EditText or a subclass for this assignment to
      // succeed.
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // Reached only after every search succeeded; the root must be a RelativeLayout for the cast.
      return new ActivityWhPackOutListBinding((RelativeLayout) rootView, btnBack, btnMenu, btnScan,
          captureContainer, grdDate, grdMain, layHeader, textView45, textView46, textView47,
          textView48, txtAgent, txtInputText, txtNotice);
    }
    // Produces a readable name such as one ending in ":id/textView46" from the recorded ID, so the
    // error points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
