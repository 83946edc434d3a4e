/*
 * Gives typed access to the views of the content_wdin layout, so callers read fields instead of
 * calling findViewById again and again. The three-argument inflate builds the view tree, and the
 * one-argument form delegates to it. Both hand the tree's root to bind, which looks up each
 * required child by ID in a fixed order and throws as soon as one is absent. The private
 * constructor only stores what bind found, and every field is final. A binding therefore stays
 * tied to the one tree it was built from, and that tree's root must be a RelativeLayout.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * Instances come only from the static factories, because the constructor is private.
 */
public final class ContentWdinBinding implements ViewBinding {

    /**
     * Backs getRoot. bind passes the same root object for captureContainer too, so the two fields
     * refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    public final LinearLayout bottomMask;

    public final TextView btnBack;

    public final TextView btnInput;

    /**
     * Typed as the project's DragView. The view with ID btn_scan in the layout must be that class
     * or a subclass, or the typed assignment in bind throws ClassCastException.
     */
    public final com.zb.garment.qrcode.utils.DragView btnScan;

    /**
     * Not found by ID: bind sets it to the root view itself, so it is the same object that getRoot
     * returns.
     */
    public final RelativeLayout captureContainer;

    public final FrameLayout container;

    public final LinearLayout layFtyRef;

    public final LinearLayout layShelftHeader;

    public final LinearLayout layTitle;

    public final RecyclerView lstItem;

    public final LinearLayout topMask;

    public final TextView txtCaption;

    public final TextView txtCreate;

    public final TextView txtFtyName;

    public final TextView txtFtyNo;

    public final TextView txtInout;

    public final EditText txtInputText;

    public final TextView txtNotice;

    public final TextView txtPartName;

    public final TextView txtPrint;

    public final TextView txtQty;

    public final TextView txtRefNo;

    public final TextView txtWfNo;

    private ContentWdinBinding(@NonNull RelativeLayout rootView,
                                 @NonNull LinearLayout bottomMask,
                                 @NonNull TextView btnBack,
                                 @NonNull TextView btnInput,
                                 @NonNull com.zb.garment.qrcode.utils.DragView btnScan,
                                 @NonNull RelativeLayout captureContainer,
                                 @NonNull FrameLayout container,
                                 @NonNull LinearLayout layFtyRef,
                                 @NonNull LinearLayout layShelftHeader,
                                 @NonNull LinearLayout layTitle,
                                 @NonNull RecyclerView lstItem,
                                 @NonNull LinearLayout topMask,
                                 @NonNull TextView txtCaption,
                                 @NonNull TextView txtCreate,
                                 @NonNull TextView txtFtyName,
                                 @NonNull TextView txtFtyNo,
                                 @NonNull TextView txtInout,
                                 @NonNull EditText txtInputText,
                                 @NonNull TextView txtNotice,
                                 @NonNull TextView txtPartName,
                                 @NonNull TextView txtPrint,
                                 @NonNull TextView txtQty,
                                 @NonNull TextView txtRefNo,
                                 @NonNull TextView txtWfNo) {
        this.rootView = rootView;
        this.bottomMask = bottomMask;
        this.btnBack = btnBack;
        this.btnInput = btnInput;
        this.btnScan = btnScan;
        this.captureContainer = captureContainer;
        this.container = container;
        this.layFtyRef = layFtyRef;
        this.layShelftHeader = layShelftHeader;
        this.layTitle = layTitle;
        this.lstItem = lstItem;
        this.topMask = topMask;
        this.txtCaption = txtCaption;
        this.txtCreate = txtCreate;
        this.txtFtyName = txtFtyName;
        this.txtFtyNo = txtFtyNo;
        this.txtInout = txtInout;
        this.txtInputText = txtInputText;
        this.txtNotice = txtNotice;
        this.txtPartName = txtPartName;
        this.txtPrint = txtPrint;
        this.txtQty = txtQty;
        this.txtRefNo = txtRefNo;
        this.txtWfNo = txtWfNo;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWdinBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach. The root therefore gets no LayoutParams built from a
        // parent, and the caller must add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWdinBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The literal false makes inflate return the layout's own root rather than the parent, and
        // bind needs that root to cast and search.
        View root = inflater.inflate(R.layout.content_wdin, parent, false);
        // Attaching is done by hand after inflation. parent is dereferenced only on this path, so
        // a null parent works only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWdinBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Labeled block: a failed lookup breaks straight to the exception below and skips the
        // constructor. Lookups run in field order, and the first absent one ends the search. For
        // example, if btn_back resolves but btn_input does not, id is R.id.btn_input when the
        // block is left, and later IDs are never tried.
        missingId: {
            id = R.id.bottom_mask;
            // findChildViewById searches beneath rootView and returns null when nothing matches,
            // which the null check after each lookup relies on.
            LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
            if (bottomMask == null) break missingId;

            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;

            id = R.id.btn_input;
            TextView btnInput = ViewBindings.findChildViewById(rootView, id);
            if (btnInput == null) break missingId;

            id = R.id.btn_scan;
            com.zb.garment.qrcode.utils.DragView btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) break missingId;

            // No lookup and no change to id here. If rootView is not a RelativeLayout, this cast
            // throws ClassCastException after the first four lookups have succeeded and before the
            // rest run.
            RelativeLayout captureContainer = (RelativeLayout) rootView;

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;

            id = R.id.lay_fty_ref;
            LinearLayout layFtyRef = ViewBindings.findChildViewById(rootView, id);
            if (layFtyRef == null) break missingId;

            id = R.id.lay_shelft_header;
            LinearLayout layShelftHeader = ViewBindings.findChildViewById(rootView, id);
            if (layShelftHeader == null) break missingId;

            id = R.id.lay_title;
            LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) break missingId;

