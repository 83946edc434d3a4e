/*
 * Binds the dialog_breakdown_03 layout: a RecyclerView lst_qty and a TextView txt_color under a
 * LinearLayout root. inflate builds the tree, then bind looks up both views in that order,
 * throwing with the first missing ID's name. Only when both exist does it cast the root and build
 * the binding.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogBreakdown03Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the reference is held, and the caller must give this list a layout manager and adapter
     * before it shows rows.
     */
    public final RecyclerView lstQty;

    public final TextView txtColor;

    private DialogBreakdown03Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView lstQty,
            @NonNull TextView txtColor) {
        this.rootView = rootView;
        this.lstQty = lstQty;
        this.txtColor = txtColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBreakdown03Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBreakdown03Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's root, and adds it to
        // parent afterwards only when asked.
        View root = inflater.inflate(R.layout.dialog_breakdown_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBreakdown03Binding bind(@NonNull View rootView) {
        int id;
        // A missing lst_qty breaks out before txt_color is tried. The exception then names lst_qty
        // even if txt_color is also absent.
        missingId: {
            id = R.id.lst_qty;
            RecyclerView lstQty = ViewBindings.findChildViewById(rootView, id);
            if (lstQty == null) {
                break missingId;
            }

            id = R.id.txt_color;
            TextView txtColor = ViewBindings.findChildViewById(rootView, id);
            if (txtColor == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A non-LinearLayout root then
            // throws ClassCastException.
            return new DialogBreakdown03Binding((LinearLayout) rootView, lstQty, txtColor);
        }
        // Builds the message from the resource name of the ID held in id at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
