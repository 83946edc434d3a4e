/*
 * Binds the fragment_tv_fg4 layout, rooted in a LinearLayout, to 23 typed fields: a PieChart, a
 * MyImageView, a LinearLayout, five AutoScrollRecyleView lists and fifteen TextViews. inflate
 * creates the tree from the layout resource and passes it to bind. bind finds every child by id,
 * stops at the first one missing, and otherwise constructs the binding. Callers then put data into
 * the chart, lists and text fields and use getRoot as the fragment's view.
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

import com.github.mikephil.charting.charts.PieChart;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyImageView;

/**
 * Holds references only; nothing here puts data into the chart or the lists, so each use of the
 * binding starts from whatever state the layout gave those views.
 */
public final class FragmentTvFg4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart, the image view and the five lists are not plain platform widgets, so bind depends
   * on the layout declaring views of exactly these classes, since each lookup result is assigned
   * to them directly.
   */
  @NonNull
  public final PieChart chart2;

  @NonNull
  public final MyImageView imgCurRef;

  @NonNull
  public final LinearLayout layCell;

  /**
   * One of five AutoScrollRecyleView lists; this class attaches nothing to them, so the caller
   * must supply their adapters before any rows appear.
   */
  @NonNull
  public final AutoScrollRecyleView lstDay;

  @NonNull
  public final AutoScrollRecyleView lstHour;

  @NonNull
  public final AutoScrollRecyleView lstProc;

  @NonNull
  public final AutoScrollRecyleView lstReject;

  @NonNull
  public final AutoScrollRecyleView lstStation;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView txtEmpCount;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtHeaderLeft;

  @NonNull
  public final TextView txtHeaderMain;

  @NonNull
  public final TextView txtHeaderRight;

  @NonNull
  public final TextView txtOutputPercent;

  @NonNull
  public final TextView txtOutputQty;

  @NonNull
  public final TextView txtRejectPercent;

  @NonNull
  public final TextView txtTargetBal;

  @NonNull
  public final TextView txtTargetQty;

  @NonNull
  public final TextView txtWip;

  /**
   * Private; only bind calls it, after checking all 23 views, so no field of a built instance is
   * null.
   */
  private FragmentTvFg4Binding(@NonNull LinearLayout rootView, @NonNull PieChart chart2,
      @NonNull MyImageView imgCurRef, @NonNull LinearLayout layCell,
      @NonNull AutoScrollRecyleView lstDay, @NonNull AutoScrollRecyleView lstHour,
      @NonNull AutoScrollRecyleView lstProc, @NonNull AutoScrollRecyleView lstReject,
      @NonNull AutoScrollRecyleView lstStation, @NonNull TextView textView39,
      @NonNull TextView textView4, @NonNull TextView textView42, @NonNull TextView textView43,
      @NonNull TextView txtEmpCount, @NonNull TextView txtFtyNo, @NonNull TextView txtHeaderLeft,
      @NonNull TextView txtHeaderMain, @NonNull TextView txtHeaderRight,
      @NonNull TextView txtOutputPercent, @NonNull TextView txtOutputQty,
      @NonNull TextView txtRejectPercent, @NonNull TextView txtTargetBal,
      @NonNull TextView txtTargetQty, @NonNull TextView txtWip) {
    this.rootView = rootView;
    this.chart2 = chart2;
    this.imgCurRef = imgCurRef;
    this.layCell = layCell;
    this.lstDay = lstDay;
    this.lstHour = lstHour;
    this.lstProc = lstProc;
    this.lstReject = lstReject;
    this.lstStation = lstStation;
    this.textView39 = textView39;
    this.textView4 = textView4;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.txtEmpCount = txtEmpCount;
    this.txtFtyNo = txtFtyNo;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtHeaderMain = txtHeaderMain;
    this.txtHeaderRight = txtHeaderRight;
    this.txtOutputPercent = txtOutputPercent;
    this.txtOutputQty = txtOutputQty;
    this.txtRejectPercent = txtRejectPercent;
    this.txtTargetBal = txtTargetBal;
    this.txtTargetQty = txtTargetQty;
    this.txtWip = txtWip;
  }

  /**
   * Returns the LinearLayout root that bind received, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout attributes are not
   * resolved until the caller places it in a container.
   */
  @NonNull
  public static FragmentTvFg4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvFg4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns this layout's own root, which bind
    // needs; a parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tv_fg4, parent, false);
    // The attach is manual, so passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree that is already inflated; the argument must be this layout's LinearLayout
   * root, because the lookups search its descendants and the last step casts it.
   */
  @NonNull
  public static FragmentTvFg4Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, breaks out with its id.
    int id;
    // Leaving the block by break skips the constructor and leaves id holding the lookup that
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.chart2;
      // Yields null when no view beneath the root has the id; a view with the id but of another
      // class instead fails with ClassCastException at this assignment.
      PieChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.img_cur_ref;
      MyImageView imgCurRef = ViewBindings.findChildViewById(rootView, id);
      if (imgCurRef == null) {
        break missingId;
      }

      id = R.id.lay_cell;
      LinearLayout layCell = ViewBindings.findChildViewById(rootView, id);
      if (layCell == null) {
        break missingId;
      }

      id = R.id.lst_day;
      AutoScrollRecyleView lstDay = ViewBindings.findChildViewById(rootView, id);
      if (lstDay == null) {
        break missingId;
      }

      id = R.id.lst_hour;
      AutoScrollRecyleView lstHour = ViewBindings.findChildViewById(rootView, id);
      if (lstHour == null) {
        break missingId;
      }

      id = R.id.lst_proc;
      AutoScrollRecyleView lstProc = ViewBindings.findChildViewById(rootView, id);
      if (lstProc == null) {
        break missingId;
      }

      id = R.id.lst_reject;
      AutoScrollRecyleView lstReject = ViewBindings.findChildViewById(rootView, id);
      if (lstReject == null) {
        break missingId;
      }

      id = R.id.lst_station;
      AutoScrollRecyleView lstStation = ViewBindings.findChildViewById(rootView, id);
      if (lstStation == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.txt_emp_count;
      TextView txtEmpCount = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpCount == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_header_left;
      TextView txtHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLeft == null) {
        break missingId;
      }

      id = R.id.txt_header_main;
      TextView txtHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMain == null) {
        break missingId;
      }

      id = R.id.txt_header_right;
      TextView txtHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderRight == null) {
        break missingId;
      }

      id = R.id.txt_output_percent;
      TextView txtOutputPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtOutputPercent == null) {
        break missingId;
      }

      id = R.id.txt_output_qty;
      TextView txtOutputQty = ViewBindings.findChildViewById(rootView, id);
      if (txtOutputQty == null) {
        break missingId;
      }

      id = R.id.txt_reject_percent;
      TextView txtRejectPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtRejectPercent == null) {
        break missingId;
      }

      id = R.id.txt_target_bal;
      TextView txtTargetBal = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetBal == null) {
        break missingId;
      }

      id = R.id.txt_target_qty;
      TextView txtTargetQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetQty == null) {
        break missingId;
      }

      id = R.id.txt_wip;
      TextView txtWip = ViewBindings.findChildViewById(rootView, id);
      if (txtWip == null) {
        break missingId;
      }

      // All 23 views were found; the cast to LinearLayout throws ClassCastException if the bound
      // root is some other view type.
      return new FragmentTvFg4Binding((LinearLayout) rootView, chart2, imgCurRef, layCell, lstDay,
          lstHour, lstProc, lstReject, lstStation, textView39, textView4, textView42, textView43,
          txtEmpCount, txtFtyNo, txtHeaderLeft, txtHeaderMain, txtHeaderRight, txtOutputPercent,
          txtOutputQty, txtRejectPercent, txtTargetBal, txtTargetQty, txtWip);
    }
    // For example, if lst_reject were absent, the four lookups before it pass, id is left as
    // R.id.lst_reject, and the resource name ends in id/lst_reject.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries that name, and only the first missing view in
    // lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
