/*
 * Binds the dialog_breakdown_04 layout, whose only required child is the txt_qty1 TextView. bind
 * finds it under the root, throws naming the ID if it is absent, and otherwise casts the root to
 * LinearLayout. getRoot then returns that same LinearLayout.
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

public final class DialogBreakdown04Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final TextView txtQty1;

    private DialogBreakdown04Binding(@NonNull LinearLayout rootView, @NonNull TextView txtQty1) {
        this.rootView = rootView;
        this.txtQty1 = txtQty1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBreakdown04Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBreakdown04Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root rather than the parent.
        // parent is used only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_breakdown_04, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBreakdown04Binding bind(@NonNull View rootView) {
        // The single required ID, kept in id so the error path can name it.
        int id = R.id.txt_qty1;
        TextView txtQty1 = ViewBindings.findChildViewById(rootView, id);
        if (txtQty1 == null) {
            // Reached only when txt_qty1 is absent, and resolves the ID to its resource name for
            // the exception text.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens after the lookup, so a missing txt_qty1 is reported before a wrong root
        // type could throw ClassCastException.
        return new DialogBreakdown04Binding((LinearLayout) rootView, txtQty1);
    }
}
