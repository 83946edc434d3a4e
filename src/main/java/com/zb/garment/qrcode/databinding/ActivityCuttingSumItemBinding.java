/*
 * Binds the activity_cutting_sum_item layout: a LinearLayout root with one ProgressBar and seven
 * TextViews. bind performs every lookup up front, and the private constructor only stores the
 * results. The only ways to get an instance are the two inflate overloads and bind itself, and
 * each inflate overload ends in bind. A missing view aborts the whole binding with an exception
 * rather than yielding a partly filled object.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityCuttingSumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtCutQty;

  @NonNull
  public final TextView txtFabricName;

  @NonNull
  public final TextView txtFtyNo;

  @NonNull
  public final TextView txtPercent1;

  @NonNull
  public final TextView txtRefNo;

  @NonNull
  public final TextView txtRefQty;

  private ActivityCuttingSumItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull TextView txtBalQty, @NonNull TextView txtCutQty,
      @NonNull TextView txtFabricName, @NonNull TextView txtFtyNo, @NonNull TextView txtPercent1,
      @NonNull TextView txtRefNo, @NonNull TextView txtRefQty) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.txtBalQty = txtBalQty;
    this.txtCutQty = txtCutQty;
    this.txtFabricName = txtFabricName;
    this.txtFtyNo = txtFtyNo;
    this.txtPercent1 = txtPercent1;
    this.txtRefNo = txtRefNo;
    this.txtRefQty = txtRefQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuttingSumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stands alone and its
    // layout_ attributes are not resolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuttingSumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching is the separate addView step below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cutting_sum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCuttingSumItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks out with id set to the id
    // just tried, skipping the constructor. If progress_bar1 is present but txt_bal_qty is absent,
    // the lookups stop there. The message is then "Missing required view with ID: " followed by
    // the full name of txt_bal_qty, and the later ids are never checked.
    missingId: {
      id = R.id.progress_bar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
        break missingId;
      }

      id = R.id.txt_cut_qty;
      TextView txtCutQty = ViewBindings.findChildViewById(rootView, id);
      if (txtCutQty == null) {
        break missingId;
      }

      id = R.id.txt_fabric_name;
      TextView txtFabricName = ViewBindings.findChildViewById(rootView, id);
      if (txtFabricName == null) {
        break missingId;
      }

      id = R.id.txt_fty_no;
      TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtyNo == null) {
        break missingId;
      }

      id = R.id.txt_percent1;
      TextView txtPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent1 == null) {
        break missingId;
      }

      id = R.id.txt_ref_no;
      TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNo == null) {
        break missingId;
      }

      id = R.id.txt_ref_qty;
      TextView txtRefQty = ViewBindings.findChildViewById(rootView, id);
      if (txtRefQty == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityCuttingSumItemBinding((LinearLayout) rootView, progressBar1, txtBalQty,
          txtCutQty, txtFabricName, txtFtyNo, txtPercent1, txtRefNo, txtRefQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
