/*
 * Binds the activity_ticket_kyw_item layout to four typed TextView fields, plus its LinearLayout
 * root, which is exposed both by getRoot() and as layCell. inflate() builds the tree without
 * attaching it during inflation and passes the root to bind(). bind() searches for btn_defect,
 * btn_fa, btn_shou and txt_display in that order. It throws a NullPointerException naming the
 * first one not found.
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

public final class ActivityTicketKywItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDefect;

  @NonNull
  public final TextView btnFa;

  @NonNull
  public final TextView btnShou;

  /**
   * This is the same object as rootView, because bind() fills it by casting the root; a root that
   * is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtDisplay;

  private ActivityTicketKywItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDefect,
      @NonNull TextView btnFa, @NonNull TextView btnShou, @NonNull LinearLayout layCell,
      @NonNull TextView txtDisplay) {
    this.rootView = rootView;
    this.btnDefect = btnDefect;
    this.btnFa = btnFa;
    this.btnShou = btnShou;
    this.layCell = layCell;
    this.txtDisplay = txtDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketKywItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketKywItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater still uses it to build the root's layout params, even
    // though attaching waits until the next step.
    View root = inflater.inflate(R.layout.activity_ticket_kyw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketKywItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID in id.
    int id;
    missingId: {
      id = R.id.btn_defect;
      TextView btnDefect = ViewBindings.findChildViewById(rootView, id);
      if (btnDefect == null) {
        break missingId;
      }

      id = R.id.btn_fa;
      TextView btnFa = ViewBindings.findChildViewById(rootView, id);
      if (btnFa == null) {
        break missingId;
      }

      id = R.id.btn_shou;
      TextView btnShou = ViewBindings.findChildViewById(rootView, id);
      if (btnShou == null) {
        break missingId;
      }

      // This cast sits after three lookups, so if btn_defect is missing, the method throws the
      // missing-view error before the root's type is ever checked.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_display;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      return new ActivityTicketKywItemBinding((LinearLayout) rootView, btnDefect, btnFa, btnShou,
          layCell, txtDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
