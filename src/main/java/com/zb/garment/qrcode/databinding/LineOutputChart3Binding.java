/*
 * Wraps the line_output_chart3 layout and exposes a MyImageView, a caption text view and the root
 * LinearLayout as final fields. inflate builds the view tree and delegates to bind. bind finds
 * img_emp and then txt_caption, and throws a NullPointerException naming the first one it cannot
 * find. layCell is the root itself, so it and getRoot return the same object.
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
import com.zb.garment.qrcode.utils.MyImageView;

public final class LineOutputChart3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgEmp;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtCaption;

  private LineOutputChart3Binding(@NonNull LinearLayout rootView, @NonNull MyImageView imgEmp,
      @NonNull LinearLayout layCell, @NonNull TextView txtCaption) {
    this.rootView = rootView;
    this.imgEmp = imgEmp;
    this.layCell = layCell;
    this.txtCaption = txtCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineOutputChart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineOutputChart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.line_output_chart3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineOutputChart3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If img_emp is absent, id still holds R.id.img_emp at the break and txt_caption is not
    // searched.
    missingId: {
      id = R.id.img_emp;
      MyImageView imgEmp = ViewBindings.findChildViewById(rootView, id);
      if (imgEmp == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      return new LineOutputChart3Binding((LinearLayout) rootView, imgEmp, layCell, txtCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
