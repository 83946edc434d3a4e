/*
 * Holds typed references to the views of the activity_ticket_pair layout so callers can reach them
 * without their own lookups. An instance comes from inflate, which builds the layout and hands its
 * root to bind, or from bind called directly on a root that is already inflated. bind fetches 36
 * child views by id in a fixed order and takes one more, captureContainer, from the root itself.
 * It calls the private constructor only after every lookup has succeeded, so every public field is
 * non-null afterwards. The instance holds no other state, and getRoot returns the root
 * RelativeLayout.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Instances cannot change: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityTicketPairBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it refers to the same object as captureContainer,
   * since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnPp;

  /**
   * Typed as the project's DragView rather than a platform widget, so the view under btn_scan in
   * the layout must be of that class for bind's typed assignment to succeed.
   */
  @NonNull
  public final DragView btnScan;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final CheckBox chkLeftBottom;

  @NonNull
  public final CheckBox chkOrig;

  @NonNull
  public final CheckBox chkTopRight;

  @NonNull
  public final Button cmdMoveClose;

  /**
   * The move controls come in numbered pairs, 1 and 2, for each direction: eight ImageViews in
   * all, plus cmdMoveClose. bind requires every one of them whatever its visibility.
   */
  @NonNull
  public final ImageView cmdMoveDown1;

  @NonNull
  public final ImageView cmdMoveDown2;

  @NonNull
  public final ImageView cmdMoveLeft1;

  @NonNull
  public final ImageView cmdMoveLeft2;

  @NonNull
  public final ImageView cmdMoveRight1;

  @NonNull
  public final ImageView cmdMoveRight2;

  @NonNull
  public final ImageView cmdMoveUp1;

  @NonNull
  public final ImageView cmdMoveUp2;

  @NonNull
  public final LinearLayout layBody;

  @NonNull
  public final LinearLayout layColCount;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layMove;

  @NonNull
  public final LinearLayout layRowCount;

  @NonNull
  public final LinearLayout layShelftHeader;

  @NonNull
  public final RecyclerView lstGrid;

  @NonNull
  public final RecyclerView lstPart;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtColCaption;

  @NonNull
  public final TextView txtColCount;

  @NonNull
  public final TextView txtDirection;

  @NonNull
  public final TextView txtHeight;

  /**
   * The only EditText among the fields; every other txt field is typed as a plain TextView.
   */
  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final TextView txtIp;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtPort;

  @NonNull
  public final TextView txtRowCaption;

  @NonNull
  public final TextView txtRowCount;

  @NonNull
  public final TextView txtShelfNumber;

  /**
   * Private, so an instance can only be had through bind, which has already checked that every
   * argument was found; the constructor itself only stores the references.
   */
  private ActivityTicketPairBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnClear, @NonNull TextView btnPp, @NonNull DragView btnScan,
      @NonNull RelativeLayout captureContainer, @NonNull CheckBox chkLeftBottom,
      @NonNull CheckBox chkOrig, @NonNull CheckBox chkTopRight, @NonNull Button cmdMoveClose,
      @NonNull ImageView cmdMoveDown1, @NonNull ImageView cmdMoveDown2,
      @NonNull ImageView cmdMoveLeft1, @NonNull ImageView cmdMoveLeft2,
      @NonNull ImageView cmdMoveRight1, @NonNull ImageView cmdMoveRight2,
      @NonNull ImageView cmdMoveUp1, @NonNull ImageView cmdMoveUp2, @NonNull LinearLayout layBody,
      @NonNull LinearLayout layColCount, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layMove, @NonNull LinearLayout layRowCount,
      @NonNull LinearLayout layShelftHeader, @NonNull RecyclerView lstGrid,
      @NonNull RecyclerView lstPart, @NonNull TextView txtCaption, @NonNull TextView txtColCaption,
      @NonNull TextView txtColCount, @NonNull TextView txtDirection, @NonNull TextView txtHeight,
      @NonNull EditText txtInputText, @NonNull TextView txtIp, @NonNull TextView txtNotice,
      @NonNull TextView txtPort, @NonNull TextView txtRowCaption, @NonNull TextView txtRowCount,
      @NonNull TextView txtShelfNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnPp = btnPp;
    this.btnScan = btnScan;
    this.captureContainer = captureContainer;
    this.chkLeftBottom = chkLeftBottom;
    this.chkOrig = chkOrig;
    this.chkTopRight = chkTopRight;
    this.cmdMoveClose = cmdMoveClose;
    this.cmdMoveDown1 = cmdMoveDown1;
    this.cmdMoveDown2 = cmdMoveDown2;
    this.cmdMoveLeft1 = cmdMoveLeft1;
    this.cmdMoveLeft2 = cmdMoveLeft2;
    this.cmdMoveRight1 = cmdMoveRight1;
    this.cmdMoveRight2 = cmdMoveRight2;
    this.cmdMoveUp1 = cmdMoveUp1;
    this.cmdMoveUp2 = cmdMoveUp2;
    this.layBody = layBody;
    this.layColCount = layColCount;
    this.layHeader = layHeader;
    this.layMove = layMove;
    this.layRowCount = layRowCount;
    this.layShelftHeader = layShelftHeader;
    this.lstGrid = lstGrid;
    this.lstPart = lstPart;
    this.txtCaption = txtCaption;
    this.txtColCaption = txtColCaption;
    this.txtColCount = txtColCount;
    this.txtDirection = txtDirection;
    this.txtHeight = txtHeight;
    this.txtInputText = txtInputText;
    this.txtIp = txtIp;
    this.txtNotice = txtNotice;
    this.txtPort = txtPort;
    this.txtRowCaption = txtRowCaption;
    this.txtRowCount = txtRowCount;
    this.txtShelfNumber = txtShelfNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view the binding was built from; for a binding made by inflate, this is the
    // newly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityTicketPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so no container supplies layout params and nothing is
    // attached; the caller must put getRoot into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterward, so the view
    // returned is the layout's own root rather than the parent, and bind can cast it to
    // RelativeLayout. parent is still passed so that the root gets layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_ticket_pair, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id and throws if any is absent, so a layout that lacks one of
   * these views fails here rather than later, when a field is used.
   */
  @NonNull
  public static ActivityTicketPairBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the resource id that was not found. The block's only normal exit is the return
    // at its end.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when no view has this id. The null check turns that into a jump out of the block.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_pp;
      TextView btnPp = ViewBindings.findChildViewById(rootView, id);
      if (btnPp == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      // The helper's return type is inferred from this variable, so a view of a different class
      // under btn_scan fails at this assignment with ClassCastException instead of returning null.
      DragView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup helper skips the root view.
      // If the root is not a RelativeLayout, this throws ClassCastException before any of the
      // remaining lookups run.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.chk_left_bottom;
      CheckBox chkLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (chkLeftBottom == null) {
        break missingId;
      }

      id = R.id.chk_orig;
      CheckBox chkOrig = ViewBindings.findChildViewById(rootView, id);
      if (chkOrig == null) {
        break missingId;
      }

      id = R.id.chk_top_right;
      CheckBox chkTopRight = ViewBindings.findChildViewById(rootView, id);
      if (chkTopRight == null) {
        break missingId;
      }

      id = R.id.cmd_move_close;
      Button cmdMoveClose = ViewBindings.findChildViewById(rootView, id);
      if (cmdMoveClose == null) {
        break missingId;
      }

      id = R.id.cmd_move_down1;
      ImageView cmdMoveDown1 = ViewBindings.findChildViewById(rootView, id);
      if (cmdMoveDown1 == null) {
        break missingId;
      }

      id = R.id.cmd_move_down2;
      ImageView cmdMoveDown2 = ViewBindings.findChildViewById(rootView, id);
      if (cmdMoveDown2 == null) {
        break missingId;
      }

      id = R.id.cmd_move_left1;
      ImageView cmdMoveLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (cmdMoveLeft1 == null) {
        break missingId;
      }

      id = R.id.cmd_move_left2;
      ImageView cmdMoveLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (cmdMoveLeft2 == null) {
        break missingId;
      }

      id = R.id.cmd_move_right1;
      ImageView cmdMoveRight1 = ViewBindings.findChildViewById(rootView, id);
      if (cmdMoveRight1 == null) {
        break missingId;
      }

      id = R.id.cmd_move_right2;
      ImageView cmdMoveRight2 = ViewBindings.findChildViewById(rootView, id);
      if (cmdMoveRight2 == null) {
        break missingId;
      }

      id = R.id.cmd_move_up1;
      ImageView cmdMoveUp1 = ViewBindings.findChildViewById(rootView, id);
      if (cmdMoveUp1 == null) {
        break missingId;
      }

      id = R.id.cmd_move_up2;
      ImageView cmdMoveUp2 = ViewBindings.findChildViewById(rootView, id);
      if (cmdMoveUp2 == null) {
        break missingId;
      }

      id = R.id.lay_body;
      LinearLayout layBody = ViewBindings.findChildViewById(rootView, id);
      if (layBody == null) {
        break missingId;
      }

      id = R.id.lay_col_count;
      LinearLayout layColCount = ViewBindings.findChildViewById(rootView, id);
      if (layColCount == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_move;
      LinearLayout layMove = ViewBindings.findChildViewById(rootView, id);
      if (layMove == null) {
        break missingId;
      }

      id = R.id.lay_row_count;
      LinearLayout layRowCount = ViewBindings.findChildViewById(rootView, id);
      if (layRowCount == null) {
        break missingId;
      }

      id = R.id.lay_shelft_header;
      LinearLayout layShelftHeader = ViewBindings.findChildViewById(rootView, id);
      if (layShelftHeader == null) {
        break missingId;
      }

      id = R.id.lst_grid;
      RecyclerView lstGrid = ViewBindings.findChildViewById(rootView, id);
      if (lstGrid == null) {
        break missingId;
      }

      id = R.id.lst_part;
      RecyclerView lstPart = ViewBindings.findChildViewById(rootView, id);
      if (lstPart == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txt_col_caption;
      TextView txtColCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtColCaption == null) {
        break missingId;
      }

      id = R.id.txt_col_count;
      TextView txtColCount = ViewBindings.findChildViewById(rootView, id);
      if (txtColCount == null) {
        break missingId;
      }

      id = R.id.txt_direction;
      TextView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      id = R.id.txt_height;
      TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_ip;
      TextView txtIp = ViewBindings.findChildViewById(rootView, id);
      if (txtIp == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_port;
      TextView txtPort = ViewBindings.findChildViewById(rootView, id);
      if (txtPort == null) {
        break missingId;
      }

      id = R.id.txt_row_caption;
      TextView txtRowCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtRowCaption == null) {
        break missingId;
      }

      id = R.id.txt_row_count;
      TextView txtRowCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRowCount == null) {
        break missingId;
      }

      id = R.id.txt_shelf_number;
      TextView txtShelfNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtShelfNumber == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so every argument is non-null. The root is
      // cast again and passed separately from captureContainer, although both refer to the same
      // view.
      return new ActivityTicketPairBinding((RelativeLayout) rootView, btnBack, btnClear, btnPp,
          btnScan, captureContainer, chkLeftBottom, chkOrig, chkTopRight, cmdMoveClose,
          cmdMoveDown1, cmdMoveDown2, cmdMoveLeft1, cmdMoveLeft2, cmdMoveRight1, cmdMoveRight2,
          cmdMoveUp1, cmdMoveUp2, layBody, layColCount, layHeader, layMove, layRowCount,
          layShelftHeader, lstGrid, lstPart, txtCaption, txtColCaption, txtColCount, txtDirection,
          txtHeight, txtInputText, txtIp, txtNotice, txtPort, txtRowCaption, txtRowCount,
          txtShelfNumber);
    }
    // Only the first missing id in lookup order is reported. Example: if lst_part is absent, every
    // earlier lookup succeeds, id equals R.id.lst_part, and getResourceName returns its name in
    // package:type/entry form ending in id/lst_part, which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
