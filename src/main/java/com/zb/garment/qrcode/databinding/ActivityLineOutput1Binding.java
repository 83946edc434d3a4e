/*
 * Holds typed references into the activity_line_output1 view tree: a PieChart, a MyImageView, a
 * container LinearLayout, five AutoScrollRecyleView lists and fifteen TextViews under a
 * LinearLayout root. inflate builds the tree from that layout resource and hands it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up the twenty-three child views
 * by id in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first absent id. Every public field is final and set once by the
 * private constructor.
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

public final class ActivityLineOutput1Binding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot. bind casts the view it is given to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * PieChart from the MPAndroidChart library, found under the chart2 id. The binding stores the
   * reference and does not configure the chart.
   */
  @NonNull
  public final PieChart chart2;

  /**
   * Typed as the app's MyImageView, so the view under img_cur_ref must be that class or a
   * subclass. findChildViewById is generic and the assignment in bind casts, throwing
   * ClassCastException otherwise.
   */
  @NonNull
  public final MyImageView imgCurRef;

  @NonNull
  public final LinearLayout layCell;

  /**
   * This field and the next four share the AutoScrollRecyleView type. If the layout declares any
   * of their ids as another view class, bind fails the cast instead of returning null.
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

  /**
   * textView39 through textView43 keep the names of their layout ids. bind requires them like
   * every other field, so removing one from the layout makes binding throw.
   */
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
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ActivityLineOutput1Binding(@NonNull LinearLayout rootView, @NonNull PieChart chart2,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineOutput1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree. With a null parent the root gets no container layout
    // parameters, and false keeps the null parent from being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineOutput1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are generated for it. Attaching is
    // done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_line_output1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineOutput1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so a view is reported absent only after all earlier ones were
      // found. For example, a tree missing both chart2 and txt_wip reports chart2.
      id = R.id.chart2;
      // findChildViewById searches the descendants of rootView and not rootView itself, so the
      // root view cannot satisfy any of these ids.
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

      // Reached only after all twenty-three lookups returned non-null. The root cast then needs
      // the layout's top view to be a LinearLayout.
      return new ActivityLineOutput1Binding((LinearLayout) rootView, chart2, imgCurRef, layCell,
          lstDay, lstHour, lstProc, lstReject, lstStation, textView39, textView4, textView42,
          textView43, txtEmpCount, txtFtyNo, txtHeaderLeft, txtHeaderMain, txtHeaderRight,
          txtOutputPercent, txtOutputQty, txtRejectPercent, txtTargetBal, txtTargetQty, txtWip);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. An
    // id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
