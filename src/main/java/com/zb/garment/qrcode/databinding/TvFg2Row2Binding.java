/*
 * Binds the tv_fg_2_row_2 layout, whose LinearLayout root holds one required text view,
 * btn_select. Both inflate overloads end in bind, which throws if that view is missing and
 * otherwise returns a binding with the root and the view set.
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

public final class TvFg2Row2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSelect;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private TvFg2Row2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnSelect) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvFg2Row2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvFg2Row2Binding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root by hand only when attachToParent is true; a null
        // parent with that flag set fails at addView.
        View root = inflater.inflate(R.layout.tv_fg_2_row_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvFg2Row2Binding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block; the id is checked and reported
        // directly.
        int id = R.id.btn_select;
        // findChildViewById searches the root's descendants only, so the root itself cannot stand
        // in for btn_select.
        TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
        if (btnSelect == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after btn_select is found, so a missing view is reported before a
        // wrong root type.
        return new TvFg2Row2Binding((LinearLayout) rootView, btnSelect);
    }
}
