/*
 * Binds the fragment_ticket_scan_fragment1 layout, whose root is a FrameLayout, to 27 typed view
 * fields. Either inflate method builds the view tree from that resource and passes it to bind.
 * bind can also be called directly on a tree that already exists; it looks up every required child
 * by id and only then calls the private constructor. Callers read the public final fields to fill
 * in or wire up the views and use getRoot as the fragment's content. A layout that lacks any of
 * the ids, or whose root is not a FrameLayout, fails inside bind instead of producing a partly
 * empty binding.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * Every view reference is fixed at construction and never reassigned, so a binding stays tied to
 * the one view tree it was made from; a different tree needs a new bind call.
 */
public final class FragmentTicketScanFragment1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field here, this is non-null in any built instance, because bind
   * reaches the constructor only after all 27 lookups have succeeded.
   */
  @NonNull
  public final TextView btnChangeProcedure;

  @NonNull
  public final TextView btnDefect;

  @NonNull
  public final TextView btnSetProcedure;

  @NonNull
  public final LinearLayout layColorSize;

  @NonNull
  public final RelativeLayout layDefect;

  @NonNull
  public final LinearLayout layFtyRef;

  @NonNull
  public final LinearLayout layInout;

  @NonNull
  public final LinearLayout layTicket;

  /**
   * This class sets neither an adapter nor anything else on the two RecyclerViews; that is left to
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView lstDefect;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtInout;

  @NonNull
  public final TextView txtMonthWage;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTicketNo;

  @NonNull
  public final TextView txtTicketQty;

  @NonNull
  public final TextView txtTodayBundle;

  @NonNull
  public final TextView txtTodayPcs;

  @NonNull
  public final TextView txtTodayWage;

  @NonNull
  public final TextView txtWorkerName;

  @NonNull
  public final TextView txtYesterdayBundle;

  @NonNull
  public final TextView txtYesterdayPcs;

  @NonNull
  public final TextView txtYesterdayWage;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees the
   * non-null fields; the arguments come in the same order in which bind gathers them.
   */
  private FragmentTicketScanFragment1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView btnChangeProcedure, @NonNull TextView btnDefect,
      @NonNull TextView btnSetProcedure, @NonNull LinearLayout layColorSize,
      @NonNull RelativeLayout layDefect, @NonNull LinearLayout layFtyRef,
      @NonNull LinearLayout layInout, @NonNull LinearLayout layTicket,
      @NonNull RecyclerView lstDefect, @NonNull RecyclerView lstItem, @NonNull TextView textView10,
      @NonNull TextView textView6, @NonNull TextView txtColor, @NonNull TextView txtFtyNo,
      @NonNull TextView txtInout, @NonNull TextView txtMonthWage, @NonNull TextView txtRefNo,
      @NonNull TextView txtSize, @NonNull TextView txtTicketNo, @NonNull TextView txtTicketQty,
      @NonNull TextView txtTodayBundle, @NonNull TextView txtTodayPcs,
      @NonNull TextView txtTodayWage, @NonNull TextView txtWorkerName,
      @NonNull TextView txtYesterdayBundle, @NonNull TextView txtYesterdayPcs,
      @NonNull TextView txtYesterdayWage) {
    this.rootView = rootView;
    this.btnChangeProcedure = btnChangeProcedure;
    this.btnDefect = btnDefect;
    this.btnSetProcedure = btnSetProcedure;
    this.layColorSize = layColorSize;
    this.layDefect = layDefect;
    this.layFtyRef = layFtyRef;
    this.layInout = layInout;
    this.layTicket = layTicket;
    this.lstDefect = lstDefect;
    this.lstItem = lstItem;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.txtColor = txtColor;
    this.txtFtyNo = txtFtyNo;
    this.txtInout = txtInout;
    this.txtMonthWage = txtMonthWage;
    this.txtRefNo = txtRefNo;
    this.txtSize = txtSize;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketQty = txtTicketQty;
    this.txtTodayBundle = txtTodayBundle;
    this.txtTodayPcs = txtTodayPcs;
    this.txtTodayWage = txtTodayWage;
    this.txtWorkerName = txtWorkerName;
    this.txtYesterdayBundle = txtYesterdayBundle;
    this.txtYesterdayPcs = txtYesterdayPcs;
    this.txtYesterdayWage = txtYesterdayWage;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, the top of the tree, which a fragment
   * hands back as its view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not turned into layout params
   * against any container, so use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentTicketScanFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketScanFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new layout root rather than
    // the parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ticket_scan_fragment1, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so freshly inflated trees get the same missing-view checks
    // as existing ones.
    return bind(root);
  }

  /**
   * The argument must be the layout root itself and not an enclosing container, because its
   * descendants are what get searched and it is cast to FrameLayout at the end.
   */
  @NonNull
  public static FragmentTicketScanFragment1Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error code,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.btn_change_procedure;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches, which each null check below catches.
      TextView btnChangeProcedure = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProcedure == null) {
        break missingId;
      }

      id = R.id.btn_defect;
      TextView btnDefect = ViewBindings.findChildViewById(rootView, id);
      if (btnDefect == null) {
        break missingId;
      }

      id = R.id.btn_set_procedure;
      TextView btnSetProcedure = ViewBindings.findChildViewById(rootView, id);
      if (btnSetProcedure == null) {
        break missingId;
      }

      id = R.id.lay_color_size;
      LinearLayout layColorSize = ViewBindings.findChildViewById(rootView, id);
      if (layColorSize == null) {
        break missingId;
      }

      id = R.id.lay_defect;
      RelativeLayout layDefect = ViewBindings.findChildViewById(rootView, id);
      if (layDefect == null) {
        break missingId;
      }

      id = R.id.lay_fty_ref;
      LinearLayout layFtyRef = ViewBindings.findChildViewById(rootView, id);
      if (layFtyRef == null) {
        break missingId;
      }

      id = R.id.lay_inout;
      LinearLayout layInout = ViewBindings.findChildViewById(rootView, id);
      if (layInout == null) {
        break missingId;
      }

      id = R.id.lay_ticket;
      LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
      if (layTicket == null) {
        break missingId;
      }

      id = R.id.lst_defect;
      RecyclerView lstDefect = ViewBindings.findChildViewById(rootView, id);
      if (lstDefect == null) {
        break missingId;
      }

      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_inout;
      TextView txtInout = ViewBindings.findChildViewById(rootView, id);
      if (txtInout == null) {
        break missingId;
      }

      id = R.id.txt_month_wage;
      TextView txtMonthWage = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthWage == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_ticket_no;
      TextView txtTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketNo == null) {
        break missingId;
      }

      id = R.id.txt_ticket_qty;
      TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketQty == null) {
        break missingId;
      }

      id = R.id.txt_today_bundle;
      TextView txtTodayBundle = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayBundle == null) {
        break missingId;
      }

      id = R.id.txt_today_pcs;
      TextView txtTodayPcs = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayPcs == null) {
        break missingId;
      }

      id = R.id.txt_today_wage;
      TextView txtTodayWage = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayWage == null) {
        break missingId;
      }

      id = R.id.txt_worker_name;
      TextView txtWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkerName == null) {
        break missingId;
      }

      id = R.id.txt_yesterday_bundle;
      TextView txtYesterdayBundle = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayBundle == null) {
        break missingId;
      }

      id = R.id.txt_yesterday_pcs;
      TextView txtYesterdayPcs = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayPcs == null) {
        break missingId;
      }

      id = R.id.txt_yesterday_wage;
      TextView txtYesterdayWage = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayWage == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the cast throws ClassCastException if the
      // root of the bound tree is not a FrameLayout.
      return new FragmentTicketScanFragment1Binding((FrameLayout) rootView, btnChangeProcedure,
          btnDefect, btnSetProcedure, layColorSize, layDefect, layFtyRef, layInout, layTicket,
          lstDefect, lstItem, textView10, textView6, txtColor, txtFtyNo, txtInout, txtMonthWage,
          txtRefNo, txtSize, txtTicketNo, txtTicketQty, txtTodayBundle, txtTodayPcs, txtTodayWage,
          txtWorkerName, txtYesterdayBundle, txtYesterdayPcs, txtYesterdayWage);
    }
    // Turns the numeric id into its resource name, ending in id/lay_defect if the lay_defect check
    // failed, so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if both lay_defect and txt_size are
    // absent, the message names lay_defect, and txt_size shows up only after that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
