/*
 * Binds the dialog_setting layout, a LinearLayout root with fourteen child views. These are
 * TextViews btnBack and btnSave, the row layHeader, six EditText fields, three Switch toggles, and
 * the TextViews txtLaunch and txtLoginMode. inflate builds the tree, and bind resolves every child
 * by id in one fixed order. The private constructor then stores the children in public final
 * fields. The binding keeps no state beyond these view references and the root.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final EditText txtFixProc;

  @NonNull
  public final EditText txtHttpServer;

  /**
   * Typed Switch, as are txtLandscape and txtUseCamera. The view at txt_is_idata must be a Switch,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch txtIsIdata;

  @NonNull
  public final Switch txtLandscape;

  @NonNull
  public final TextView txtLaunch;

  @NonNull
  public final TextView txtLoginMode;

  @NonNull
  public final EditText txtLogoutSeconds;

  @NonNull
  public final EditText txtPrintServer;

  @NonNull
  public final EditText txtPrintServerPort;

  @NonNull
  public final EditText txtPrinter;

  @NonNull
  public final Switch txtUseCamera;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private DialogSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnSave, @NonNull LinearLayout layHeader, @NonNull EditText txtFixProc,
      @NonNull EditText txtHttpServer, @NonNull Switch txtIsIdata, @NonNull Switch txtLandscape,
      @NonNull TextView txtLaunch, @NonNull TextView txtLoginMode,
      @NonNull EditText txtLogoutSeconds, @NonNull EditText txtPrintServer,
      @NonNull EditText txtPrintServerPort, @NonNull EditText txtPrinter,
      @NonNull Switch txtUseCamera) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.layHeader = layHeader;
    this.txtFixProc = txtFixProc;
    this.txtHttpServer = txtHttpServer;
    this.txtIsIdata = txtIsIdata;
    this.txtLandscape = txtLandscape;
    this.txtLaunch = txtLaunch;
    this.txtLoginMode = txtLoginMode;
    this.txtLogoutSeconds = txtLogoutSeconds;
    this.txtPrintServer = txtPrintServer;
    this.txtPrintServerPort = txtPrintServerPort;
    this.txtPrinter = txtPrinter;
    this.txtUseCamera = txtUseCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's root itself, which bind then casts
    // to LinearLayout. With a null parent, attachToParent must be false.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    // The fourteen lookups follow field order, and with several views absent only the first is
    // reported. For example, if txt_printer and txt_use_camera are both missing, the message names
    // txt_printer.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.txt_fix_proc;
      EditText txtFixProc = ViewBindings.findChildViewById(rootView, id);
      if (txtFixProc == null) {
        break missingId;
      }

      id = R.id.txt_http_server;
      EditText txtHttpServer = ViewBindings.findChildViewById(rootView, id);
      if (txtHttpServer == null) {
        break missingId;
      }

      id = R.id.txt_is_idata;
      // The type is inferred from the variable, so a non-Switch view at this id throws
      // ClassCastException at the assignment, before the null check is reached.
      Switch txtIsIdata = ViewBindings.findChildViewById(rootView, id);
      if (txtIsIdata == null) {
        break missingId;
      }

      id = R.id.txt_landscape;
      Switch txtLandscape = ViewBindings.findChildViewById(rootView, id);
      if (txtLandscape == null) {
        break missingId;
      }

      id = R.id.txt_launch;
      TextView txtLaunch = ViewBindings.findChildViewById(rootView, id);
      if (txtLaunch == null) {
        break missingId;
      }

      id = R.id.txt_login_mode;
      TextView txtLoginMode = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginMode == null) {
        break missingId;
      }

      id = R.id.txt_logout_seconds;
      EditText txtLogoutSeconds = ViewBindings.findChildViewById(rootView, id);
      if (txtLogoutSeconds == null) {
        break missingId;
      }

      id = R.id.txt_print_server;
      EditText txtPrintServer = ViewBindings.findChildViewById(rootView, id);
      if (txtPrintServer == null) {
        break missingId;
      }

      id = R.id.txt_print_server_port;
      // No number is parsed here. The binding only exposes the EditText, and its text is whatever
      // was typed into it.
      EditText txtPrintServerPort = ViewBindings.findChildViewById(rootView, id);
      if (txtPrintServerPort == null) {
        break missingId;
      }

      id = R.id.txt_printer;
      EditText txtPrinter = ViewBindings.findChildViewById(rootView, id);
      if (txtPrinter == null) {
        break missingId;
      }

      id = R.id.txt_use_camera;
      Switch txtUseCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtUseCamera == null) {
        break missingId;
      }

      // All fourteen references reach the constructor in declaration order. A root that is not a
      // LinearLayout fails the cast.
      return new DialogSettingBinding((LinearLayout) rootView, btnBack, btnSave, layHeader,
          txtFixProc, txtHttpServer, txtIsIdata, txtLandscape, txtLaunch, txtLoginMode,
          txtLogoutSeconds, txtPrintServer, txtPrintServerPort, txtPrinter, txtUseCamera);
    }
    // getResourceName maps the failing id to its package:type/entry name, such as
    // com.zb.garment.qrcode:id/txt_printer, which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
