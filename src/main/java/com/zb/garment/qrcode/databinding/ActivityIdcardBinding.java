/*
 * Binds the views of the activity_idcard layout to typed final fields. The inflate overloads
 * inflate that layout and hand its root to bind. bind resolves each child view by id and
 * constructs the binding only once all of them are found. Any absent view stops binding with a
 * NullPointerException that names it. The root itself must be a LinearLayout, and the finished
 * object only holds final references.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityIdcardBinding implements ViewBinding {
  /**
   * The view passed to bind, reachable only through getRoot. Lookups never match the root itself,
   * so every public field is a view below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnFront;

  @NonNull
  public final TextView btnOk;

  /**
   * imgBack and imgFront are plain ImageViews; a view of another class under either id fails the
   * cast in bind.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFront;

  /**
   * layBack and layFront are typed as ConstraintLayout while the other containers are
   * LinearLayouts, so the views under these ids must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layBack;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layFooter;

  @NonNull
  public final ConstraintLayout layFront;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDateFr;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtEthnic;

  @NonNull
  public final TextView txtIdNo;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtYear;

  /**
   * Private, so instances come only from bind after every lookup has returned a view; each
   * argument is stored unchanged in the field of the same name.
   */
  private ActivityIdcardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnCancel, @NonNull TextView btnFront, @NonNull TextView btnOk,
      @NonNull ImageView imgBack, @NonNull ImageView imgFront, @NonNull ConstraintLayout layBack,
      @NonNull LinearLayout layContent, @NonNull LinearLayout layFooter,
      @NonNull ConstraintLayout layFront, @NonNull TextView textView23, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView30, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView txtAddress,
      @NonNull TextView txtDateFr, @NonNull TextView txtDateTo, @NonNull TextView txtDay,
      @NonNull TextView txtEthnic, @NonNull TextView txtIdNo, @NonNull TextView txtMonth,
      @NonNull TextView txtName, @NonNull TextView txtSex, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnFront = btnFront;
    this.btnOk = btnOk;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.layBack = layBack;
    this.layContent = layContent;
    this.layFooter = layFooter;
    this.layFront = layFront;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.txtAddress = txtAddress;
    this.txtDateFr = txtDateFr;
    this.txtDateTo = txtDateTo;
    this.txtDay = txtDay;
    this.txtEthnic = txtEthnic;
    this.txtIdNo = txtIdNo;
    this.txtMonth = txtMonth;
    this.txtName = txtName;
    this.txtSex = txtSex;
    this.txtYear = txtYear;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view a caller attaches to the
   * screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is inflated detached and without a
   * container's layout parameters.
   */
  @NonNull
  public static ActivityIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent, which is
    // what bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_idcard, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root already sits in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree with these child ids, not only one from inflate, and only reads from
   * rootView.
   */
  @NonNull
  public static ActivityIdcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break exits with id holding the view that was not found; success returns from inside the
    // block. Lookups run in the order written, so only the first gap is reported: if btn_back is
    // found but btn_cancel is not, the message names btn_cancel regardless of later views.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root is
      // reported as missing btn_back. The result is cast to the declared type, so a view of
      // another class under an id throws ClassCastException rather than a missing-view error.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_front;
      TextView btnFront = ViewBindings.findChildViewById(rootView, id);
      if (btnFront == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_front;
      ImageView imgFront = ViewBindings.findChildViewById(rootView, id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.lay_back;
      ConstraintLayout layBack = ViewBindings.findChildViewById(rootView, id);
      if (layBack == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_footer;
      LinearLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.lay_front;
      ConstraintLayout layFront = ViewBindings.findChildViewById(rootView, id);
      if (layFront == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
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

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_ethnic;
      TextView txtEthnic = ViewBindings.findChildViewById(rootView, id);
      if (txtEthnic == null) {
        break missingId;
      }

      id = R.id.txt_id_no;
      TextView txtIdNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIdNo == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a ViewGroup root that is not a
      // LinearLayout but contains every id fails at this point with ClassCastException.
      return new ActivityIdcardBinding((LinearLayout) rootView, btnBack, btnCancel, btnFront,
          btnOk, imgBack, imgFront, layBack, layContent, layFooter, layFront, textView23, textView24,
          textView25, textView26, textView27, textView28, textView30, textView31, textView32,
          textView33, txtAddress, txtDateFr, txtDateTo, txtDay, txtEthnic, txtIdNo, txtMonth,
          txtName, txtSex, txtYear);
    }
    // id still holds the failed lookup; getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as a NullPointerException carrying that name, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
