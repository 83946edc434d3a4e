/*
 * Binds the views of the tv_fg_3 layout into one object whose public final fields give typed
 * access to its header texts, logo, lists, pie chart, progress bars and title texts. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both paths end in bind, which looks up every required child by ID and builds the
 * instance through the private constructor. The fields are assigned once, so a binding stays tied
 * to the one view tree it was built from, and a new inflation needs a new binding.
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

import com.github.mikephil.charting.charts.PieChart;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyImageView;

/**
 * Instances come only from bind, since the constructor is private; each one holds references into
 * a single inflated tree, and the views are stored as passed.
 */
public final class TvFg3Binding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the very same object as captureContainer, because
   * bind casts the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind takes it by casting the root, so changing its children or layout
   * params also changes what getRoot() returns.
   */
  @NonNull
  public final LinearLayout captureContainer;

  @NonNull
  public final MyImageView imgLogo;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layMainCol;

  /**
   * The four chart lists and lstMain are typed AutoScrollRecyleView, while lstOrderInfo and
   * lstTitle are plain RecyclerView fields, so only those first five can be passed where that
   * subtype is required.
   */
  @NonNull
  public final AutoScrollRecyleView lstChart1;

  @NonNull
  public final AutoScrollRecyleView lstChart2;

  @NonNull
  public final AutoScrollRecyleView lstChart3;

  @NonNull
  public final AutoScrollRecyleView lstChart4;

  @NonNull
  public final AutoScrollRecyleView lstMain;

  @NonNull
  public final RecyclerView lstOrderInfo;

  @NonNull
  public final RecyclerView lstTitle;

  @NonNull
  public final PieChart pieChart1;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView txtHeaderLeft;

  @NonNull
  public final TextView txtHeaderMain;

  @NonNull
  public final TextView txtHeaderRight;

  @NonNull
  public final TextView txtTarget1;

  @NonNull
  public final TextView txtTarget2;

  /**
   * Checks nothing itself; the non-null guarantee on every field holds only because bind, its sole
   * caller, breaks out before reaching it whenever a lookup returns null.
   */
  private TvFg3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout captureContainer, @NonNull MyImageView imgLogo,
      @NonNull LinearLayout layBody, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layMainCol, @NonNull AutoScrollRecyleView lstChart1,
      @NonNull AutoScrollRecyleView lstChart2, @NonNull AutoScrollRecyleView lstChart3,
      @NonNull AutoScrollRecyleView lstChart4, @NonNull AutoScrollRecyleView lstMain,
      @NonNull RecyclerView lstOrderInfo, @NonNull RecyclerView lstTitle,
      @NonNull PieChart pieChart1, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title6,
      @NonNull TextView txtHeaderLeft, @NonNull TextView txtHeaderMain,
      @NonNull TextView txtHeaderRight, @NonNull TextView txtTarget1, @NonNull TextView txtTarget2) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.imgLogo = imgLogo;
    this.layBody = layBody;
    this.layHeader = layHeader;
    this.layMainCol = layMainCol;
    this.lstChart1 = lstChart1;
    this.lstChart2 = lstChart2;
    this.lstChart3 = lstChart3;
    this.lstChart4 = lstChart4;
    this.lstMain = lstMain;
    this.lstOrderInfo = lstOrderInfo;
    this.lstTitle = lstTitle;
    this.pieChart1 = pieChart1;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title6 = title6;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtHeaderMain = txtHeaderMain;
    this.txtHeaderRight = txtHeaderRight;
    this.txtTarget1 = txtTarget1;
    this.txtTarget2 = txtTarget2;
  }

  /**
   * Returns the root typed as LinearLayout, so callers can add it to a container or set it as
   * content without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static TvFg3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false whatever the argument says, so the parent only supplies layout
   * params. Attaching is then done by hand with addView, so bind always receives the inflated root
   * rather than the parent that an attaching inflate would return. Passing true with a null parent
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static TvFg3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_fg_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order inside the labeled block, setting id before
   * every lookup, so when one comes back null the break leaves id holding that missing ID. Only
   * the first missing view is reported: if both lst_chart3 and title2 were absent, the message
   * would name lst_chart3. A view found with the wrong class fails instead with ClassCastException
   * at the typed assignment.
   */
  @NonNull
  public static TvFg3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as captureContainer; a root that is not a LinearLayout throws
      // ClassCastException here, before any child is searched.
      LinearLayout captureContainer = (LinearLayout) rootView;

      id = R.id.img_logo;
      // Each lookup returns null when no view with this ID is found under the root, and that null
      // is what sends control out of the block.
      MyImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lay_body;
      LinearLayout layBody = ViewBindings.findChildViewById(rootView, id);
      if (layBody == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_main_col;
      LinearLayout layMainCol = ViewBindings.findChildViewById(rootView, id);
      if (layMainCol == null) {
        break missingId;
      }

      id = R.id.lst_chart1;
      AutoScrollRecyleView lstChart1 = ViewBindings.findChildViewById(rootView, id);
      if (lstChart1 == null) {
        break missingId;
      }

      id = R.id.lst_chart2;
      AutoScrollRecyleView lstChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lstChart2 == null) {
        break missingId;
      }

      id = R.id.lst_chart3;
      AutoScrollRecyleView lstChart3 = ViewBindings.findChildViewById(rootView, id);
      if (lstChart3 == null) {
        break missingId;
      }

      id = R.id.lst_chart4;
      AutoScrollRecyleView lstChart4 = ViewBindings.findChildViewById(rootView, id);
      if (lstChart4 == null) {
        break missingId;
      }

      id = R.id.lst_main;
      AutoScrollRecyleView lstMain = ViewBindings.findChildViewById(rootView, id);
      if (lstMain == null) {
        break missingId;
      }

      id = R.id.lst_order_info;
      RecyclerView lstOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (lstOrderInfo == null) {
        break missingId;
      }

      id = R.id.lst_title;
      RecyclerView lstTitle = ViewBindings.findChildViewById(rootView, id);
      if (lstTitle == null) {
        break missingId;
      }

      id = R.id.pie_chart1;
      PieChart pieChart1 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart1 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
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

      id = R.id.txt_target1;
      TextView txtTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTarget1 == null) {
        break missingId;
      }

      id = R.id.txt_target2;
      TextView txtTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTarget2 == null) {
        break missingId;
      }

      // Reached only when all 24 child lookups succeeded; the root is passed twice, once as
      // rootView and once as captureContainer.
      return new TvFg3Binding((LinearLayout) rootView, captureContainer, imgLogo, layBody, layHeader,
          layMainCol, lstChart1, lstChart2, lstChart3, lstChart4, lstMain, lstOrderInfo, lstTitle,
          pieChart1, progressBar1, progressBar2, title1, title2, title3, title4, title6,
          txtHeaderLeft, txtHeaderMain, txtHeaderRight, txtTarget1, txtTarget2);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name, such as
    // com.zb.garment.qrcode:id/lst_main, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view therefore fails here, at bind time, rather than later when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
