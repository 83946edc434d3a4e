/*
 * Binds the activity_defect_quick layout, which, unlike the LinearLayout-rooted layouts beside it,
 * has a RelativeLayout root. The root holds seven required children: the RecyclerView lstDefect,
 * the search EditText txtSearch, the header LinearLayout layHeader and four TextViews. Every
 * inflate path ends in bind, which looks up each child once. bind either builds an immutable
 * binding with all seven fields set or throws on the first missing one.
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

public final class ActivityDefectQuickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RecyclerView lstDefect;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtDefect;

  @NonNull
  public final EditText txtSearch;

  private ActivityDefectQuickBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnBack, @NonNull LinearLayout layHeader, @NonNull RecyclerView lstDefect,
      @NonNull TextView txtCaption, @NonNull TextView txtDefect, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.layHeader = layHeader;
    this.lstDefect = lstDefect;
    this.txtCaption = txtCaption;
    this.txtDefect = txtDefect;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout, matching the cast in bind, so callers can use RelativeLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityDefectQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached, and its layout_ attributes
    // are not turned into LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefectQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's LayoutParams, but attaching is left to addView so that inflate
    // returns the layout's own root rather than parent, and bind receives that root. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_defect_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefectQuickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in a fixed order; the first null leaves id on that view and skips the
    // constructor. If txt_caption and txt_search are both missing, the message names txt_caption.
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

      id = R.id.lst_defect;
      RecyclerView lstDefect = ViewBindings.findChildViewById(rootView, id);
      if (lstDefect == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_defect;
      TextView txtDefect = ViewBindings.findChildViewById(rootView, id);
      if (txtDefect == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // A layout whose top element is not a RelativeLayout fails this cast with
      // ClassCastException, even if every child was found.
      return new ActivityDefectQuickBinding((RelativeLayout) rootView, btnAdd, btnBack, layHeader,
          lstDefect, txtCaption, txtDefect, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
