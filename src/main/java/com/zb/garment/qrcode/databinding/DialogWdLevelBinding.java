/*
 * Binds the dialog_wd_level layout: a LinearLayout root with a Button, a RecyclerView and a
 * caption TextView. Both inflate methods create the tree and call bind, which checks the three ids
 * in order and throws on the first missing one.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogWdLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, unlike the TextView back buttons of the ticket dialogs. The layout's
   * btn_back must be a Button, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView txtCaption;

  /**
   * Private; bind is the only caller, after null-checking all three views.
   */
  private DialogWdLevelBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RecyclerView lstItem, @NonNull TextView txtCaption) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lstItem = lstItem;
    this.txtCaption = txtCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWdLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWdLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens below, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_wd_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWdLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogWdLevelBinding((LinearLayout) rootView, btnBack, lstItem, txtCaption);
    }
    // If lst_item is absent, btn_back has already been found and txt_caption is never checked, so
    // the message names lst_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
