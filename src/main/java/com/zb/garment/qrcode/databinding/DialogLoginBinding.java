/*
 * Binds dialog_login, a LinearLayout root holding four Buttons, an ImageView, four LinearLayout
 * containers, three EditTexts and two TextViews. Both inflate overloads pass the inflated root to
 * bind. bind resolves all fourteen children by id in a fixed order, throwing on the first one
 * missing, and only then builds the object. Every field is final, so one instance stays tied to
 * one view tree.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * Because bind checks all fourteen lookups first, no public field of a constructed instance is
 * null.
 */
public final class DialogLoginBinding implements ViewBinding {
  /**
   * The layout root as given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout layFooter;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layPage1;

  @NonNull
  public final LinearLayout layPage2;

  @NonNull
  public final EditText txtAccount;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final EditText txtInputText;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final TextView txtScan;

  /**
   * Private, and its fourteen view parameters follow the same order as the lookups in bind, which
   * is its only caller.
   */
  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnLogin, @NonNull Button btnScan, @NonNull Button btnSetting,
      @NonNull ImageView imgQrCode, @NonNull LinearLayout layFooter,
      @NonNull LinearLayout layHeader, @NonNull LinearLayout layPage1,
      @NonNull LinearLayout layPage2, @NonNull EditText txtAccount,
      @NonNull TextView txtCompanyName, @NonNull EditText txtInputText, @NonNull EditText txtPassword,
      @NonNull TextView txtScan) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLogin = btnLogin;
    this.btnScan = btnScan;
    this.btnSetting = btnSetting;
    this.imgQrCode = imgQrCode;
    this.layFooter = layFooter;
    this.layHeader = layHeader;
    this.layPage1 = layPage1;
    this.layPage2 = layPage2;
    this.txtAccount = txtAccount;
    this.txtCompanyName = txtCompanyName;
    this.txtInputText = txtInputText;
    this.txtPassword = txtPassword;
    this.txtScan = txtScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created with no container layout
   * parameters.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is used only for layout parameters, and adding to
    // it is left to the check below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView. Because
    // this happens before bind, a later lookup failure still leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere, provided it is a LinearLayout containing
   * all fourteen ids.
   */
  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Every lookup writes id before searching and breaks out on null, so the error path always
    // reports the first absent view in this order. For example, with lay_page2 and txt_password
    // both missing, the message names lay_page2, and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.lay_footer;
      LinearLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_page1;
      LinearLayout layPage1 = ViewBindings.findChildViewById(rootView, id);
      if (layPage1 == null) {
        break missingId;
      }

      id = R.id.lay_page2;
      LinearLayout layPage2 = ViewBindings.findChildViewById(rootView, id);
      if (layPage2 == null) {
        break missingId;
      }

      id = R.id.txt_account;
      EditText txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_input_text;
      EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txt_password;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_scan;
      TextView txtScan = ViewBindings.findChildViewById(rootView, id);
      if (txtScan == null) {
        break missingId;
      }

      // Cast of the root view: a layout whose root is not a LinearLayout fails here with
      // ClassCastException, after all lookups have passed.
      return new DialogLoginBinding((LinearLayout) rootView, btnExit, btnLogin, btnScan, btnSetting,
          imgQrCode, layFooter, layHeader, layPage1, layPage2, txtAccount, txtCompanyName,
          txtInputText, txtPassword, txtScan);
    }
    // Reached only through a break. The full resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
