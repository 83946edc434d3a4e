/*
 * Binds the activity_wf_list screen to typed fields: a back button, a more control, header and
 * column-header layouts, a tab line, two RecyclerViews (lstItem and lstType), numbered text views,
 * a date range, a direction text and an input field. inflate loads the layout and hands its root
 * to bind. bind looks up 18 children in a fixed order and casts the root last. Any missing child
 * aborts with a NullPointerException that names the first id not found.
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

public final class ActivityWfListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is cast only after all child lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Button here, unlike activity_wf, where btnBack is a TextView; each binding checks its own
   * layout's type.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final LinearLayout layColumnHeader;

  @NonNull
  public final LinearLayout layHeader;

  /**
   * Declared as a TextView, so the layout's lay_tab_line view must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView layTabLine;

  /**
   * Two separate RecyclerViews; lst_item and lst_type are both required for bind to succeed.
   */
  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final RecyclerView lstType;

  /**
   * The numbered text views are required too; removing any of them from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtDateFr;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtDirection;

  @NonNull
  public final EditText txtInputText;

  /**
   * Private; bind is the only caller, and it passes only non-null lookups.
   */
  private ActivityWfListBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull TextView btnMore, @NonNull LinearLayout layColumnHeader,
      @NonNull LinearLayout layHeader, @NonNull TextView layTabLine,
      @NonNull RecyclerView lstItem, @NonNull RecyclerView lstType, @NonNull TextView textView19,
      @NonNull TextView textView2, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull TextView textView29, @NonNull TextView textView5, @NonNull TextView textView9,
      @NonNull TextView txtDateFr, @NonNull TextView txtDateTo, @NonNull TextView txtDirection,
      @NonNull EditText txtInputText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.layColumnHeader = layColumnHeader;
    this.layHeader = layHeader;
    this.layTabLine = layTabLine;
    this.lstItem = lstItem;
    this.lstType = lstType;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView29 = textView29;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.txtDateFr = txtDateFr;
    this.txtDateTo = txtDateTo;
    this.txtDirection = txtDirection;
    this.txtInputText = txtInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it; attaching stays manual.
    View root = inflater.inflate(R.layout.activity_wf_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWfListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.btn_back;
      // If btn_back exists but is not a Button, the cast throws ClassCastException rather than
      // reporting a missing view.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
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

      // The numbered views are checked in the order 19, 2, 21, 22, 29, 5, 9; when several are
      // missing, the first in that order is reported.
      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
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

      id = R.id.txt_direction;
      TextView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      // txt_input_text must be an EditText for the cast to succeed.
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      // The root cast happens only here, so a non-LinearLayout root is detected after all 18
      // lookups have passed.
      return new ActivityWfListBinding((LinearLayout) rootView, btnBack, btnMore, layColumnHeader,
          layHeader, layTabLine, lstItem, lstType, textView19, textView2, textView21, textView22,
          textView29, textView5, textView9, txtDateFr, txtDateTo, txtDirection, txtInputText);
    }
    // For example, if lst_type is missing but the six views before it exist, id holds
    // R.id.lst_type and the message ends in ":id/lst_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
