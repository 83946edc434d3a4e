/*
 * Binds the dialog_number_input_cell layout: a RelativeLayout root with one required child of type
 * FontFitTextView. The inflate overloads inflate the layout and delegate to bind. bind casts the
 * root, finds the child and builds the holder, and getRoot and layContent then return the same
 * root.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.FontFitTextView;

public final class DialogNumberInputCellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set from the root cast in bind rather than a lookup, so this field always equals rootView.
     */
    @NonNull
    public final RelativeLayout layContent;

    /**
     * Declared as FontFitTextView, so the layout element txt_caption must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FontFitTextView txtCaption;

    private DialogNumberInputCellBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layContent, @NonNull FontFitTextView txtCaption) {
        this.rootView = rootView;
        this.layContent = layContent;
        this.txtCaption = txtCaption;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNumberInputCellBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach: the cell root gets no layout parameters here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNumberInputCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the result is the cell's own root, whatever parent is given.
        View root = inflater.inflate(R.layout.dialog_number_input_cell, parent, false);
        // Attaching needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNumberInputCellBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it below.
        int id;
        missingId: {
            // The root is cast before the lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException rather than the missing-view message.
            RelativeLayout layContent = (RelativeLayout) rootView;

            id = R.id.txt_caption;
            FontFitTextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) {
                break missingId;
            }

            return new DialogNumberInputCellBinding((RelativeLayout) rootView, layContent,
                    txtCaption);
        }
        // Here id can only be R.id.txt_caption, so the message always names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
