/*
 * Binds the dialog_ref_sel layout: a LinearLayout root with TextViews btnAdd and btnBack, rows
 * layHeader and layRow, a RecyclerView lstItem, a TextView txtFtyNo and an EditText txtSearch.
 * inflate builds the view tree and hands it to bind. bind looks up all seven children and passes
 * them to the private constructor, so every field is set and non-null once an instance exists.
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

public final class DialogRefSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final EditText txtSearch;

  private DialogRefSelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnBack, @NonNull LinearLayout layHeader, @NonNull LinearLayout layRow,
      @NonNull RecyclerView lstItem, @NonNull TextView txtFtyNo, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.layHeader = layHeader;
    this.layRow = layRow;
    this.lstItem = lstItem;
    this.txtFtyNo = txtFtyNo;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if asked for, happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ref_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefSelBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    // Lookups run in field order, so the reported id is the first absent one: if both btn_add and
    // txt_search are missing, the message names btn_add.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_row;
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.lst_item;
      // findChildViewById is generic, so a view at lst_item that is not a RecyclerView fails with
      // ClassCastException at this assignment rather than returning null.
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new DialogRefSelBinding((LinearLayout) rootView, btnAdd, btnBack, layHeader, layRow,
          lstItem, txtFtyNo, txtSearch);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
