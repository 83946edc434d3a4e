/*
 * Binds the views of R.layout.activity_wf_scan_item, whose root must be a LinearLayout, so callers
 * get typed fields instead of calling findViewById. inflate creates the tree and passes it to
 * bind. bind tries eleven ids in a fixed order, takes the root itself as layItem, and either
 * builds the instance or throws naming the first id it could not find.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityWfScanItemBinding implements ViewBinding {
  /**
   * Same object as layItem, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgShoudong;

  /**
   * Not found by id; it is the root LinearLayout, so layItem == getRoot() always holds.
   */
  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final LinearLayout layLine1;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtCutNo;

  @NonNull
  public final TextView txtScanTime;

  @NonNull
  public final TextView txtScanUser;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSortId;

  @NonNull
  public final TextView txtTicketId;

  @NonNull
  public final TextView txtTicketQty;

  private ActivityWfScanItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgScan,
      @NonNull ImageView imgShoudong, @NonNull LinearLayout layItem, @NonNull LinearLayout layLine1,
      @NonNull TextView txtColor, @NonNull TextView txtCutNo, @NonNull TextView txtScanTime,
      @NonNull TextView txtScanUser, @NonNull TextView txtSize, @NonNull TextView txtSortId,
      @NonNull TextView txtTicketId, @NonNull TextView txtTicketQty) {
    this.rootView = rootView;
    this.imgScan = imgScan;
    this.imgShoudong = imgShoudong;
    this.layItem = layItem;
    this.layLine1 = layLine1;
    this.txtColor = txtColor;
    this.txtCutNo = txtCutNo;
    this.txtScanTime = txtScanTime;
    this.txtScanUser = txtScanUser;
    this.txtSize = txtSize;
    this.txtSortId = txtSortId;
    this.txtTicketId = txtTicketId;
    this.txtTicketQty = txtTicketQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWfScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWfScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself; it is attached manually only when asked,
    // and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wf_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWfScanItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view is reported by its own id.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView and returns null on no match; a miss jumps
      // past the return to the throw, and the remaining ids are never tried.
      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.img_shoudong;
      ImageView imgShoudong = ViewBindings.findChildViewById(rootView, id);
      if (imgShoudong == null) {
        break missingId;
      }

      // Taken from the root directly because the child lookup never matches the view it is called
      // on; the cast throws ClassCastException for a non-LinearLayout root.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.lay_line1;
      LinearLayout layLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layLine1 == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_cut_no;
      TextView txtCutNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCutNo == null) {
        break missingId;
      }

      id = R.id.txt_scan_time;
      TextView txtScanTime = ViewBindings.findChildViewById(rootView, id);
      if (txtScanTime == null) {
        break missingId;
      }

      id = R.id.txt_scan_user;
      TextView txtScanUser = ViewBindings.findChildViewById(rootView, id);
      if (txtScanUser == null) {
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

      // The id txt_ticket_qty also appears in the scan screen layout; each lookup searches only
      // this item's tree, so the two do not clash.
      id = R.id.txt_ticket_qty;
      TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketQty == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new ActivityWfScanItemBinding((LinearLayout) rootView, imgScan, imgShoudong, layItem,
          layLine1, txtColor, txtCutNo, txtScanTime, txtScanUser, txtSize, txtSortId, txtTicketId,
          txtTicketQty);
    }
    // Turns the failed int id into its resource name; for example, a missing txt_size gives a
    // message ending in id/txt_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
