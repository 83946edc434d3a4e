/*
 * Connects the activity_style_stock_out_crtn layout to typed references for its eight required
 * child views. Both inflate methods create the view tree and end in bind, and a caller can also
 * call bind directly on a root that is already inflated. bind looks up each view by id and builds
 * the binding only when every lookup succeeds, so no field of an instance is ever null. The
 * layout's root must be a LinearLayout, and getRoot returns it for use as the activity content.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

/**
 * Each public field is set once by the private constructor and refers to a view found inside
 * rootView, so callers can use it without a null check.
 */
public final class ActivityStyleStockOutCrtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final LinearLayout layHeader2;

    @NonNull
    public final LinearLayout layTitle2;

    @NonNull
    public final RecyclerView lstCrtn;

    @NonNull
    public final TextView textView34;

    @NonNull
    public final TextView txtAgent;

    @NonNull
    public final TextView txtCrtnQty;

    @NonNull
    public final TextView txtPoNo;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views that have
     * already passed a null check.
     */
    private ActivityStyleStockOutCrtnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
            @NonNull LinearLayout layHeader2, @NonNull LinearLayout layTitle2, @NonNull RecyclerView lstCrtn,
            @NonNull TextView textView34, @NonNull TextView txtAgent, @NonNull TextView txtCrtnQty,
            @NonNull TextView txtPoNo) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layHeader2 = layHeader2;
        this.layTitle2 = layTitle2;
        this.lstCrtn = lstCrtn;
        this.textView34 = textView34;
        this.txtAgent = txtAgent;
        this.txtCrtnQty = txtCrtnQty;
        this.txtPoNo = txtPoNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStyleStockOutCrtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStyleStockOutCrtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root; a non-null parent here only
        // supplies the layout params. Attaching happens below instead, so calling with
        // attachToParent true and a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_style_stock_out_crtn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStyleStockOutCrtnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Views are searched in the order written and the search stops at the first null, so only
        // one missing id is reported even when several are absent.
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.lay_header2;
            LinearLayout layHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (layHeader2 == null) {
                break missingId;
            }

            id = R.id.lay_title2;
            LinearLayout layTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (layTitle2 == null) {
                break missingId;
            }

            id = R.id.lst_crtn;
            RecyclerView lstCrtn = ViewBindings.findChildViewById(rootView, id);
            if (lstCrtn == null) {
                break missingId;
            }

            id = R.id.textView34;
            TextView textView34 = ViewBindings.findChildViewById(rootView, id);
            if (textView34 == null) {
                break missingId;
            }

            id = R.id.txt_agent;
            TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
            if (txtAgent == null) {
                break missingId;
            }

            id = R.id.txt_crtn_qty;
            TextView txtCrtnQty = ViewBindings.findChildViewById(rootView, id);
            if (txtCrtnQty == null) {
                break missingId;
            }

            id = R.id.txt_po_no;
            TextView txtPoNo = ViewBindings.findChildViewById(rootView, id);
            if (txtPoNo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // LinearLayout.
            return new ActivityStyleStockOutCrtnBinding((LinearLayout) rootView, btnBack, layHeader2, layTitle2,
                    lstCrtn, textView34, txtAgent, txtCrtnQty, txtPoNo);
        }
        // getResourceName turns the int id into its package:type/entry form. For example, if
        // lst_crtn is absent, the message ends in id/lst_crtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
