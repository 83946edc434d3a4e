/*
 * Binds the activity_defect layout, whose LinearLayout root contains thirteen required views of
 * mixed types: TextViews, ImageViews, a RecyclerView, an EditText, and nested LinearLayout and
 * RelativeLayout containers. The two inflate overloads build the tree and pass it to bind. bind
 * resolves each id once and hands all thirteen views to the private constructor. Because bind
 * throws on the first missing id, the constructor is only reached with every view present, and the
 * fields never change afterwards.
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

public final class ActivityDefectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnA;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnB;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnC;

  /**
   * btnTakePicture is an ImageView, and vwTakePicture is a separate RelativeLayout field. The two
   * are looked up independently, so neither reference is derived from the other.
   */
  @NonNull
  public final ImageView btnTakePicture;

  @NonNull
  public final ImageView imgDefect;

  @NonNull
  public final RecyclerView lstItem;

  @NonNull
  public final TextView txtDefectDecription;

  @NonNull
  public final TextView txtProcedureName;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final LinearLayout vwDevectLevel;

  @NonNull
  public final RelativeLayout vwTakePicture;

  private ActivityDefectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnA,
      @NonNull TextView btnAdd, @NonNull TextView btnB, @NonNull TextView btnBack,
      @NonNull TextView btnC, @NonNull ImageView btnTakePicture, @NonNull ImageView imgDefect,
      @NonNull RecyclerView lstItem, @NonNull TextView txtDefectDecription,
      @NonNull TextView txtProcedureName, @NonNull EditText txtSearch,
      @NonNull LinearLayout vwDevectLevel, @NonNull RelativeLayout vwTakePicture) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnAdd = btnAdd;
    this.btnB = btnB;
    this.btnBack = btnBack;
    this.btnC = btnC;
    this.btnTakePicture = btnTakePicture;
    this.imgDefect = imgDefect;
    this.lstItem = lstItem;
    this.txtDefectDecription = txtDefectDecription;
    this.txtProcedureName = txtProcedureName;
    this.txtSearch = txtSearch;
    this.vwDevectLevel = vwDevectLevel;
    this.vwTakePicture = vwTakePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root whose XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate because an attaching inflate returns parent instead of the
    // layout's root, and bind must receive the layout's root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_defect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: btn_A, btn_add, btn_B, btn_back, btn_C and onward to
    // vw_take_picture. The first one missing leaves its id in id and jumps past the constructor.
    // If btn_B and vw_take_picture are both absent, only btn_B is reported.
    missingId: {
      id = R.id.btn_A;
      TextView btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_B;
      TextView btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_C;
      TextView btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      ImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.img_defect;
      ImageView imgDefect = ViewBindings.findChildViewById(rootView, id);
      if (imgDefect == null) {
        break missingId;
      }

      // lst_item and txt_search are also used as ids in the cutting-sum layout. Each lookup here
      // is made on this rootView, so only views inside this layout are found.
      id = R.id.lst_item;
      RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
      if (lstItem == null) {
        break missingId;
      }

      id = R.id.txt_defect_decription;
      TextView txtDefectDecription = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectDecription == null) {
        break missingId;
      }

      id = R.id.txt_procedure_name;
      TextView txtProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (txtProcedureName == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.vw_devect_level;
      LinearLayout vwDevectLevel = ViewBindings.findChildViewById(rootView, id);
      if (vwDevectLevel == null) {
        break missingId;
      }

      id = R.id.vw_take_picture;
      RelativeLayout vwTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (vwTakePicture == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      // The thirteen arguments must follow the constructor's parameter order: several share a
      // type, so a swap would still compile but bind the wrong views.
      return new ActivityDefectBinding((LinearLayout) rootView, btnA, btnAdd, btnB, btnBack, btnC,
          btnTakePicture, imgDefect, lstItem, txtDefectDecription, txtProcedureName, txtSearch,
          vwDevectLevel, vwTakePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
