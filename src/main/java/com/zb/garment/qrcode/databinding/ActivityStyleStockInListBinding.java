/*
 * Binds the activity_style_stock_in_list layout, rooted in a LinearLayout, to typed fields: a
 * Button, a DragView, two LinearLayouts, two RecyclerViews, an EditText and five TextViews.
 * inflate creates the tree and passes it to bind. bind checks each ID in turn and calls the
 * private constructor only when all twelve are found; the first one missing is named in a
 * NullPointerException. Unlike the other stock-in bindings, no field here aliases the root, so
 * every public field is a descendant found by lookup.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DragView;

public final class ActivityStyleStockInListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_back is a Button in this layout but a TextView in ActivityStyleStockInBinding, so code
   * handling both screens cannot assume one type.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final DragView btnScan;

  @NonNull
  public final LinearLayout layColumnHeader;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView layTabLine;

  /**
   * One of two separate RecyclerViews in this layout; each needs its own adapter and layout
   * manager before it shows any items.
   */
  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RecyclerView lstType;

  @NonNull
  public final TextView txtDateFr;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtStyleSel;

  private ActivityStyleStockInListBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull DragView btnScan, @NonNull LinearLayout layColumnHeader,
      @NonNull LinearLayout layHeader, @NonNull TextView layTabLine, @NonNull RecyclerView lstItem,
      @NonNull RecyclerView lstType, @NonNull TextView txtDateFr, @NonNull TextView txtDateTo,
      @NonNull EditText txtInputText, @NonNull TextView txtNotice, @NonNull TextView txtStyleSel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.layColumnHeader = layColumnHeader;
    this.layHeader = layHeader;
    this.layTabLine = layTabLine;
    this.lstItem = lstItem;
    this.lstType = lstType;
    this.txtDateFr = txtDateFr;
    this.txtDateTo = txtDateTo;
    this.txtInputText = txtInputText;
    this.txtNotice = txtNotice;
    this.txtStyleSel = txtStyleSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root rather than
    // parent; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_style_stock_in_list, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so callers
    // must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleStockInListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id set to its ID; the constructor below runs only if no
    // break happened.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.lay_column_header;
      LinearLayout layColumnHeader = ViewBindings.findChildViewById(rootView, id);
      if (layColumnHeader == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_tab_line;
      // findChildViewById is generic, so the declared type TextView sets the cast; a view of
      // another class under this ID throws ClassCastException rather than being reported as
      // missing.
      TextView layTabLine = ViewBindings.findChildViewById(rootView, id);
      if (layTabLine == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.lst_type;
      RecyclerView lstType = ViewBindings.findChildViewById(rootView, id);
      if (lstType == null) {
        break missingId;
      }

      id = R.id.txt_date_fr;
      TextView txtDateFr = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFr == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_style_sel;
      TextView txtStyleSel = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleSel == null) {
        break missingId;
      }

      // Only the root needs a cast here, since every other argument was already typed by its
      // lookup.
      return new ActivityStyleStockInListBinding((LinearLayout) rootView, btnBack, btnScan,
          layColumnHeader, layHeader, layTabLine, lstItem, lstType, txtDateFr, txtDateTo,
          txtInputText, txtNotice, txtStyleSel);
    }
    // Turns the failing numeric ID into a readable name, e.g. ending in id/lst_type, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
