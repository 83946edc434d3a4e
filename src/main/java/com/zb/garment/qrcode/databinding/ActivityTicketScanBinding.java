/*
 * Binds the widgets of the activity_ticket_scan layout (a LinearLayout root holding image views,
 * text views and two RecyclerViews) to typed final fields. The inflate methods inflate the layout
 * without attaching it, optionally add it to a parent, and pass the root to bind. bind resolves
 * every field by ID among the root's descendants and throws a NullPointerException naming the
 * first ID it cannot find. A returned binding therefore has every field set, and getRoot yields
 * the LinearLayout root.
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

/**
 * 根据布局文件activity_ticket_scan.xml生成的view binding　类
 * 通过这个操作activity_ticket_scan.xml 各个按钮和文本
 */
public final class ActivityTicketScanBinding implements ViewBinding {
    /**
     * The view that bind was given, cast to LinearLayout only when the binding is built. Unlike
     * the query binding, no public field points at the root; each one is a descendant.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView, as is btnFinish2, while the other btn fields are TextViews, so setText
     * is available only on those TextView buttons.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnDefect;

    @NonNull
    public final TextView btnDel;

    @NonNull
    public final TextView btnExchangeProcedure;

    @NonNull
    public final TextView btnFinish;

    @NonNull
    public final ImageView btnFinish2;

    @NonNull
    public final TextView btnRescan;

    @NonNull
    public final TextView btnSetProcedure;

    @NonNull
    public final LinearLayout layColorSize;

    @NonNull
    public final LinearLayout layFtyRef;

    @NonNull
    public final LinearLayout layTicket;

    @NonNull
    public final RecyclerView lstItem;

    @NonNull
    public final RecyclerView rcyHome;

    @NonNull
    public final TextView txtColor;

    @NonNull
    public final TextView txtFtyNo;

    @NonNull
    public final TextView txtMonthWage;

    @NonNull
    public final TextView txtRefNo;

    @NonNull
    public final TextView txtSize;

    @NonNull
    public final TextView txtTicketNo;

    @NonNull
    public final TextView txtTicketQty;

    @NonNull
    public final TextView txtTodayBundle;

    @NonNull
    public final TextView txtTodayPcs;

    @NonNull
    public final TextView txtTodayWage;

    @NonNull
    public final TextView txtWorkerName;

    @NonNull
    public final TextView txtYesterdayBundle;

    @NonNull
    public final TextView txtYesterdayPcs;

    @NonNull
    public final TextView txtYesterdayWage;

    private ActivityTicketScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnDefect, @NonNull TextView btnDel,
            @NonNull TextView btnExchangeProcedure, @NonNull TextView btnFinish,
            @NonNull ImageView btnFinish2, @NonNull TextView btnRescan,
            @NonNull TextView btnSetProcedure, @NonNull LinearLayout layColorSize,
            @NonNull LinearLayout layFtyRef, @NonNull LinearLayout layTicket,
            @NonNull RecyclerView lstItem, @NonNull RecyclerView rcyHome,
            @NonNull TextView txtColor, @NonNull TextView txtFtyNo, @NonNull TextView txtMonthWage,
            @NonNull TextView txtRefNo, @NonNull TextView txtSize, @NonNull TextView txtTicketNo,
            @NonNull TextView txtTicketQty, @NonNull TextView txtTodayBundle,
            @NonNull TextView txtTodayPcs, @NonNull TextView txtTodayWage,
            @NonNull TextView txtWorkerName, @NonNull TextView txtYesterdayBundle,
            @NonNull TextView txtYesterdayPcs, @NonNull TextView txtYesterdayWage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDefect = btnDefect;
        this.btnDel = btnDel;
        this.btnExchangeProcedure = btnExchangeProcedure;
        this.btnFinish = btnFinish;
        this.btnFinish2 = btnFinish2;
        this.btnRescan = btnRescan;
        this.btnSetProcedure = btnSetProcedure;
        this.layColorSize = layColorSize;
        this.layFtyRef = layFtyRef;
        this.layTicket = layTicket;
        this.lstItem = lstItem;
        this.rcyHome = rcyHome;
        this.txtColor = txtColor;
        this.txtFtyNo = txtFtyNo;
        this.txtMonthWage = txtMonthWage;
        this.txtRefNo = txtRefNo;
        this.txtSize = txtSize;
        this.txtTicketNo = txtTicketNo;
        this.txtTicketQty = txtTicketQty;
        this.txtTodayBundle = txtTodayBundle;
        this.txtTodayPcs = txtTodayPcs;
        this.txtTodayWage = txtTodayWage;
        this.txtWorkerName = txtWorkerName;
        this.txtYesterdayBundle = txtYesterdayBundle;
        this.txtYesterdayPcs = txtYesterdayPcs;
        this.txtYesterdayWage = txtYesterdayWage;
    }

    /**
     * Returns the root as a LinearLayout, so callers can use it that way without casting the View
     * that ViewBinding.getRoot declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_width and layout_height then get no
     * parent-specific LayoutParams until the view is added somewhere.
     */
    @NonNull
    public static ActivityTicketScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the parent must be non-null because it is called directly to
     * add the view. When it is false, the parent only guides how the root's LayoutParams are
     * created.
     */
    @NonNull
    public static ActivityTicketScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the layout's root. With true it would return
        // the parent, which bind would then search and cast to LinearLayout in its place.
        View root = inflater.inflate(R.layout.activity_ticket_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called on a tree inflated by other means, as long as the tree contains every ID
     * below. Lookups run in field order, so when several IDs are absent the exception names
     * whichever comes first in this list.
     */
    @NonNull
    public static ActivityTicketScanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this block skips the return and lands on the throw below. Finishing all
        // lookups returns from inside the block, so the lines after it run only for a missing
        // view.
        missingId: {
            // Setting id before each search leaves the failing ID in place when a break happens.
            id = R.id.btn_back;
            // The generic result is cast to ImageView on assignment. A descendant with this ID
            // that is some other View type fails with ClassCastException rather than reaching the
            // null check.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_defect;
            TextView btnDefect = ViewBindings.findChildViewById(rootView, id);
            if (btnDefect == null) {
                break missingId;
            }

            id = R.id.btn_del;
            TextView btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.btn_exchange_procedure;
            TextView btnExchangeProcedure = ViewBindings.findChildViewById(rootView, id);
            if (btnExchangeProcedure == null) {
                break missingId;
            }

            id = R.id.btn_finish;
            TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.btn_finish2;
            ImageView btnFinish2 = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish2 == null) {
                break missingId;
            }

            id = R.id.btn_rescan;
            TextView btnRescan = ViewBindings.findChildViewById(rootView, id);
            if (btnRescan == null) {
                break missingId;
            }

            id = R.id.btn_set_procedure;
            TextView btnSetProcedure = ViewBindings.findChildViewById(rootView, id);
            if (btnSetProcedure == null) {
                break missingId;
            }

            id = R.id.lay_color_size;
            LinearLayout layColorSize = ViewBindings.findChildViewById(rootView, id);
            if (layColorSize == null) {
                break missingId;
            }

            id = R.id.lay_fty_ref;
            LinearLayout layFtyRef = ViewBindings.findChildViewById(rootView, id);
            if (layFtyRef == null) {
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

            id = R.id.rcy_home;
            RecyclerView rcyHome = ViewBindings.findChildViewById(rootView, id);
            if (rcyHome == null) {
                break missingId;
            }

            id = R.id.txt_color;
            TextView txtColor = ViewBindings.findChildViewById(rootView, id);
            if (txtColor == null) {
                break missingId;
            }

            id = R.id.txt_fty_no;
            TextView txtFtyNo = ViewBindings.findChildViewById(rootView, id);
            if (txtFtyNo == null) {
                break missingId;
            }

            id = R.id.txt_month_wage;
            TextView txtMonthWage = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthWage == null) {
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

            id = R.id.txt_ticket_no;
            TextView txtTicketNo = ViewBindings.findChildViewById(rootView, id);
            if (txtTicketNo == null) {
                break missingId;
            }

            id = R.id.txt_ticket_qty;
            TextView txtTicketQty = ViewBindings.findChildViewById(rootView, id);
            if (txtTicketQty == null) {
                break missingId;
            }

            id = R.id.txt_today_bundle;
            TextView txtTodayBundle = ViewBindings.findChildViewById(rootView, id);
            if (txtTodayBundle == null) {
                break missingId;
            }

            id = R.id.txt_today_pcs;
            TextView txtTodayPcs = ViewBindings.findChildViewById(rootView, id);
            if (txtTodayPcs == null) {
                break missingId;
            }

            id = R.id.txt_today_wage;
            TextView txtTodayWage = ViewBindings.findChildViewById(rootView, id);
            if (txtTodayWage == null) {
                break missingId;
            }

            id = R.id.txt_worker_name;
            TextView txtWorkerName = ViewBindings.findChildViewById(rootView, id);
            if (txtWorkerName == null) {
                break missingId;
            }

            id = R.id.txt_yesterday_bundle;
            TextView txtYesterdayBundle = ViewBindings.findChildViewById(rootView, id);
            if (txtYesterdayBundle == null) {
                break missingId;
            }

            id = R.id.txt_yesterday_pcs;
            TextView txtYesterdayPcs = ViewBindings.findChildViewById(rootView, id);
            if (txtYesterdayPcs == null) {
                break missingId;
            }

            id = R.id.txt_yesterday_wage;
            TextView txtYesterdayWage = ViewBindings.findChildViewById(rootView, id);
            if (txtYesterdayWage == null) {
                break missingId;
            }

            // All lookups succeeded. The root is cast to LinearLayout only now, so a wrong root
            // type surfaces as a ClassCastException after the children were found, not as a
            // missing ID.
            return new ActivityTicketScanBinding((LinearLayout) rootView, btnBack, btnDefect,
                    btnDel, btnExchangeProcedure, btnFinish, btnFinish2, btnRescan,
                    btnSetProcedure, layColorSize, layFtyRef, layTicket, lstItem, rcyHome,
                    txtColor, txtFtyNo, txtMonthWage, txtRefNo, txtSize, txtTicketNo, txtTicketQty,
                    txtTodayBundle, txtTodayPcs, txtTodayWage, txtWorkerName, txtYesterdayBundle,
                    txtYesterdayPcs, txtYesterdayWage);
        }
        // Converts the stored numeric ID into its resource name. For example, a missing
        // txt_worker_name gives a name ending in id/txt_worker_name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with that name. No binding is returned on this path,
        // so callers never see a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
