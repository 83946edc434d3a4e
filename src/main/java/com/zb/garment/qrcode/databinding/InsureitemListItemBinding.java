/*
 * Wraps the insureitem_list_item layout and exposes its two image buttons, four text views and two
 * LinearLayouts as final fields. inflate creates the view tree and hands the root to bind. bind
 * looks up seven children by id, starting with btn_del, and builds the binding only if all are
 * present. The first absent view ends the search with a NullPointerException naming its id.
 * layCell is the root itself, while container is a separate child found by id.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class InsureitemListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDel;

  @NonNull
  public final ImageButton btnShow;

  @NonNull
  public final LinearLayout container;

  /**
   * Same object as the root returned by getRoot, assigned by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDirection;

  @NonNull
  public final TextView txtName;

  private InsureitemListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDel,
      @NonNull ImageButton btnShow, @NonNull LinearLayout container, @NonNull LinearLayout layCell,
      @NonNull TextView textView3, @NonNull TextView txtCode, @NonNull TextView txtDirection,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnShow = btnShow;
    this.container = container;
    this.layCell = layCell;
    this.textView3 = textView3;
    this.txtCode = txtCode;
    this.txtDirection = txtDirection;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsureitemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsureitemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind always receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.insureitem_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsureitemListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every id is written before its lookup, so after a break id identifies the missing view. For
    // example, a layout lacking txt_direction leaves id equal to R.id.txt_direction, and txt_name
    // is never searched.
    missingId: {
      id = R.id.btn_del;
      ImageButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_show;
      ImageButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, before any later lookup
      // runs.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_direction;
      TextView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new InsureitemListItemBinding((LinearLayout) rootView, btnDel, btnShow, container,
          layCell, textView3, txtCode, txtDirection, txtName);
    }
    // Resolves the integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
