/*
 * Binds the tv_fg_1_row layout, which exposes no child views, so the binding only wraps its
 * LinearLayout root for getRoot. Both inflate overloads create the view and hand it to bind.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zb.garment.qrcode.R;

public final class TvFg1RowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TvFg1RowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvFg1RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvFg1RowBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root only when attachToParent is true; a null parent with
        // that flag set fails at addView.
        View root = inflater.inflate(R.layout.tv_fg_1_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvFg1RowBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this test makes a null root fail here with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout; no child views are checked.
        return new TvFg1RowBinding((LinearLayout) rootView);
    }
}
