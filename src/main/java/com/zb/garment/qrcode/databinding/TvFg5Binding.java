/*
 * Wraps a view tree inflated from the tv_fg_5 layout and holds typed references to its header,
 * body and two column LinearLayouts, four AutoScrollRecyleView lists and six text views. Both
 * inflate overloads pass the new tree to bind, which resolves each child once, in a fixed order.
 * bind either builds the binding or throws, naming the first id it could not find. The root
 * LinearLayout also fills captureContainer, so that field and getRoot return one object.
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
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;

public final class TvFg5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout captureContainer;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layColumn1;

  @NonNull
  public final LinearLayout layColumn2;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final AutoScrollRecyleView lstChart1;

  @NonNull
  public final AutoScrollRecyleView lstChart2;

  @NonNull
  public final AutoScrollRecyleView lstMain1;

  @NonNull
  public final AutoScrollRecyleView lstMain2;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView txtHeaderLeft;

  @NonNull
  public final TextView txtHeaderMain;

  @NonNull
  public final TextView txtHeaderRight;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null;
   * the non-null annotations on the fields therefore hold for any instance.
   */
  private TvFg5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout captureContainer,
      @NonNull LinearLayout layBody, @NonNull LinearLayout layColumn1,
      @NonNull LinearLayout layColumn2, @NonNull LinearLayout layHeader,
      @NonNull AutoScrollRecyleView lstChart1, @NonNull AutoScrollRecyleView lstChart2,
      @NonNull AutoScrollRecyleView lstMain1, @NonNull AutoScrollRecyleView lstMain2,
      @NonNull TextView textView14, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView txtHeaderLeft, @NonNull TextView txtHeaderMain,
      @NonNull TextView txtHeaderRight) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.layBody = layBody;
    this.layColumn1 = layColumn1;
    this.layColumn2 = layColumn2;
    this.layHeader = layHeader;
    this.lstChart1 = lstChart1;
    this.lstChart2 = lstChart2;
    this.lstMain1 = lstMain1;
    this.lstMain2 = lstMain2;
    this.textView14 = textView14;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.txtHeaderLeft = txtHeaderLeft;
    this.txtHeaderMain = txtHeaderMain;
    this.txtHeaderRight = txtHeaderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static TvFg5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFg5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout parameters;
    // attaching is always done separately below, because inflate is told false here.
    View root = inflater.inflate(R.layout.tv_fg_5, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; attaching happens before bind, so a missing child still throws after the view was
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFg5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the resource id in id before looking it up, so a break leaves id holding
    // exactly the view that failed; for example, if lay_column2 is absent, id equals
    // R.id.lay_column2 when control jumps past the return.
    missingId: {
      // The root is cast rather than looked up, because the lookups search below the root and not
      // the root itself; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout captureContainer = (LinearLayout) rootView;

      id = R.id.lay_body;
      // A null result, meaning no view below the root has this id, is the only thing that takes
      // the break; because the lookups run in order, only the first missing view is reported.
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

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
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

      // Reached only when all fourteen lookups succeeded; rootView is passed twice, once as the
      // root and once as captureContainer.
      return new TvFg5Binding((LinearLayout) rootView, captureContainer, layBody, layColumn1,
          layColumn2, layHeader, lstChart1, lstChart2, lstMain1, lstMain2, textView14, textView36,
          textView37, txtHeaderLeft, txtHeaderMain, txtHeaderRight);
    }
    // getResourceName turns the failed numeric id into its full resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
