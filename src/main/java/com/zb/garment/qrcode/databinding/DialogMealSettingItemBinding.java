/*
 * Binds the dialog_meal_setting_item layout: a LinearLayout root with two required TextViews,
 * txt_menu_name and txt_sort_name. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up both children and builds the holder only when both exist, and getRoot then returns
 * the root.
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

public final class DialogMealSettingItemBinding implements ViewBinding {
    /**
     * The item's top view; bind casts the root to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtMenuName;

    @NonNull
    public final TextView txtSortName;

    private DialogMealSettingItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtMenuName, @NonNull TextView txtSortName) {
        this.rootView = rootView;
        this.txtMenuName = txtMenuName;
        this.txtSortName = txtSortName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMealSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach: the row's root gets no layout parameters from a container
        // here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMealSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the layout root comes back rather than the parent; the parent, when
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_meal_setting_item, parent, false);
        // Attaching here needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMealSettingItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it below.
        int id;
        // id is set before each lookup, so a break reports the child that was not found.
        missingId: {
            // Checked first, so if both children are missing the error names txt_menu_name.
            id = R.id.txt_menu_name;
            TextView txtMenuName = ViewBindings.findChildViewById(rootView, id);
            if (txtMenuName == null) {
                break missingId;
            }

            id = R.id.txt_sort_name;
            TextView txtSortName = ViewBindings.findChildViewById(rootView, id);
            if (txtSortName == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views.
            return new DialogMealSettingItemBinding((LinearLayout) rootView, txtMenuName,
                    txtSortName);
        }
        // Resolves the failed id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
