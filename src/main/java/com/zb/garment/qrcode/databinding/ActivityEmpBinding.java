/*
 * Binds the activity_emp layout to one field per view with an id: TextViews, four EditTexts, an
 * ImageView, a RelativeLayout, a RecyclerView and a content LinearLayout, under a LinearLayout
 * root. inflate builds the tree and passes its root to bind, which resolves 39 children in field
 * order and builds an instance only if all of them exist. The first missing id aborts the whole
 * bind, so the layout and this class must keep the same set of ids.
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

public final class ActivityEmpBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it through getRoot, which returns the
   * same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, not a Button, so click handling is set through the general View listener
   * methods.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout layContent;

  /**
   * layTitle is a TextView even though layContent, which has the same prefix, is a LinearLayout;
   * code that casts it to a layout type would fail.
   */
  @NonNull
  public final TextView layTitle;

  /**
   * RecyclerView bound under lst_history; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView lstHistory;

  /**
   * The textView fields, ten in all numbered from 23 to 33, are looked up like every other child,
   * so removing any of their ids from the layout makes bind throw.
   */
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

  /**
   * txtContact is one of four EditText fields, together with txtContactPhone, txtEmployeeNo and
   * txtPhoneNumber; the remaining txt fields are plain TextViews, so only these four are typed as
   * editable here.
   */
  @NonNull
  public final EditText txtContact;

  @NonNull
  public final EditText txtContactPhone;

  @NonNull
  public final TextView txtContractRelation;

  @NonNull
  public final TextView txtDateFr;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtEdication;

  @NonNull
  public final TextView txtEmpLevel;

  @NonNull
  public final EditText txtEmployeeNo;

  @NonNull
  public final TextView txtEthnic;

  /**
   * txtHistory is a TextView separate from the RecyclerView lstHistory; both are required by bind.
   */
  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtIdNo;

  @NonNull
  public final TextView txtMarried;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final EditText txtPhoneNumber;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtYear;

  /**
   * The only RelativeLayout in this binding; it is found by vw_take_picture and is the last child
   * that bind checks.
   */
  @NonNull
  public final RelativeLayout vwTakePicture;

  /**
   * The constructor is private, so an instance exists only after bind has found every view; the
   * arguments map one to one onto the fields in declaration order.
   */
  private ActivityEmpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnBack, @NonNull ImageView imgPhoto, @NonNull LinearLayout layContent,
      @NonNull TextView layTitle, @NonNull RecyclerView lstHistory, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33,
      @NonNull TextView txtAddress, @NonNull EditText txtContact,
      @NonNull EditText txtContactPhone, @NonNull TextView txtContractRelation,
      @NonNull TextView txtDateFr, @NonNull TextView txtDateTo, @NonNull TextView txtDay,
      @NonNull TextView txtEdication, @NonNull TextView txtEmpLevel,
      @NonNull EditText txtEmployeeNo, @NonNull TextView txtEthnic, @NonNull TextView txtHistory,
      @NonNull TextView txtIdNo, @NonNull TextView txtMarried, @NonNull TextView txtMonth,
      @NonNull TextView txtName, @NonNull EditText txtPhoneNumber, @NonNull TextView txtPosition,
      @NonNull TextView txtRemark, @NonNull TextView txtSex, @NonNull TextView txtStartDate,
      @NonNull TextView txtYear, @NonNull RelativeLayout vwTakePicture) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.imgPhoto = imgPhoto;
    this.layContent = layContent;
    this.layTitle = layTitle;
    this.lstHistory = lstHistory;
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
    this.txtContact = txtContact;
    this.txtContactPhone = txtContactPhone;
    this.txtContractRelation = txtContractRelation;
    this.txtDateFr = txtDateFr;
    this.txtDateTo = txtDateTo;
    this.txtDay = txtDay;
    this.txtEdication = txtEdication;
    this.txtEmpLevel = txtEmpLevel;
    this.txtEmployeeNo = txtEmployeeNo;
    this.txtEthnic = txtEthnic;
    this.txtHistory = txtHistory;
    this.txtIdNo = txtIdNo;
    this.txtMarried = txtMarried;
    this.txtMonth = txtMonth;
    this.txtName = txtName;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPosition = txtPosition;
    this.txtRemark = txtRemark;
    this.txtSex = txtSex;
    this.txtStartDate = txtStartDate;
    this.txtYear = txtYear;
    this.vwTakePicture = vwTakePicture;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same view that was inflated or given
   * to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets parent supply the root's layout parameters,
    // while attaching is done separately below so the same path serves both cases.
    View root = inflater.inflate(R.layout.activity_emp, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent; with the null
      // parent from the one-argument inflate, this line is never reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be used on a view tree that already exists, as long as its root is a
   * LinearLayout with every required id beneath it.
   */
  @NonNull
  public static ActivityEmpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the field order, and the first failure jumps past the return to the exception
    // code, carrying in id the resource that was not found. A layout missing both txt_sex and
    // txt_year reports only txt_sex, since txt_sex is checked first.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // The id lay_title is requested as a TextView; findChildViewById returns the view through an
      // unchecked generic cast, so a mismatch between the layout and the field type shows up here
      // as a ClassCastException.
      id = R.id.lay_title;
      TextView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lst_history;
      RecyclerView lstHistory = ViewBindings.findChildViewById(rootView, id);
      if (lstHistory == null) {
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

      // This is the first EditText lookup. A view under txt_contact that is a plain TextView would
      // fail the cast at this assignment, because EditText is a subclass of TextView and not the
      // other way round.
      id = R.id.txt_contact;
      EditText txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_contact_phone;
      EditText txtContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtContactPhone == null) {
        break missingId;
      }

      id = R.id.txt_contract_relation;
      TextView txtContractRelation = ViewBindings.findChildViewById(rootView, id);
      if (txtContractRelation == null) {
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

      id = R.id.txt_edication;
      TextView txtEdication = ViewBindings.findChildViewById(rootView, id);
      if (txtEdication == null) {
        break missingId;
      }

      id = R.id.txt_emp_level;
      TextView txtEmpLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpLevel == null) {
        break missingId;
      }

      id = R.id.txt_employee_no;
      EditText txtEmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeNo == null) {
        break missingId;
      }

      id = R.id.txt_ethnic;
      TextView txtEthnic = ViewBindings.findChildViewById(rootView, id);
      if (txtEthnic == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txt_id_no;
      TextView txtIdNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIdNo == null) {
        break missingId;
      }

      id = R.id.txt_married;
      TextView txtMarried = ViewBindings.findChildViewById(rootView, id);
      if (txtMarried == null) {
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

      id = R.id.txt_phone_number;
      EditText txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txt_start_date;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Last lookup; once vw_take_picture is found, all 39 children are present and the instance
      // can be built.
      id = R.id.vw_take_picture;
      RelativeLayout vwTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (vwTakePicture == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; because many share the TextView type, swapping
      // two would still compile but would store each view in the wrong field.
      return new ActivityEmpBinding((LinearLayout) rootView, btnAdd, btnBack, imgPhoto, layContent,
          layTitle, lstHistory, textView23, textView24, textView25, textView26, textView27,
          textView28, textView30, textView31, textView32, textView33, txtAddress, txtContact,
          txtContactPhone, txtContractRelation, txtDateFr, txtDateTo, txtDay, txtEdication,
          txtEmpLevel, txtEmployeeNo, txtEthnic, txtHistory, txtIdNo, txtMarried, txtMonth,
          txtName, txtPhoneNumber, txtPosition, txtRemark, txtSex, txtStartDate, txtYear,
          vwTakePicture);
    }
    // Reached only after a break; id names the view that failed, and getResourceName turns it into
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than returning with a null field, so callers see the missing id at
    // bind time instead of failing later when they use the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
