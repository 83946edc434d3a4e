/*
 * Binds the activity_ticket layout, which has a LinearLayout root, to fourteen required views: a
 * RelativeLayout, three Buttons, two LinearLayouts, a RecyclerView and seven TextViews. The
 * inflate methods build the view tree and pass it to bind. bind looks up each child by id in the
 * alphabetical order of the id names and creates the binding only after every lookup succeeds. A
 * missing view turns into a NullPointerException that names its id, and an instance that exists
 * always has every field set.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityTicketBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout autoqueryLayout;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final Button btnScan;

    @NonNull
    public final LinearLayout layColorSize;

    @NonNull
    public final LinearLayout layTicket;

    @NonNull
    public final RecyclerView lstItem;

    @NonNull
    public final TextView txtColor;

    @NonNull
    public final TextView txtCutId;

    @NonNull
    public final TextView txtRefNo;

    @NonNull
    public final TextView txtSize;

    @NonNull
    public final TextView txtStyleNo;

    @NonNull
    public final TextView txtTicketId;

    @NonNull
    public final TextView txtTicketQty;

    /**
     * The parameter order must match the argument order in bind. Several parameters share a type,
     * such as the seven TextViews, so swapping txtColor and txtCutId would still compile but would
     * wire each field to the wrong view.
     */
    private ActivityTicketBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout autoqueryLayout,
            @NonNull Button btnExit, @NonNull Button btnRefresh, @NonNull Button btnScan,
            @NonNull LinearLayout layColorSize, @NonNull LinearLayout layTicket, @NonNull RecyclerView lstItem,
            @NonNull TextView txtColor, @NonNull TextView txtCutId, @NonNull TextView txtRefNo,
            @NonNull TextView txtSize, @NonNull TextView txtStyleNo, @NonNull TextView txtTicketId,
            @NonNull TextView txtTicketQty) {
        this.rootView = rootView;
        this.autoqueryLayout = autoqueryLayout;
        this.btnExit = btnExit;
        this.btnRefresh = btnRefresh;
        this.btnScan = btnScan;
        this.layColorSize = layColorSize;
        this.layTicket = layTicket;
        this.lstItem = lstItem;
        this.txtColor = txtColor;
        this.txtCutId = txtCutId;
        this.txtRefNo = txtRefNo;
        this.txtSize = txtSize;
        this.txtStyleNo = txtStyleNo;
        this.txtTicketId = txtTicketId;
        this.txtTicketQty = txtTicketQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root keeps default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, and a non-null parent only
        // supplies its layout params. With attachToParent true a non-null parent is required,
        // otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTicketBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Worked case: if txt_cut_id and txt_size are both absent, the first eight lookups
        // succeed, id becomes R.id.txt_cut_id, and the ninth null check leaves the block. Only
        // txt_cut_id is named in the exception, and txt_size is never searched.
        missingId: {
            id = R.id.autoquery_layout;
            RelativeLayout autoqueryLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoqueryLayout == null) {
                break missingId;
            }

            id = R.id.btn_exit;
            Button btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btn_scan;
            Button btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.lay_color_size;
            LinearLayout layColorSize = ViewBindings.findChildViewById(rootView, id);
            if (layColorSize == null) {
                break missingId;
            }

            id = R.id.lay_ticket;
            LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
            if (layTicket == null) {
                break missingId;
            }

            id = R.id.lst_item;
            RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
            if (lstItem == null) {
                break missingId;
            }

            id = R.id.txt_color;
            TextView txtColor = ViewBindings.findChildViewById(rootView, id);
            if (txtColor == null) {
                break missingId;
            }

            id = R.id.txt_cut_id;
            TextView txtCutId = ViewBindings.findChildViewById(rootView, id);
            if (txtCutId == null) {
                break missingId;
            }

            id = R.id.txt_ref_no;
            TextView txtRefNo = ViewBindings.findChildViewById(rootView, id);
            if (txtRefNo == null) {
                break missingId;
            }

            id = R.id.txt_size;
            TextView txtSize = ViewBindings.findChildViewById(rootView, id);
            if (txtSize == null) {
                break missingId;
            }

            id = R.id.txt_style_no;
            TextView txtStyleNo = ViewBindings.findChildViewById(rootView, id);
            if (txtStyleNo == null) {
                break missingId;
            }

            id = R.id.txt_ticket_id;
            TextView txtTicketId = ViewBindings.findChildViewById(rootView, id);
            if (txtTicketId == null) {
                break missingId;
            }

            id = R.id.txt_ticket_qty;
            TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
            if (txtTicketQty == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of activity_ticket is not a LinearLayout.
            return new ActivityTicketBinding((LinearLayout) rootView, autoqueryLayout, btnExit, btnRefresh, btnScan,
                    layColorSize, layTicket, lstItem, txtColor, txtCutId, txtRefNo, txtSize, txtStyleNo, txtTicketId,
                    txtTicketQty);
        }
        // getResourceName converts the int id into its package:type/entry name, so the message
        // shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
