/*
 * Binds the activity_barcode_scan layout to typed fields: the root LinearLayout plus seven named
 * descendants, among them the input EditText, two result texts, an employee text and the close and
 * notice controls. A caller either inflates through one of the two inflate overloads or passes an
 * existing tree to bind. Both routes reach the private constructor only when every lookup
 * succeeded. The fields are final, so an instance refers to these exact views for its whole
 * lifetime.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityBarcodeScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomMask;

  /**
   * btnClose is typed as TextView, not Button, so only TextView methods can be used on it without
   * a cast.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Button btnNotice;

  @NonNull
  public final TextView tvScanResult1;

  @NonNull
  public final TextView tvScanResult2;

  @NonNull
  public final TextView txtEmployee;

  @NonNull
  public final EditText txtInput;

  private ActivityBarcodeScanBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomMask, @NonNull TextView btnClose, @NonNull Button btnNotice,
      @NonNull TextView tvScanResult1, @NonNull TextView tvScanResult2,
      @NonNull TextView txtEmployee, @NonNull EditText txtInput) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnClose = btnClose;
    this.btnNotice = btnNotice;
    this.tvScanResult1 = tvScanResult1;
    this.tvScanResult2 = tvScanResult2;
    this.txtEmployee = txtEmployee;
    this.txtInput = txtInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each lookup stores its id before searching, so at a break, id holds the one that failed. For
    // example, with bottom_mask present and btnClose missing, the message names btnClose.
    missingId: {
      id = R.id.bottom_mask;
      RelativeLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNotice;
      // findChildViewById returns whatever view type the assignment asks for. If the view with
      // this id is not a Button, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      Button btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.tv_scan_result1;
      TextView tvScanResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult1 == null) {
        break missingId;
      }

      id = R.id.tv_scan_result2;
      TextView tvScanResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult2 == null) {
        break missingId;
      }

      id = R.id.txt_employee;
      TextView txtEmployee = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployee == null) {
        break missingId;
      }

      id = R.id.txtInput;
      EditText txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) {
        break missingId;
      }

      return new ActivityBarcodeScanBinding((LinearLayout) rootView, bottomMask, btnClose,
          btnNotice, tvScanResult1, tvScanResult2, txtEmployee, txtInput);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception text
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
