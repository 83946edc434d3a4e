/*
 * Binds the dialog_ref_sel_item layout, a LinearLayout root holding the LinearLayout layRow and
 * three TextViews: txtDescription, txtFtyNo and txtRefNo. Calling inflate or bind resolves all
 * four children in one pass. After that, the row's views are reached through the final fields with
 * no further lookups.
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

public final class DialogRefSelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtRefNo;

  private DialogRefSelItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layRow,
      @NonNull TextView txtDescription, @NonNull TextView txtFtyNo, @NonNull TextView txtRefNo) {
    this.rootView = rootView;
    this.layRow = layRow;
    this.txtDescription = txtDescription;
    this.txtFtyNo = txtFtyNo;
    this.txtRefNo = txtRefNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefSelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefSelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout parameters from that parent
    // without being added to it. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_ref_sel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefSelItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      // layRow is a descendant found by id, separate from the root. findChildViewById searches
      // only the root's children and their subtrees, so the root's own id would not match here.
      id = R.id.lay_row;
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. A root that is not a LinearLayout
      // still fails the cast with ClassCastException.
      return new DialogRefSelItemBinding((LinearLayout) rootView, layRow, txtDescription, txtFtyNo,
          txtRefNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
