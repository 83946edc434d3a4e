/*
 * Binds the views of the activity_style_stock_out2 layout to typed final fields, so callers reach
 * each widget without their own findViewById calls. A caller gets an instance in one of two ways:
 * from inflate, which builds the view tree from the layout resource and hands its root to bind, or
 * from bind directly on a tree that already exists. bind looks up every required ID below the root
 * in a fixed order and calls the private constructor only once all of them have been found. The
 * first missing ID stops the process with a NullPointerException that names that resource. Once
 * built, the object holds no other state and never changes its references.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.DragView;

public final class ActivityStyleStockOut2Binding implements ViewBinding {
  /**
   * The root of the inflated tree. It is private and is handed out only through getRoot, and bind
   * fills it with the same object it stores in captureContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The constructor sets every public view field below once. bind only reaches that constructor
   * after each lookup has returned a non-null view, so none of these fields is ever null.
   */
  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final DragView btnScan;

  /**
   * This is not a separate child: bind sets it to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final TextView chkIdent;

  @NonNull
  public final TextView chkOffLine;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layHeader1;

  @NonNull
  public final LinearLayout layHeader2;

  @NonNull
  public final LinearLayout layPage;

  @NonNull
  public final LinearLayout layPo;

  @NonNull
  public final LinearLayout layScan;

  @NonNull
  public final LinearLayout layScanBottom;

  @NonNull
  public final LinearLayout layStyle;

  @NonNull
  public final LinearLayout layTitle1;

  @NonNull
  public final LinearLayout layTitle2;

  @NonNull
  public final LinearLayout layTitle3;

  @NonNull
  public final RecyclerView lstColor;

  @NonNull
  public final RecyclerView lstPack;

  @NonNull
  public final RecyclerView lstRef;

  @NonNull
  public final RecyclerView lstScan;

  @NonNull
  public final RecyclerView lstSize;

  @NonNull
  public final TextView pack;

  @NonNull
  public final LinearLayout topMask;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtAgentSel;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtCrtnQty;

  @NonNull
  public final TextView txtDateFr;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtDefectName;

  @NonNull
  public final TextView txtHColor;

  @NonNull
  public final TextView txtHCrtnNo;

  @NonNull
  public final TextView txtHQty;

  @NonNull
  public final TextView txtHTime;

  /**
   * This is the only field typed as EditText, so it is the one view in this binding whose text the
   * user can edit directly.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPackNo;

  @NonNull
  public final TextView txtPages;

  @NonNull
  public final TextView txtPcs;

  @NonNull
  public final TextView txtShipDate;

  @NonNull
  public final TextView txtShipTo;

  @NonNull
  public final TextView txtWh;

  /**
   * The constructor is private so that instances come only from bind, which passes views already
   * found in the same tree. The arguments are positional and many share the TextView type, so
   * swapping two of them would still compile but would wire the wrong widgets to the fields.
   */
  private ActivityStyleStockOut2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMask, @NonNull TextView btnBack, @NonNull TextView btnFinish,
      @NonNull ImageView btnNext, @NonNull TextView btnOpen, @NonNull ImageView btnPrev,
      @NonNull DragView btnScan, @NonNull RelativeLayout captureContainer, @NonNull TextView chkIdent,
      @NonNull TextView chkOffLine, @NonNull LinearLayout layBody, @NonNull LinearLayout layHeader1,
      @NonNull LinearLayout layHeader2, @NonNull LinearLayout layPage, @NonNull LinearLayout layPo,
      @NonNull LinearLayout layScan, @NonNull LinearLayout layScanBottom,
      @NonNull LinearLayout layStyle, @NonNull LinearLayout layTitle1,
      @NonNull LinearLayout layTitle2, @NonNull LinearLayout layTitle3,
      @NonNull RecyclerView lstColor, @NonNull RecyclerView lstPack, @NonNull RecyclerView lstRef,
      @NonNull RecyclerView lstScan, @NonNull RecyclerView lstSize, @NonNull TextView pack,
      @NonNull LinearLayout topMask, @NonNull TextView txtAgent, @NonNull TextView txtAgentSel,
      @NonNull TextView txtColor, @NonNull TextView txtCrtnQty, @NonNull TextView txtDateFr,
      @NonNull TextView txtDateTo, @NonNull TextView txtDefectName, @NonNull TextView txtHColor,
      @NonNull TextView txtHCrtnNo, @NonNull TextView txtHQty, @NonNull TextView txtHTime,
      @NonNull EditText txtInputText, @NonNull TextView txtLocation, @NonNull TextView txtNotice,
      @NonNull TextView txtPackNo, @NonNull TextView txtPages, @NonNull TextView txtPcs,
      @NonNull TextView txtShipDate, @NonNull TextView txtShipTo, @NonNull TextView txtWh) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.btnOpen = btnOpen;
    this.btnPrev = btnPrev;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.chkIdent = chkIdent;
    this.chkOffLine = chkOffLine;
    this.layBody = layBody;
    this.layHeader1 = layHeader1;
    this.layHeader2 = layHeader2;
    this.layPage = layPage;
    this.layPo = layPo;
    this.layScan = layScan;
    this.layScanBottom = layScanBottom;
    this.layStyle = layStyle;
    this.layTitle1 = layTitle1;
    this.layTitle2 = layTitle2;
    this.layTitle3 = layTitle3;
    this.lstColor = lstColor;
    this.lstPack = lstPack;
    this.lstRef = lstRef;
    this.lstScan = lstScan;
    this.lstSize = lstSize;
    this.pack = pack;
    this.topMask = topMask;
    this.txtAgent = txtAgent;
    this.txtAgentSel = txtAgentSel;
    this.txtColor = txtColor;
    this.txtCrtnQty = txtCrtnQty;
    this.txtDateFr = txtDateFr;
    this.txtDateTo = txtDateTo;
    this.txtDefectName = txtDefectName;
    this.txtHColor = txtHColor;
    this.txtHCrtnNo = txtHCrtnNo;
    this.txtHQty = txtHQty;
    this.txtHTime = txtHTime;
    this.txtInputText = txtInputText;
    this.txtLocation = txtLocation;
    this.txtNotice = txtNotice;
    this.txtPackNo = txtPackNo;
    this.txtPages = txtPages;
    this.txtPcs = txtPcs;
    this.txtShipDate = txtShipDate;
    this.txtShipTo = txtShipTo;
    this.txtWh = txtWh;
  }

  /**
   * Returns the same root that was passed to bind. It is typed as RelativeLayout because an
   * override may narrow the return type of the ViewBinding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflater has no container
   * from which to generate layout parameters for the root.
   */
  @NonNull
  public static ActivityStyleStockOut2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityStyleStockOut2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it create layout parameters that match that parent's type. The attach is then
    // done by hand below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_style_stock_out2, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent and keeps the layout parameters
      // generated during inflation.
      parent.addView(root);
    }
    // The lookups run after attaching, so if a required view is missing, the root stays attached
    // to parent while bind throws.
    return bind(root);
  }

  /**
   * bind can also be called on a tree inflated elsewhere, as long as the tree has these IDs with
   * these view types and a RelativeLayout root. Each lookup result is assigned to a typed local,
   * so a view of another class under a known ID throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityStyleStockOut2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives failure a single exit. Each null check breaks out of the block,
    // which skips the constructor call, and control falls through to the error path after it. Only
    // success returns from inside the block.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it still holds the ID that
      // failed. Example: if both bottom_mask and btn_back are absent, id is still R.id.bottom_mask
      // when the block exits, so only bottom_mask is reported.
      id = R.id.bottom_mask;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // There is no lookup and no null check here; the root is cast and reused. If the root is not
      // a RelativeLayout, this cast throws ClassCastException at this point, before the remaining
      // IDs are checked.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.chk_Ident;
      TextView chkIdent = ViewBindings.findChildViewById(rootView, id);
      if (chkIdent == null) {
        break missingId;
      }

      id = R.id.chk_off_line;
      TextView chkOffLine = ViewBindings.findChildViewById(rootView, id);
      if (chkOffLine == null) {
        break missingId;
      }

      id = R.id.lay_body;
      LinearLayout layBody = ViewBindings.findChildViewById(rootView, id);
      if (layBody == null) {
        break missingId;
      }

      id = R.id.lay_header1;
      LinearLayout layHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layHeader1 == null) {
        break missingId;
      }

      id = R.id.lay_header2;
      LinearLayout layHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layHeader2 == null) {
        break missingId;
      }

      id = R.id.lay_page;
      LinearLayout layPage = ViewBindings.findChildViewById(rootView, id);
      if (layPage == null) {
        break missingId;
      }

      id = R.id.lay_po;
      LinearLayout layPo = ViewBindings.findChildViewById(rootView, id);
      if (layPo == null) {
        break missingId;
      }

      id = R.id.lay_scan;
      LinearLayout layScan = ViewBindings.findChildViewById(rootView, id);
      if (layScan == null) {
        break missingId;
      }

      id = R.id.lay_scan_bottom;
      LinearLayout layScanBottom = ViewBindings.findChildViewById(rootView, id);
      if (layScanBottom == null) {
        break missingId;
      }

      id = R.id.lay_style;
      LinearLayout layStyle = ViewBindings.findChildViewById(rootView, id);
      if (layStyle == null) {
        break missingId;
      }

      id = R.id.lay_title1;
      LinearLayout layTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (layTitle1 == null) {
        break missingId;
      }

      id = R.id.lay_title2;
      LinearLayout layTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (layTitle2 == null) {
        break missingId;
      }

      id = R.id.lay_title3;
      LinearLayout layTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (layTitle3 == null) {
        break missingId;
      }

      id = R.id.lst_color;
      RecyclerView lstColor = ViewBindings.findChildViewById(rootView, id);
      if (lstColor == null) {
        break missingId;
      }

      id = R.id.lst_pack;
      RecyclerView lstPack = ViewBindings.findChildViewById(rootView, id);
      if (lstPack == null) {
        break missingId;
      }

      id = R.id.lst_ref;
      RecyclerView lstRef = ViewBindings.findChildViewById(rootView, id);
      if (lstRef == null) {
        break missingId;
      }

      id = R.id.lst_scan;
      RecyclerView lstScan = ViewBindings.findChildViewById(rootView, id);
      if (lstScan == null) {
        break missingId;
      }

      id = R.id.lst_size;
      RecyclerView lstSize = ViewBindings.findChildViewById(rootView, id);
      if (lstSize == null) {
        break missingId;
      }

      id = R.id.pack;
      TextView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.top_mask;
      LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_agent_sel;
      TextView txtAgentSel = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentSel == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_crtn_qty;
      TextView txtCrtnQty = ViewBindings.findChildViewById(rootView, id);
      if (txtCrtnQty == null) {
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

      id = R.id.txt_defect_name;
      TextView txtDefectName = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectName == null) {
        break missingId;
      }

      id = R.id.txt_h_color;
      TextView txtHColor = ViewBindings.findChildViewById(rootView, id);
      if (txtHColor == null) {
        break missingId;
      }

      id = R.id.txt_h_crtn_no;
      TextView txtHCrtnNo = ViewBindings.findChildViewById(rootView, id);
      if (txtHCrtnNo == null) {
        break missingId;
      }

      id = R.id.txt_h_qty;
      TextView txtHQty = ViewBindings.findChildViewById(rootView, id);
      if (txtHQty == null) {
        break missingId;
      }

      id = R.id.txt_h_time;
      TextView txtHTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHTime == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_pack_no;
      TextView txtPackNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPackNo == null) {
        break missingId;
      }

      id = R.id.txt_pages;
      TextView txtPages = ViewBindings.findChildViewById(rootView, id);
      if (txtPages == null) {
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

      // This is the last lookup. The order of these checks, not the order of the views in the
      // layout, decides which ID is reported when several are missing.
      id = R.id.txt_wh;
      TextView txtWh = ViewBindings.findChildViewById(rootView, id);
      if (txtWh == null) {
        break missingId;
      }

      // This is reached only after every lookup has succeeded. The root cast is the same one made
      // for captureContainer, so both arguments refer to one object.
      return new ActivityStyleStockOut2Binding((RelativeLayout) rootView, bottomMask, btnBack,
          btnFinish, btnNext, btnOpen, btnPrev, btnScan, captureContainer, chkIdent, chkOffLine,
          layBody, layHeader1, layHeader2, layPage, layPo, layScan, layScanBottom, layStyle,
          layTitle1, layTitle2, layTitle3, lstColor, lstPack, lstRef, lstScan, lstSize, pack,
          topMask, txtAgent, txtAgentSel, txtColor, txtCrtnQty, txtDateFr, txtDateTo, txtDefectName,
          txtHColor, txtHCrtnNo, txtHQty, txtHTime, txtInputText, txtLocation, txtNotice, txtPackNo,
          txtPages, txtPcs, txtShipDate, txtShipTo, txtWh);
    }
    // Turns the failed integer ID into its full resource name, of the form package:id/entry, so
    // the message identifies the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, and its message carries only the
    // first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
