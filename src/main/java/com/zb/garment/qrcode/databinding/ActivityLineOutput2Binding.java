/*
 * Binds the activity_line_output2 tree: two buttons, a container layout, a RecyclerView and a text
 * view, all under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks
 * the five views up by id in order and throws a NullPointerException with the first absent id's
 * name, so a returned binding has every field set.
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

public final class ActivityLineOutput2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView txtDpt;

  /**
   * Called only from bind after every lookup succeeded, so each field is non-null for the
   * binding's life. The fields are final and never reassigned.
   */
  private ActivityLineOutput2Binding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnRefresh, @NonNull LinearLayout layCell, @NonNull RecyclerView recycle,
      @NonNull TextView txtDpt) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRefresh = btnRefresh;
    this.layCell = layCell;
    this.recycle = recycle;
    this.txtDpt = txtDpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineOutput2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineOutput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attaching happens by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_line_output2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineOutput2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.lay_cell;
      LinearLayout layCell = ViewBindings.findChildViewById(rootView, id);
      if (layCell == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.txt_dpt;
      TextView txtDpt = ViewBindings.findChildViewById(rootView, id);
      if (txtDpt == null) {
        break missingId;
      }

      // Example: a tree lacking only txt_dpt gets through four lookups and breaks with id set to
      // R.id.txt_dpt. It then reaches the throw below instead of this return.
      return new ActivityLineOutput2Binding((LinearLayout) rootView, btnExit, btnRefresh, layCell,
          recycle, txtDpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
