/*
 * Binds the dialog_maintain_notice layout: two Buttons, an ImageView, a LinearLayout and nine
 * TextViews under a LinearLayout root. Both inflate overloads inflate the layout and pass the root
 * to bind. bind resolves the thirteen children in a fixed order and only then calls the private
 * constructor, so a holder never has a null field. Callers reach the children through the public
 * final fields and the root through getRoot.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogMaintainNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as Button, so the layout element with id btn_cancel must be a Button or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView imgNotice;

    @NonNull
    public final LinearLayout laySpv;

    /**
     * The four numbered header views and the four numbered line views are each looked up on their
     * own, so a layout that lacks any one of them fails the whole bind.
     */
    @NonNull
    public final TextView txtHeader1;

    @NonNull
    public final TextView txtHeader2;

    @NonNull
    public final TextView txtHeader3;

    @NonNull
    public final TextView txtHeader4;

    @NonNull
    public final TextView txtLine1;

    @NonNull
    public final TextView txtLine2;

    @NonNull
    public final TextView txtLine3;

    @NonNull
    public final TextView txtLine4;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this, after every lookup succeeded. The argument order must match the field
     * order, since all nine TextView parameters share one type and a swap would still compile.
     */
    private DialogMaintainNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnOk, @NonNull ImageView imgNotice, @NonNull LinearLayout laySpv,
            @NonNull TextView txtHeader1, @NonNull TextView txtHeader2, @NonNull TextView txtHeader3,
            @NonNull TextView txtHeader4, @NonNull TextView txtLine1, @NonNull TextView txtLine2,
            @NonNull TextView txtLine3, @NonNull TextView txtLine4, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.imgNotice = imgNotice;
        this.laySpv = laySpv;
        this.txtHeader1 = txtHeader1;
        this.txtHeader2 = txtHeader2;
        this.txtHeader3 = txtHeader3;
        this.txtHeader4 = txtHeader4;
        this.txtLine1 = txtLine1;
        this.txtLine2 = txtLine2;
        this.txtLine3 = txtLine3;
        this.txtLine4 = txtLine4;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMaintainNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach: the root gets no layout parameters until some container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMaintainNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the result is the layout root itself, whatever parent is given.
        View root = inflater.inflate(R.layout.dialog_maintain_notice, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMaintainNoticeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it below.
        int id;
        // The block is left by return on full success, or by break with id still holding the
        // lookup that failed.
        missingId: {
            // The order of lookups decides which id is reported: if btn_ok and txt_title are both
            // missing, the error names btn_ok, because it is checked first.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.img_notice;
            ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
            if (imgNotice == null) {
                break missingId;
            }

            id = R.id.lay_spv;
            LinearLayout laySpv = ViewBindings.findChildViewById(rootView, id);
            if (laySpv == null) {
                break missingId;
            }

            id = R.id.txt_header1;
            TextView txtHeader1 = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader1 == null) {
                break missingId;
            }

            id = R.id.txt_header2;
            TextView txtHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader2 == null) {
                break missingId;
            }

            id = R.id.txt_header3;
            TextView txtHeader3 = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader3 == null) {
                break missingId;
            }

            id = R.id.txt_header4;
            TextView txtHeader4 = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader4 == null) {
                break missingId;
            }

            id = R.id.txt_line1;
            TextView txtLine1 = ViewBindings.findChildViewById(rootView, id);
            if (txtLine1 == null) {
                break missingId;
            }

            id = R.id.txt_line2;
            TextView txtLine2 = ViewBindings.findChildViewById(rootView, id);
            if (txtLine2 == null) {
                break missingId;
            }

            id = R.id.txt_line3;
            TextView txtLine3 = ViewBindings.findChildViewById(rootView, id);
            if (txtLine3 == null) {
                break missingId;
            }

            id = R.id.txt_line4;
            TextView txtLine4 = ViewBindings.findChildViewById(rootView, id);
            if (txtLine4 == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast only after all lookups, so a root of the wrong type raises
            // ClassCastException rather than the missing-view message.
            return new DialogMaintainNoticeBinding((LinearLayout) rootView, btnCancel, btnOk,
                    imgNotice, laySpv, txtHeader1, txtHeader2, txtHeader3, txtHeader4, txtLine1,
                    txtLine2, txtLine3, txtLine4, txtTitle);
        }
        // Resolves the failed id to its full resource name, so the message names the layout entry
        // instead of an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
