/*
 * Binds the wh_activity layout: a RelativeLayout root holding TextViews, a DragView, two
 * RecyclerViews, two LinearLayouts and an EditText. bind checks fourteen ids in a fixed order and
 * either returns a holder with typed references or throws, naming the first missing id. The
 * inflate overloads only build the tree and hand it to bind. captureContainer is the root itself.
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

public final class WhActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final DragView btnScan;

  /**
   * Not a separate child: bind sets it to the root cast to RelativeLayout, so it refers to the
   * same view as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RecyclerView grdArea;

  @NonNull
  public final RecyclerView grdMain;

  @NonNull
  public final LinearLayout layGridHeader;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView txtFilterCaption;

  @NonNull
  public final TextView txtFilterText;

  /**
   * The only EditText in this binding, typed so that callers can read and change its text
   * directly.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtTopLeft;

  @NonNull
  public final TextView txtWh;

  private WhActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnMenu, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull RecyclerView grdArea,
      @NonNull RecyclerView grdMain, @NonNull LinearLayout layGridHeader,
      @NonNull LinearLayout layHeader, @NonNull TextView textView44,
      @NonNull TextView txtFilterCaption, @NonNull TextView txtFilterText,
      @NonNull EditText txtInputText, @NonNull TextView txtNotice, @NonNull TextView txtTopLeft,
      @NonNull TextView txtWh) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.grdArea = grdArea;
    this.grdMain = grdMain;
    this.layGridHeader = layGridHeader;
    this.layHeader = layHeader;
    this.textView44 = textView44;
    this.txtFilterCaption = txtFilterCaption;
    this.txtFilterText = txtFilterText;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtTopLeft = txtTopLeft;
    this.txtWh = txtWh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // expects. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wh_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; when a lookup returns null, the block is left and this value
    // names the missing view.
    int id;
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

      // The cast sits after the first three lookups, so a root that is not a RelativeLayout raises
      // ClassCastException only once btn_back, btn_menu and btn_scan are all found. If one of
      // those is missing, the missing-id error is thrown instead.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.grd_area;
      RecyclerView grdArea = ViewBindings.findChildViewById(rootView, id);
      if (grdArea == null) {
        break missingId;
      }

      id = R.id.grd_main;
      RecyclerView grdMain = ViewBindings.findChildViewById(rootView, id);
      if (grdMain == null) {
        break missingId;
      }

      id = R.id.lay_grid_header;
      LinearLayout layGridHeader = ViewBindings.findChildViewById(rootView, id);
      if (layGridHeader == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.txt_filter_caption;
      TextView txtFilterCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterCaption == null) {
        break missingId;
      }

      id = R.id.txt_filter_text;
      TextView txtFilterText = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterText == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      // Looked up as EditText; a view with this id but of another type fails with
      // ClassCastException at this assignment.
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_top_left;
      TextView txtTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTopLeft == null) {
        break missingId;
      }

      id = R.id.txt_wh;
      TextView txtWh = ViewBindings.findChildViewById(rootView, id);
      if (txtWh == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root appears twice, as rootView and
      // as captureContainer.
      return new WhActivityBinding((RelativeLayout) rootView, btnBack, btnMenu, btnScan,
          captureContainer, grdArea, grdMain, layGridHeader, layHeader, textView44, txtFilterCaption,
          txtFilterText, txtInputText, txtNotice, txtTopLeft, txtWh);
    }
    // Turns the int id into its full resource name, such as package:id/txt_wh when txt_wh is the
    // first missing view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
