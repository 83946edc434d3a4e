/*
 * Binds the dialog_number_input layout, whose root is a ConstraintLayout. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up seven required children and takes
 * the root itself as layContainer, then builds the holder through the private constructor. A
 * holder therefore always has all eight fields set. getRoot and layContainer return the same
 * object.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogNumberInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnBackspace;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final LinearLayout layBottom;

    /**
     * The same object as rootView: bind casts the root instead of looking it up, so this entry is
     * never reported missing.
     */
    @NonNull
    public final ConstraintLayout layContainer;

    @NonNull
    public final ConstraintLayout layInput;

    /**
     * Only exposed here; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView lstItem;

    @NonNull
    public final TextView txtInput;

    /**
     * Only bind calls this. The TextView and ConstraintLayout parameters repeat types, so the
     * argument order in bind must match these fields exactly, or views would be swapped without a
     * compile error.
     */
    private DialogNumberInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnBackspace, @NonNull TextView btnCancel, @NonNull TextView btnSave,
            @NonNull LinearLayout layBottom, @NonNull ConstraintLayout layContainer,
            @NonNull ConstraintLayout layInput, @NonNull RecyclerView lstItem,
            @NonNull TextView txtInput) {
        this.rootView = rootView;
        this.btnBackspace = btnBackspace;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.layBottom = layBottom;
        this.layContainer = layContainer;
        this.layInput = layInput;
        this.lstItem = lstItem;
        this.txtInput = txtInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach: the root has no layout parameters from a container until it
        // is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is this layout's root; a given parent only shapes its
        // layout parameters.
        View root = inflater.inflate(R.layout.dialog_number_input, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNumberInputBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it below.
        int id;
        // Each lookup assigns id first, so leaving by break reports the first child that was not
        // found in this order.
        missingId: {
            id = R.id.btn_backspace;
            TextView btnBackspace = ViewBindings.findChildViewById(rootView, id);
            if (btnBackspace == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.lay_bottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only after the first four lookups succeed. If lay_bottom is
            // missing, the missing-view message wins instead.
            ConstraintLayout layContainer = (ConstraintLayout) rootView;

            id = R.id.lay_input;
            ConstraintLayout layInput = ViewBindings.findChildViewById(rootView, id);
            if (layInput == null) {
                break missingId;
            }

            id = R.id.lst_item;
            RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
            if (lstItem == null) {
                break missingId;
            }

            // Last lookup: txt_input is reported only when the six views before it were found.
            id = R.id.txt_input;
            TextView txtInput = ViewBindings.findChildViewById(rootView, id);
            if (txtInput == null) {
                break missingId;
            }

            return new DialogNumberInputBinding((ConstraintLayout) rootView, btnBackspace,
                    btnCancel, btnSave, layBottom, layContainer, layInput, lstItem, txtInput);
        }
        // Gives the full name of the failed id, for example package:id/lay_input when only
        // lay_input is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
