/*
 * Binds the defect_category_item layout. inflate builds the tree, and bind looks up four TextViews
 * and the view_porcess LinearLayout by ID, throwing on the first ID it cannot find. The root is
 * kept twice, privately as rootView_ for getRoot and publicly as rootView. Both refer to the same
 * LinearLayout.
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

public final class DefectCategoryItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final LinearLayout rootView;

    public final TextView txtCaption;

    public final TextView txtCode;

    public final TextView txtEmpName;

    public final TextView txtFinishTime;

    @NonNull
    public final LinearLayout viewPorcess;

    private DefectCategoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootView2, @NonNull TextView txtCaption,
            @NonNull TextView txtCode, @NonNull TextView txtEmpName,
            @NonNull TextView txtFinishTime, @NonNull LinearLayout viewPorcess) {
        this.rootView_ = rootView;
        this.rootView = rootView2;
        this.txtCaption = txtCaption;
        this.txtCode = txtCode;
        this.txtEmpName = txtEmpName;
        this.txtFinishTime = txtFinishTime;
        this.viewPorcess = viewPorcess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DefectCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefectCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated root, not the parent, reaches bind.
        // parent is only dereferenced when attachToParent is true.
        View root = inflater.inflate(R.layout.defect_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefectCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that lookup. For example, if
        // txt_caption and txt_code resolve but txt_emp_name does not, the exception names
        // txt_emp_name and txt_finish_time is never tried.
        missingId: {
            // No ID check here. If the root is not a LinearLayout, this cast throws
            // ClassCastException before any child lookup runs.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.txt_caption;
            TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) {
                break missingId;
            }

            id = R.id.txt_code;
            TextView txtCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCode == null) {
                break missingId;
            }

            id = R.id.txt_emp_name;
            TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpName == null) {
                break missingId;
            }

            id = R.id.txt_finish_time;
            TextView txtFinishTime = ViewBindings.findChildViewById(rootView, id);
            if (txtFinishTime == null) {
                break missingId;
            }

            id = R.id.view_porcess;
            LinearLayout viewPorcess = ViewBindings.findChildViewById(rootView, id);
            if (viewPorcess == null) {
                break missingId;
            }

            return new DefectCategoryItemBinding((LinearLayout) rootView, rootView2, txtCaption,
                    txtCode, txtEmpName, txtFinishTime, viewPorcess);
        }
        // Converts the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
