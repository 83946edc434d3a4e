/*
 * Wraps the activity_ticket_pair_cell layout, whose root RelativeLayout holds a FontFitTextView
 * caption, and gives typed access to both. inflate builds the layout and hands its root to bind,
 * which requires the txt_caption child and otherwise throws NullPointerException naming that id.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.FontFitTextView;

public final class ActivityTicketPairCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layContent;

  @NonNull
  public final FontFitTextView txtCaption;

  private ActivityTicketPairCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layContent, @NonNull FontFitTextView txtCaption) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.txtCaption = txtCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketPairCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketPairCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the cell's own root; when
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ticket_pair_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketPairCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // layContent is the root itself, cast rather than looked up, so it is the same object
      // getRoot returns; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layContent = (RelativeLayout) rootView;

      id = R.id.txt_caption;
      FontFitTextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      return new ActivityTicketPairCellBinding((RelativeLayout) rootView, layContent, txtCaption);
    }
    // Reached only when txt_caption is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
