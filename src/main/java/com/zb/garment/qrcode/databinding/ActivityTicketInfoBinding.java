/*
 * Binds the activity_ticket_info layout, which has a LinearLayout root, to seven required views:
 * four Buttons, a LinearLayout, a RecyclerView and an EditText. The inflate methods build the tree
 * and then call bind. bind finds each view by id and returns a binding only when all seven are
 * present, so callers can use every field without checking for null.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityTicketInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed as LinearLayout, matching the cast done in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnFilter;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final LinearLayout layCell;

    @NonNull
    public final RecyclerView lstItem;

    @NonNull
    public final EditText txtSearch;

    /**
     * Private; bind calls it only after all seven lookups succeed. Four parameters are Buttons, so
     * their order must match the call in bind or the fields point at the wrong buttons.
     */
    private ActivityTicketInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull Button btnCancel,
            @NonNull Button btnFilter, @NonNull Button btnSearch, @NonNull LinearLayout layCell,
            @NonNull RecyclerView lstItem, @NonNull EditText txtSearch) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.btnFilter = btnFilter;
        this.btnSearch = btnSearch;
        this.layCell = layCell;
        this.lstItem = lstItem;
        this.txtSearch = txtSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root keeps default layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTicketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent here only supplies layout params. Attaching happens afterwards, so
        // attachToParent true with a null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.activity_ticket_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTicketInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups are limited to views inside rootView, so an id such as lay_cell, which
        // activity_supply_monitor also uses, resolves only to the view in this layout.
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_filter;
            Button btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.lay_cell;
            LinearLayout layCell = ViewBindings.findChildViewById(rootView, id);
            if (layCell == null) {
                break missingId;
            }

            id = R.id.lst_item;
            RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
            if (lstItem == null) {
                break missingId;
            }

            id = R.id.txt_search;
            EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtSearch == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of activity_ticket_info is not a LinearLayout.
            return new ActivityTicketInfoBinding((LinearLayout) rootView, btnAdd, btnCancel, btnFilter, btnSearch,
                    layCell, lstItem, txtSearch);
        }
        // For example, if btn_filter is absent, btn_add and btn_cancel are found first and the
        // message ends in id/btn_filter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
