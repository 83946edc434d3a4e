/*
 * Gives typed access to the activity_defect_touch layout: inflate creates the tree, and bind looks
 * up six required children (three TextViews, a MyDefectImageView, a header LinearLayout and a
 * caption) and stores them with the LinearLayout root in one instance whose fields never change.
 * Lookups run in declaration order and stop at the first id that is not found, and that id is
 * named in the thrown exception.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyDefectImageView;

public final class ActivityDefectTouchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnStock;

  @NonNull
  public final TextView button;

  /**
   * Declared as MyDefectImageView, so the view under img_sketch must be that type;
   * findChildViewById returns it through an unchecked generic cast, so a different type would fail
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MyDefectImageView imgSketch;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView txtCaption;

  private ActivityDefectTouchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnStock, @NonNull TextView button, @NonNull MyDefectImageView imgSketch,
      @NonNull LinearLayout layHeader, @NonNull TextView txtCaption) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStock = btnStock;
    this.button = button;
    this.imgSketch = imgSketch;
    this.layHeader = layHeader;
    this.txtCaption = txtCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefectTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefectTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_defect_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefectTouchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that failed; for example, if btn_stock is absent the message names btn_stock even though
    // btn_back was found.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_stock;
      TextView btnStock = ViewBindings.findChildViewById(rootView, id);
      if (btnStock == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img_sketch;
      MyDefectImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      return new ActivityDefectTouchBinding((LinearLayout) rootView, btnBack, btnStock, button,
          imgSketch, layHeader, txtCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
