/*
 * Binds the dialog_select_list layout: a LinearLayout root holding TextView buttons btnAdd and
 * btnSel, an ImageView btnSelectAll, rows layHeader and layColumnHeader, a RecyclerView lstItem
 * and an EditText txtSearch. inflate creates the tree and delegates to bind. bind either returns
 * an instance with all seven children resolved or throws an exception naming the first missing
 * one, so a partly filled binding never exists.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnSel;

  @NonNull
  public final ImageView btnSelectAll;

  @NonNull
  public final LinearLayout layColumnHeader;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final EditText txtSearch;

  private DialogSelectListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnSel, @NonNull ImageView btnSelectAll,
      @NonNull LinearLayout layColumnHeader, @NonNull LinearLayout layHeader,
      @NonNull RecyclerView lstItem, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSel = btnSel;
    this.btnSelectAll = btnSelectAll;
    this.layColumnHeader = layColumnHeader;
    this.layHeader = layHeader;
    this.lstItem = lstItem;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached in every case, so bind always receives the layout's own
    // root. With attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    // The code after the block relies on this to name that id.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_sel;
      TextView btnSel = ViewBindings.findChildViewById(rootView, id);
      if (btnSel == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      // btnSelectAll is the only non-TextView among the buttons. A different widget type at
      // btn_select_all fails here with ClassCastException, not with the missing-view message.
      ImageView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.lay_column_header;
      LinearLayout layColumnHeader = ViewBindings.findChildViewById(rootView, id);
      if (layColumnHeader == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new DialogSelectListBinding((LinearLayout) rootView, btnAdd, btnSel, btnSelectAll,
          layColumnHeader, layHeader, lstItem, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
