/*
 * Gives typed access to the views of the activity_rework_item layout: one image, one cell
 * container and nine text views. inflate builds the view tree from the layout and passes its root
 * to bind. bind looks up each required child by id and throws as soon as one is absent. Only when
 * every lookup succeeds does the private constructor store the references. After that the fields
 * never change, and the instance holds no other state.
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

public final class ActivityReworkItemBinding implements ViewBinding {
  /**
   * This is the layout's root, kept private and handed out through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgSketch is the utils MyImageView type, so a view of another class under img_sketch makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MyImageView imgSketch;

  /**
   * layCell is the same object as rootView, because bind assigns it by casting the root rather
   * than by looking it up.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSortId;

  @NonNull
  public final TextView txtTicketId;

  @NonNull
  public final TextView txtTicketQty;

  @NonNull
  public final TextView txtTime;

  /**
   * This is reached only from bind, after every argument has been found non-null.
   */
  private ActivityReworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgSketch, @NonNull LinearLayout layCell, @NonNull TextView txtColor,
      @NonNull TextView txtEmpName, @NonNull TextView txtFtyNo, @NonNull TextView txtRefNo,
      @NonNull TextView txtSize, @NonNull TextView txtSortId, @NonNull TextView txtTicketId,
      @NonNull TextView txtTicketQty, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.layCell = layCell;
    this.txtColor = txtColor;
    this.txtEmpName = txtEmpName;
    this.txtFtyNo = txtFtyNo;
    this.txtRefNo = txtRefNo;
    this.txtSize = txtSize;
    this.txtSortId = txtSortId;
    this.txtTicketId = txtTicketId;
    this.txtTicketQty = txtTicketQty;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the next step, so the inflater returns the layout's own root rather than the parent,
    // and bind receives that root.
    View root = inflater.inflate(R.layout.activity_rework_item, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReworkItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and the return is
    // reached only if every lookup succeeded. Lookups run in field order, so if txt_color and
    // txt_time are both absent, the message names txt_color.
    missingId: {
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      // The root itself becomes layCell. This cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_emp_name;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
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

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_sort_id;
      TextView txtSortId = ViewBindings.findChildViewById(rootView, id);
      if (txtSortId == null) {
        break missingId;
      }

      id = R.id.txt_ticket_id;
      TextView txtTicketId = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketId == null) {
        break missingId;
      }

      id = R.id.txt_ticket_qty;
      TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketQty == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ActivityReworkItemBinding((LinearLayout) rootView, imgSketch, layCell, txtColor,
          txtEmpName, txtFtyNo, txtRefNo, txtSize, txtSortId, txtTicketId, txtTicketQty, txtTime);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
