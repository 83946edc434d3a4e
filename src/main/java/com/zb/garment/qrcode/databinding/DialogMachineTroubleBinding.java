/*
 * Holds typed references to the views of the dialog_machine_trouble layout, so callers do not
 * repeat id lookups. Both inflate overloads inflate that layout and pass the new root to bind.
 * bind looks up four required children by id and only then calls the private constructor, so a
 * holder exists only when all four were found. Every field is final and set once, and getRoot
 * returns the LinearLayout at the top.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogMachineTroubleBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the root to LinearLayout, so a root of any other type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnAdd;

    @NonNull
    public final RecyclerView lstView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout twoCodeHead;

    private DialogMachineTroubleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
            @NonNull RecyclerView lstView, @NonNull TextView textView,
            @NonNull LinearLayout twoCodeHead) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.lstView = lstView;
        this.textView = textView;
        this.twoCodeHead = twoCodeHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMachineTroubleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root has no layout parameters from a
        // container and belongs to no view tree yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMachineTroubleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout root rather than the parent; a
        // given parent then only supplies layout parameters, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.dialog_machine_trouble, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMachineTroubleBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it below.
        int id;
        // Each lookup sets id before it runs, so when the block is left by break, id names exactly
        // the view that was not found.
        missingId: {
            id = R.id.btn_add;
            ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.lst_view;
            RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
            if (lstView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.two_code_head;
            LinearLayout twoCodeHead = ViewBindings.findChildViewById(rootView, id);
            if (twoCodeHead == null) {
                break missingId;
            }

            return new DialogMachineTroubleBinding((LinearLayout) rootView, btnAdd, lstView,
                    textView, twoCodeHead);
        }
        // getResourceName turns the int id into its full name, for example package:id/lst_view
        // when btn_add was found but lst_view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
