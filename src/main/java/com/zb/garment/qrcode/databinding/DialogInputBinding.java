/*
 * Binds dialog_input, which holds a prompt TextView, two EditTexts and two Buttons under a
 * LinearLayout root. Both the multi-line and the single-line EditText are required: bind fails if
 * either is absent. inflate always routes through bind, and that check happens there.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * An instance exists only when all five views were found, so callers never need null checks on its
 * fields.
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText txtInputMultLine;

  @NonNull
  public final EditText txtInputSignleLine;

  @NonNull
  public final TextView txtPrompt;

  /**
   * Private; bind supplies views it has already checked for null.
   */
  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText txtInputMultLine,
      @NonNull EditText txtInputSignleLine, @NonNull TextView txtPrompt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtInputMultLine = txtInputMultLine;
    this.txtInputSignleLine = txtInputSignleLine;
    this.txtPrompt = txtPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever attachToParent says; any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The lookups are tried in the listed order, and the first one that returns null ends the
    // block. That keeps id pointing at the view to report, so with btn_ok and txt_prompt both
    // missing, btn_ok is named.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_input_mult_line;
      EditText txtInputMultLine = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMultLine == null) {
        break missingId;
      }

      id = R.id.txt_input_signle_line;
      EditText txtInputSignleLine = ViewBindings.findChildViewById(rootView, id);
      if (txtInputSignleLine == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a LinearLayout throws ClassCastException
      // even after every child is found.
      return new DialogInputBinding((LinearLayout) rootView, btnCancel, btnOk, txtInputMultLine,
          txtInputSignleLine, txtPrompt);
    }
    // Only reached through a break; getResourceName maps the failing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
