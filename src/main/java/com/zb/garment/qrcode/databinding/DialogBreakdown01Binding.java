/*
 * Binds the dialog_breakdown_01 layout: two image buttons, the lay_page layout, two RecyclerViews,
 * several TextViews and an EditText. inflate creates the tree and bind resolves each view by ID in
 * field order. bind stops at the first missing ID and throws with that ID's name. The root
 * LinearLayout is returned by getRoot and is also exposed as layRow, so both give the same view.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class DialogBreakdown01Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final TextView btnBack;

    public final ImageView btnNext;

    public final ImageView btnPrev;

    public final LinearLayout layPage;

    /**
     * Not found by ID: bind passes the root itself for this field.
     */
    @NonNull
    public final LinearLayout layRow;

    /**
     * lst_color and lst_size are separate RecyclerViews, and each needs its own layout manager and
     * adapter from the caller before it shows items.
     */
    public final RecyclerView lstColor;

    public final RecyclerView lstSize;

    public final TextView txtCaption;

    public final TextView txtColor;

    /**
     * An EditText, unlike the other text fields, so input typed into the dialog is read from this
     * view.
     */
    public final EditText txtInputText;

    public final TextView txtPages;

    private DialogBreakdown01Binding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
            @NonNull ImageView btnNext, @NonNull ImageView btnPrev,
            @NonNull LinearLayout layPage, @NonNull LinearLayout layRow,
            @NonNull RecyclerView lstColor, @NonNull RecyclerView lstSize,
            @NonNull TextView txtCaption, @NonNull TextView txtColor,
            @NonNull EditText txtInputText, @NonNull TextView txtPages) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.layPage = layPage;
        this.layRow = layRow;
        this.lstColor = lstColor;
        this.lstSize = lstSize;
        this.txtCaption = txtCaption;
        this.txtColor = txtColor;
        this.txtInputText = txtInputText;
        this.txtPages = txtPages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBreakdown01Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBreakdown01Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.dialog_breakdown_01, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBreakdown01Binding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so after a break it identifies the missing view.
        int id;
        // Lookups run in field order and the first null ends the block. For example, if btn_back,
        // btn_next and btn_prev resolve but lay_page does not, the exception names lay_page and
        // the two lists are never searched.
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_prev;
            ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.lay_page;
            LinearLayout layPage = ViewBindings.findChildViewById(rootView, id);
            if (layPage == null) {
                break missingId;
            }

            // The root is cast only after the first four lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException at this point instead of a missing-view
            // error.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.lst_color;
            RecyclerView lstColor = ViewBindings.findChildViewById(rootView, id);
            if (lstColor == null) {
                break missingId;
            }

            id = R.id.lst_size;
            RecyclerView lstSize = ViewBindings.findChildViewById(rootView, id);
            if (lstSize == null) {
                break missingId;
            }

            id = R.id.txt_caption;
            TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) {
                break missingId;
            }

            id = R.id.txt_color;
            TextView txtColor = ViewBindings.findChildViewById(rootView, id);
            if (txtColor == null) {
                break missingId;
            }

            id = R.id.txt_input_text;
            EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
            if (txtInputText == null) {
                break missingId;
            }

            id = R.id.txt_pages;
            TextView txtPages = ViewBindings.findChildViewById(rootView, id);
            if (txtPages == null) {
                break missingId;
            }

            // Constructor argument order matters: rootView2 goes into the layRow slot, so layRow
            // and getRoot return the same view.
            return new DialogBreakdown01Binding((LinearLayout) rootView, btnBack, btnNext, btnPrev,
                    layPage, rootView2, lstColor, lstSize, txtCaption, txtColor, txtInputText,
                    txtPages);
        }
        // Turns the failing integer ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
