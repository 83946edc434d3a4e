/*
 * Binds the activity_emp_hour layout: three buttons, a LinearLayout, a RecyclerView and two
 * TextViews, all found under a LinearLayout root. Both inflate methods end in bind. bind returns
 * an instance only after all seven lookups succeed, so no field is null once the instance is
 * built; otherwise it throws an exception naming the first absent id.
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

/**
 * Holds fixed references that are never looked up again, so views replaced in the hierarchy after
 * bind are not reflected here.
 */
public final class ActivityEmpHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDpt;

  private ActivityEmpHourBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnNext, @NonNull Button btnPrev, @NonNull LinearLayout layCell,
      @NonNull RecyclerView recycle, @NonNull TextView txtDate, @NonNull TextView txtDpt) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.layCell = layCell;
    this.recycle = recycle;
    this.txtDate = txtDate;
    this.txtDpt = txtDpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmpHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placing getRoot() in a
    // container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root itself. When
    // attachToParent is true, the root is added afterwards with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_emp_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmpHourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.lay_cell;
      LinearLayout layCell = ViewBindings.findChildViewById(rootView, id);
      if (layCell == null) {
        break missingId;
      }

      id = R.id.recycle;
      // The RecyclerView is only located here; setting its adapter and layout manager is left to
      // the caller.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_dpt;
      TextView txtDpt = ViewBindings.findChildViewById(rootView, id);
      if (txtDpt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException even though every lookup has passed.
      return new ActivityEmpHourBinding((LinearLayout) rootView, btnExit, btnNext, btnPrev, layCell,
          recycle, txtDate, txtDpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
