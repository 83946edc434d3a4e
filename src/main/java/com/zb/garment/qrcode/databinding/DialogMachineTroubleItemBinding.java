/*
 * Binds the dialog_machine_trouble_item layout: a LinearLayout root with one required TextView
 * child, txt_description. The inflate overloads inflate the layout and hand its root to bind. bind
 * checks for that child and builds the holder, and getRoot then exposes the root.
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

public final class DialogMachineTroubleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind casts the root rather than searching for it, so this field
     * can never be reported missing.
     */
    @NonNull
    public final LinearLayout layCell;

    @NonNull
    public final TextView txtDescription;

    private DialogMachineTroubleItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layCell, @NonNull TextView txtDescription) {
        this.rootView = rootView;
        this.layCell = layCell;
        this.txtDescription = txtDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMachineTroubleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMachineTroubleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout parameters; attaching is left to the
        // check below.
        View root = inflater.inflate(R.layout.dialog_machine_trouble_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMachineTroubleItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it below.
        int id;
        missingId: {
            // Taking the root as layCell comes first, so a root that is not a LinearLayout throws
            // ClassCastException before any lookup runs.
            LinearLayout layCell = (LinearLayout) rootView;

            // The only lookup, so txt_description is the only name this method can report missing;
            // the search covers the root's descendants, not the root itself.
            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            return new DialogMachineTroubleItemBinding((LinearLayout) rootView, layCell,
                    txtDescription);
        }
        // Here id can only be R.id.txt_description, so the message always names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
