/*
 * Binds the views of the activity_packing_item3 layout to typed final fields: eight views found by
 * id under the root, plus layCell, which is the LinearLayout root itself. bind performs the
 * lookups in a fixed order and returns a binding only when all of them succeed; otherwise it
 * throws a NullPointerException that names the first missing id. The inflate methods only inflate
 * the layout and delegate to bind.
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

public final class ActivityPackingItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgSketch;

  /**
   * Same object as rootView and getRoot(), since bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtArrivalDate;

  @NonNull
  public final TextView txtCrtns;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtPcs;

  @NonNull
  public final TextView txtShipDate;

  @NonNull
  public final TextView txtShipTo;

  private ActivityPackingItem3Binding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgSketch, @NonNull LinearLayout layCell, @NonNull TextView txtAgent,
      @NonNull TextView txtArrivalDate, @NonNull TextView txtCrtns, @NonNull TextView txtFtyNo,
      @NonNull TextView txtPcs, @NonNull TextView txtShipDate, @NonNull TextView txtShipTo) {
    this.rootView = rootView;
    this.imgSketch = imgSketch;
    this.layCell = layCell;
    this.txtAgent = txtAgent;
    this.txtArrivalDate = txtArrivalDate;
    this.txtCrtns = txtCrtns;
    this.txtFtyNo = txtFtyNo;
    this.txtPcs = txtPcs;
    this.txtShipDate = txtShipDate;
    this.txtShipTo = txtShipTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackingItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackingItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_packing_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackingItem3Binding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
        break missingId;
      }

      // Placed after the img_sketch lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once img_sketch has been found; a root that is not a ViewGroup at
      // all fails earlier, with img_sketch reported as missing.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_arrival_date;
      TextView txtArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalDate == null) {
        break missingId;
      }

      id = R.id.txt_crtns;
      TextView txtCrtns = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtns == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = ViewBindings.findChildViewById(rootView, id);
      if (txtPcs == null) {
        break missingId;
      }

      id = R.id.txt_ship_date;
      TextView txtShipDate = ViewBindings.findChildViewById(rootView, id);
      if (txtShipDate == null) {
        break missingId;
      }

      id = R.id.txt_ship_to;
      TextView txtShipTo = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTo == null) {
        break missingId;
      }

      // Both layCell and the root argument come from the same rootView, and every lookup has
      // succeeded by this point, so all fields of the new binding are non-null.
      return new ActivityPackingItem3Binding((LinearLayout) rootView, imgSketch, layCell, txtAgent,
          txtArrivalDate, txtCrtns, txtFtyNo, txtPcs, txtShipDate, txtShipTo);
    }
    // For example, a layout without txt_pcs breaks out with id set to R.id.txt_pcs, and the
    // message ends with that id's resource name, id/txt_pcs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
