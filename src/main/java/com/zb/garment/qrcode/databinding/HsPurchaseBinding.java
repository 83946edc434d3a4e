/*
 * Wraps the hs_purchase layout and exposes thirteen of its views as final fields, including two
 * PieCharts, two AutoScrollRecyleView lists and the header text views. inflate builds the view
 * tree and delegates to bind, which can also be used on a view inflated elsewhere. bind resolves
 * twelve children by id in a fixed order, starting with chart1, and builds the binding only when
 * every one exists. Otherwise it throws a NullPointerException naming the first missing id. Both
 * captureContainer and the private rootView hold the root LinearLayout itself.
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

public final class HsPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id; bind fills it with the root view, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout captureContainer;

  @NonNull
  public final PieChart chart1;

  @NonNull
  public final PieChart chart2;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layColumn1;

  @NonNull
  public final LinearLayout layColumn2;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final AutoScrollRecyleView lstMain1;

  @NonNull
  public final AutoScrollRecyleView lstMain2;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView txtHeaderLeft;

  @NonNull
  public final TextView txtHeaderMain;

  @NonNull
  public final TextView txtHeaderRight;

  private HsPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout captureContainer, @NonNull PieChart chart1, @NonNull PieChart chart2,
      @NonNull LinearLayout layBody, @NonNull LinearLayout layColumn1,
      @NonNull LinearLayout layColumn2, @NonNull LinearLayout layHeader,
      @NonNull AutoScrollRecyleView lstMain1, @NonNull AutoScrollRecyleView lstMain2,
      @NonNull TextView textView14, @NonNull TextView txtHeaderLeft, @NonNull TextView txtHeaderMain,
      @NonNull TextView txtHeaderRight) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.layBody = layBody;
    this.layColumn1 = layColumn1;
    this.layColumn2 = layColumn2;
    this.layHeader = layHeader;
    this.lstMain1 = lstMain1;
    this.lstMain2 = lstMain2;
    this.textView14 = textView14;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtHeaderMain = txtHeaderMain;
    this.txtHeaderRight = txtHeaderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater use it for the root's layout
    // parameters while still returning the layout root, which bind needs.
    View root = inflater.inflate(R.layout.hs_purchase, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if chart1 and chart2 are found but lay_body is absent, id still holds R.id.lay_body
    // at the break and the exception names that id. layColumn1 and everything after it are never
    // searched.
    missingId: {
      id = R.id.chart1;
      PieChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      PieChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.lay_body;
      LinearLayout layBody = ViewBindings.findChildViewById(rootView, id);
      if (layBody == null) {
        break missingId;
      }

      id = R.id.lay_column1;
      LinearLayout layColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (layColumn1 == null) {
        break missingId;
      }

      id = R.id.lay_column2;
      LinearLayout layColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (layColumn2 == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lst_main1;
      AutoScrollRecyleView lstMain1 = ViewBindings.findChildViewById(rootView, id);
      if (lstMain1 == null) {
        break missingId;
      }

      id = R.id.lst_main2;
      AutoScrollRecyleView lstMain2 = ViewBindings.findChildViewById(rootView, id);
      if (lstMain2 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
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

      // The root is cast twice, once for rootView and once for captureContainer. A root that is
      // not a LinearLayout fails here with ClassCastException, after all twelve lookups have
      // succeeded.
      return new HsPurchaseBinding((LinearLayout) rootView, (LinearLayout) rootView, chart1, chart2,
          layBody, layColumn1, layColumn2, layHeader, lstMain1, lstMain2, textView14, txtHeaderLeft,
          txtHeaderMain, txtHeaderRight);
    }
    // Reached only through a break, when id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
