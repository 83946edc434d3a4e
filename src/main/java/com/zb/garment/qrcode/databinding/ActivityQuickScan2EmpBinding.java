/*
 * Wraps the views of the activity_quick_scan2_emp layout, a LinearLayout root holding two images,
 * a nested layout and four labels, in one object with public final fields. Both inflate methods
 * end in bind, which looks up each child by ID and builds the object only when all are found,
 * otherwise throwing with the first missing ID's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.MyImageView;

/**
 * Built only through bind, so all fields are non-null once an instance exists.
 */
public final class ActivityQuickScan2EmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final MyImageView imgPhoto;

  @NonNull
  public final LinearLayout layEmp;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtTime;

  /**
   * Private and used only by bind; the argument order must match the field list, since four
   * parameters share the TextView type and a swap would still compile.
   */
  private ActivityQuickScan2EmpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull MyImageView imgPhoto, @NonNull LinearLayout layEmp, @NonNull TextView txtEmpName,
      @NonNull TextView txtLevel, @NonNull TextView txtNumber, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgPhoto = imgPhoto;
    this.layEmp = layEmp;
    this.txtEmpName = txtEmpName;
    this.txtLevel = txtLevel;
    this.txtNumber = txtNumber;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickScan2EmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickScan2EmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; parent, if
    // given, only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_quick_scan2_emp, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickScan2EmpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it holds the ID that failed; success returns
    // from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_photo;
      // Declared as the custom MyImageView, so the layout must use that class for this ID or the
      // assignment fails with ClassCastException.
      MyImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.lay_emp;
      LinearLayout layEmp = ViewBindings.findChildViewById(rootView, id);
      if (layEmp == null) {
        break missingId;
      }

      id = R.id.txt_emp_name;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast here is the only check of the
      // root's type.
      return new ActivityQuickScan2EmpBinding((LinearLayout) rootView, imgAdd, imgPhoto, layEmp,
          txtEmpName, txtLevel, txtNumber, txtTime);
    }
    // Converts the failed numeric ID into its resource name, such as
    // com.zb.garment.qrcode:id/txt_level, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