            id = R.id.lst_item;
            RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
            if (lstItem == null) break missingId;

            id = R.id.top_mask;
            LinearLayout topMask = ViewBindings.findChildViewById(rootView, id);
            if (topMask == null) break missingId;

            id = R.id.txt_caption;
            TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) break missingId;

            id = R.id.txt_create;
            TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
            if (txtCreate == null) break missingId;

            id = R.id.txt_fty_name;
            TextView txtFtyName = ViewBindings.findChildViewById(rootView, id);
            if (txtFtyName == null) break missingId;

            id = R.id.txt_fty_no;
            TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
            if (txtFtyNo == null) break missingId;

            id = R.id.txt_inout;
            TextView txtInout = ViewBindings.findChildViewById(rootView, id);
            if (txtInout == null) break missingId;

            id = R.id.txt_input_text;
            EditText txtInputText = ViewBindings.findChildViewById(rootView, id);
            if (txtInputText == null) break missingId;

            id = R.id.txt_notice;
            TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
            if (txtNotice == null) break missingId;

            id = R.id.txt_part_name;
            TextView txtPartName = ViewBindings.findChildViewById(rootView, id);
            if (txtPartName == null) break missingId;

            id = R.id.txt_print;
            TextView txtPrint = ViewBindings.findChildViewById(rootView, id);
            if (txtPrint == null) break missingId;

            id = R.id.txt_qty;
            TextView txtQty = ViewBindings.findChildViewById(rootView, id);
            if (txtQty == null) break missingId;

            id = R.id.txt_ref_no;
            TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
            if (txtRefNo == null) break missingId;

            id = R.id.txt_wf_no;
            TextView txtWfNo = ViewBindings.findChildViewById(rootView, id);
            if (txtWfNo == null) break missingId;

            // The root is cast again for the rootView field, so it and captureContainer are the
            // same object.
            return new ContentWdinBinding((RelativeLayout) rootView, bottomMask, btnBack, btnInput,
                    btnScan, captureContainer, container, layFtyRef, layShelftHeader, layTitle,
                    lstItem, topMask, txtCaption, txtCreate, txtFtyName, txtFtyNo, txtInout,
                    txtInputText, txtNotice, txtPartName, txtPrint, txtQty, txtRefNo, txtWfNo);
        }
        // getResourceName turns the integer ID into a readable name of the form package:id/entry
        // for the message, for example one ending in id/btn_input.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any of these IDs is reported here as a NullPointerException. The
        // layout and this class must therefore keep the same set of IDs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
