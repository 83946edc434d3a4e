/*
 * Binds the dialog_password layout: three TextViews and three EditTexts under a LinearLayout root.
 * The inflate overloads inflate the layout and pass the root to bind. bind finds the six children
 * in a fixed order and builds the holder only if all are present. The fields are final, getRoot
 * returns the root, and nothing here reads or changes the text of any view.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView txtMessage;

    /**
     * Declared as EditText, so the element with id txt_new_password1 must be an EditText or a
     * subclass; a plain TextView there makes bind throw ClassCastException.
     */
    @NonNull
    public final EditText txtNewPassword1;

    @NonNull
    public final EditText txtNewPassword2;

    @NonNull
    public final EditText txtOldPassword;

    /**
     * Only bind calls this. Its three EditText parameters share one type, so swapping the
     * arguments in bind would still compile but would bind the wrong fields.
     */
    private DialogPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSave, @NonNull TextView txtMessage,
            @NonNull EditText txtNewPassword1, @NonNull EditText txtNewPassword2,
            @NonNull EditText txtOldPassword) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.txtMessage = txtMessage;
        this.txtNewPassword1 = txtNewPassword1;
        this.txtNewPassword2 = txtNewPassword2;
        this.txtOldPassword = txtOldPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach: the root is returned unattached and without layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the layout root comes back; the parent, if present, only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.dialog_password, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPasswordBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it below.
        int id;
        // Each lookup sets id before running, so a break reports the first missing child in the
        // order below.
        missingId: {
            // Order matters for the error only: with btn_cancel and txt_old_password both absent,
            // btn_cancel is the one named.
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

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_new_password1;
            EditText txtNewPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (txtNewPassword1 == null) {
                break missingId;
            }

            id = R.id.txt_new_password2;
            EditText txtNewPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (txtNewPassword2 == null) {
                break missingId;
            }

            id = R.id.txt_old_password;
            EditText txtOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtOldPassword == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups succeeded, so a wrong root type
            // throws ClassCastException rather than the missing-view message.
            return new DialogPasswordBinding((LinearLayout) rootView, btnCancel, btnSave,
                    txtMessage, txtNewPassword1, txtNewPassword2, txtOldPassword);
        }
        // Turns the failed id into its full resource name, for example package:id/txt_message when
        // only txt_message is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
