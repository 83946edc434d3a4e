/*
 * Binds the line_output_item layout: a root LinearLayout with a title TextView, a RecyclerView, a
 * ProgressBar and eleven more TextViews, four of them with the numbered ids textView15 to
 * textView18. bind looks up all fourteen children in a fixed order and throws naming the first
 * absent id; only if every one exists does it build the immutable binding. inflate creates the
 * tree and then calls bind, while bind alone serves views inflated elsewhere.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

@SuppressWarnings("all")
public final class LineOutputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; bind casts rootView into this field.
   */
  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView layTitle;

  /**
   * Found by id like the other children; bind fails if R.id.lst_item is absent, so callers may set
   * an adapter on it without a null check.
   */
  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * textView15 through textView18 are required like every other field; removing any of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDefectPercent;

  @NonNull
  public final TextView txtDefectQty;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtOutputQty;

  @NonNull
  public final TextView txtRefQty;

  @NonNull
  public final TextView txtTargetQty;

  /**
   * Takes fifteen views after the root, in the same order bind passes them; the order matters
   * because many parameters share the TextView type and a swap would still type-check.
   */
  private LineOutputItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
      @NonNull TextView layTitle, @NonNull RecyclerView lstItem, @NonNull ProgressBar progressBar,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView txtDate, @NonNull TextView txtDefectPercent,
      @NonNull TextView txtDefectQty, @NonNull TextView txtFtyNo, @NonNull TextView txtOutputQty,
      @NonNull TextView txtRefQty, @NonNull TextView txtTargetQty) {
    this.rootView = rootView;
    this.layCell = layCell;
    this.layTitle = layTitle;
    this.lstItem = lstItem;
    this.progressBar = progressBar;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.txtDate = txtDate;
    this.txtDefectPercent = txtDefectPercent;
    this.txtDefectQty = txtDefectQty;
    this.txtFtyNo = txtFtyNo;
    this.txtOutputQty = txtOutputQty;
    this.txtRefQty = txtRefQty;
    this.txtTargetQty = txtTargetQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineOutputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineOutputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent only informs layout params, and the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.line_output_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineOutputItemBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // even if all children exist.
      LinearLayout layCell = (LinearLayout) rootView;

      id = R.id.lay_title;
      TextView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      // This id keeps its camel-case resource name, so a failure here yields a message ending in
      // id/progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_defect_percent;
      TextView txtDefectPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectPercent == null) {
        break missingId;
      }

      id = R.id.txt_defect_qty;
      TextView txtDefectQty = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectQty == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_output_qty;
      TextView txtOutputQty = ViewBindings.findChildViewById(rootView, id);
      if (txtOutputQty == null) {
        break missingId;
      }

      id = R.id.txt_ref_qty;
      TextView txtRefQty = ViewBindings.findChildViewById(rootView, id);
      if (txtRefQty == null) {
        break missingId;
      }

      // The last of fourteen checks; a layout missing only txt_target_qty passes thirteen lookups
      // and then reports id/txt_target_qty.
      id = R.id.txt_target_qty;
      TextView txtTargetQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetQty == null) {
        break missingId;
      }

      return new LineOutputItemBinding((LinearLayout) rootView, layCell, layTitle, lstItem,
          progressBar, textView15, textView16, textView17, textView18, txtDate, txtDefectPercent,
          txtDefectQty, txtFtyNo, txtOutputQty, txtRefQty, txtTargetQty);
    }
    // id is set before each lookup, so at this point it names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
