/*
 * Binds the activity_style_stock_out layout, a RelativeLayout root with 45 views looked up by id
 * under it, to public final fields so screen code can reach each widget by name. inflate builds
 * the tree and routes it to bind. bind walks the ids one after another inside a labeled block,
 * keeping the id of the current lookup in a shared local, and constructs the binding only when all
 * of them resolve. The first missing view breaks out of the block, and its id is converted to a
 * resource name for the thrown NullPointerException.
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
import com.zb.garment.qrcode.utils.MyImageView;

/**
 * Each public field is final and assigned once in the private constructor, so a binding instance
 * always refers to the same views; the only way to get one is through inflate or bind.
 */
public final class ActivityStyleStockOutBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so getRoot returns that type and bind's cast requires the layout
   * root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  /**
   * Of the app's DragView type; the lookup in bind assigns the found view to this type, so the
   * layout must declare btn_scan with that class or a subclass.
   */
  @NonNull
  public final DragView btnScan;

  /**
   * Holds the same object as rootView, not a separate child, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final MyImageView imgSketch;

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

  /**
   * The four RecyclerViews are bound bare; nothing here attaches adapters or layout managers,
   * which the screen must do before they show rows.
   */
  @NonNull
  public final RecyclerView lstColor;

  @NonNull
  public final RecyclerView lstPo;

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

  @NonNull
  public final TextView txtHWh;

  /**
   * The only EditText among the bound views, so it is the field that can take typed input; the
   * other text fields are plain TextViews.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPages;

  @NonNull
  public final TextView txtPcs;

  @NonNull
  public final TextView txtShipDate;

  @NonNull
  public final TextView txtStyleName;

  @NonNull
  public final TextView txtStyleNo;

  @NonNull
  public final TextView txtWh;

  private ActivityStyleStockOutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMask, @NonNull TextView btnBack, @NonNull ImageView btnDown,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull MyImageView imgSketch,
      @NonNull LinearLayout layBody, @NonNull LinearLayout layHeader1,
      @NonNull LinearLayout layHeader2, @NonNull LinearLayout layPage, @NonNull LinearLayout layPo,
      @NonNull LinearLayout layScan, @NonNull LinearLayout layScanBottom,
      @NonNull LinearLayout layStyle, @NonNull LinearLayout layTitle1, @NonNull LinearLayout layTitle2,
      @NonNull LinearLayout layTitle3, @NonNull RecyclerView lstColor, @NonNull RecyclerView lstPo,
      @NonNull RecyclerView lstScan, @NonNull RecyclerView lstSize, @NonNull TextView pack,
      @NonNull LinearLayout topMask, @NonNull TextView txtAgent, @NonNull TextView txtAgentSel,
      @NonNull TextView txtColor, @NonNull TextView txtCrtnQty, @NonNull TextView txtDateFr,
      @NonNull TextView txtDateTo, @NonNull TextView txtDefectName, @NonNull TextView txtHColor,
      @NonNull TextView txtHCrtnNo, @NonNull TextView txtHQty, @NonNull TextView txtHTime,
      @NonNull TextView txtHWh, @NonNull EditText txtInputText, @NonNull TextView txtLocation,
      @NonNull TextView txtNotice, @NonNull TextView txtPages, @NonNull TextView txtPcs,
      @NonNull TextView txtShipDate, @NonNull TextView txtStyleName, @NonNull TextView txtStyleNo,
      @NonNull TextView txtWh) {
    // Parameters, assignments, bind's lookups and the arguments in bind's return all follow the
    // same alphabetical field order; adding a view means adding a field, a parameter, a lookup and
    // an argument in matching positions, since the constructor matches arguments by position only.
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnDown = btnDown;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.imgSketch = imgSketch;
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
    this.lstPo = lstPo;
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
    this.txtHWh = txtHWh;
    this.txtInputText = txtInputText;
    this.txtLocation = txtLocation;
    this.txtNotice = txtNotice;
    this.txtPages = txtPages;
    this.txtPcs = txtPcs;
    this.txtShipDate = txtShipDate;
    this.txtStyleName = txtStyleName;
    this.txtStyleNo = txtStyleNo;
    this.txtWh = txtWh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout at the top of the inflated tree; it is the same object as
    // captureContainer.
    return rootView;
  }

  @NonNull
  public static ActivityStyleStockOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned detached and without layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleStockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not the parent, is returned and
    // can be bound; parent still supplies layout parameters. With attachToParent true the root is
    // added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_style_stock_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view passed in, not only one from inflate, so an already inflated tree can be
   * bound; the root must be a RelativeLayout holding all 45 ids.
   */
  @NonNull
  public static ActivityStyleStockOutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with id
    // still set, instead of repeating the throw 45 times.
    missingId: {
      // Each lookup first stores its id in the shared local, so at a break the local names exactly
      // the view that was absent.
      id = R.id.bottom_mask;
      LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      // The found view is cast to DragView on assignment; a btn_scan of another class throws
      // ClassCastException here, not the NullPointerException below.
      id = R.id.btn_scan;
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // No lookup: the capture container is the root itself. The cast runs before the remaining
      // lookups, so a root that is not a RelativeLayout fails here with ClassCastException even if
      // later views are missing.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      // Same type rule as btn_scan, for the app's MyImageView class.
      id = R.id.img_sketch;
      MyImageView imgSketch = ViewBindings.findChildViewById(rootView, id);
      if (imgSketch == null) {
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

      // Lookups for the four lists run back to back; a layout that has lst_color but lacks lst_po
      // stops at the second one and reports lst_po, leaving lst_scan and lst_size unchecked.
      id = R.id.lst_color;
      RecyclerView lstColor = ViewBindings.findChildViewById(rootView, id);
      if (lstColor == null) {
        break missingId;
      }

      id = R.id.lst_po;
      RecyclerView lstPo = ViewBindings.findChildViewById(rootView, id);
      if (lstPo == null) {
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

      id = R.id.txt_h_wh;
      TextView txtHWh = ViewBindings.findChildViewById(rootView, id);
      if (txtHWh == null) {
        break missingId;
      }

      // The view found for txt_input_text must be an EditText or a subclass, since the assignment
      // casts to it.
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

      id = R.id.txt_style_name;
      TextView txtStyleName = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleName == null) {
        break missingId;
      }

      id = R.id.txt_style_no;
      TextView txtStyleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleNo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 45 ids resolved.
      id = R.id.txt_wh;
      TextView txtWh = ViewBindings.findChildViewById(rootView, id);
      if (txtWh == null) {
        break missingId;
      }

      // The root is cast a second time here; it cannot fail, because the same cast already
      // succeeded when captureContainer was set.
      return new ActivityStyleStockOutBinding((RelativeLayout) rootView, bottomMask, btnBack,
          btnDown, btnNext, btnPrev, btnScan, captureContainer, imgSketch, layBody, layHeader1,
          layHeader2, layPage, layPo, layScan, layScanBottom, layStyle, layTitle1, layTitle2,
          layTitle3, lstColor, lstPo, lstScan, lstSize, pack, topMask, txtAgent, txtAgentSel,
          txtColor, txtCrtnQty, txtDateFr, txtDateTo, txtDefectName, txtHColor, txtHCrtnNo, txtHQty,
          txtHTime, txtHWh, txtInputText, txtLocation, txtNotice, txtPages, txtPcs, txtShipDate,
          txtStyleName, txtStyleNo, txtWh);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name, so a layout without txt_date_fr gives a message ending in id/txt_date_fr.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended by concat; nothing is caught,
    // so the failure reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
