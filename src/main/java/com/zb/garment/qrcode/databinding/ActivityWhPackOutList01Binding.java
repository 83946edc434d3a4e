/*
 * Binds the activity_wh_pack_out_list_01 layout to its LinearLayout root and three TextViews. Both
 * inflate overloads pass the new view tree to bind, which resolves each ID or throws, so an
 * instance always has all four references set.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityWhPackOutList01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBalQty;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPlanQty;

  private ActivityWhPackOutList01Binding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBalQty, @NonNull TextView txtDate, @NonNull TextView txtPlanQty) {
    this.rootView = rootView;
    this.txtBalQty = txtBalQty;
    this.txtDate = txtDate;
    this.txtPlanQty = txtPlanQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhPackOutList01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhPackOutList01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_wh_pack_out_list_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhPackOutList01Binding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order; the first one that cannot be found is left in id and leads
    // to the exception below.
    missingId: {
      id = R.id.txt_bal_qty;
      TextView txtBalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtBalQty == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_plan_qty;
      TextView txtPlanQty = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanQty == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityWhPackOutList01Binding((LinearLayout) rootView, txtBalQty, txtDate,
          txtPlanQty);
    }
    // A missing txt_date, for example, produces a message ending in ":id/txt_date" rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
