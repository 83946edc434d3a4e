/*
 * Binds the activity_supply_monitor layout, whose root is a ConstraintLayout, to eight required
 * views: two PieChart charts from the MPAndroidChart library, two AutoScrollRecyleView lists, a
 * LinearLayout and three header TextViews. The inflate methods build the view tree and hand the
 * root to bind. bind finds each view by id, stops at the first one that is absent, and constructs
 * the binding only when all eight are found. After that the fields are final, so callers can use
 * them without checking for null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;

public final class ActivitySupplyMonitorBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which is typed as ConstraintLayout, so callers get the
     * root without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PieChart chart21;

    @NonNull
    public final PieChart chart22;

    @NonNull
    public final LinearLayout layCell;

    @NonNull
    public final AutoScrollRecyleView lstProc1;

    @NonNull
    public final AutoScrollRecyleView lstProc2;

    @NonNull
    public final TextView txtHeaderLeft;

    @NonNull
    public final TextView txtHeaderMain;

    @NonNull
    public final TextView txtHeaderRight;

    /**
     * Only bind calls this private constructor, and it does so after every view has been confirmed
     * non-null.
     */
    private ActivitySupplyMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull PieChart chart21,
            @NonNull PieChart chart22, @NonNull LinearLayout layCell, @NonNull AutoScrollRecyleView lstProc1,
            @NonNull AutoScrollRecyleView lstProc2, @NonNull TextView txtHeaderLeft, @NonNull TextView txtHeaderMain,
            @NonNull TextView txtHeaderRight) {
        this.rootView = rootView;
        this.chart21 = chart21;
        this.chart22 = chart22;
        this.layCell = layCell;
        this.lstProc1 = lstProc1;
        this.lstProc2 = lstProc2;
        this.txtHeaderLeft = txtHeaderLeft;
        this.txtHeaderMain = txtHeaderMain;
        this.txtHeaderRight = txtHeaderRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySupplyMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root keeps default layout params and is not added to
        // any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySupplyMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; the parent, if given, only supplies layout params.
        // With attachToParent true the parent must be non-null, otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_supply_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupplyMonitorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Worked case: if lay_cell is absent, chart21 and chart22 are found first, then id is set
        // to R.id.lay_cell and the null check leaves the block. The later lists and headers are
        // never searched, and the exception names lay_cell.
        missingId: {
            id = R.id.chart21;
            PieChart chart21 = ViewBindings.findChildViewById(rootView, id);
            if (chart21 == null) {
                break missingId;
            }

            id = R.id.chart22;
            PieChart chart22 = ViewBindings.findChildViewById(rootView, id);
            if (chart22 == null) {
                break missingId;
            }

            id = R.id.lay_cell;
            LinearLayout layCell = ViewBindings.findChildViewById(rootView, id);
            if (layCell == null) {
                break missingId;
            }

            id = R.id.lst_proc1;
            AutoScrollRecyleView lstProc1 = ViewBindings.findChildViewById(rootView, id);
            if (lstProc1 == null) {
                break missingId;
            }

            id = R.id.lst_proc2;
            AutoScrollRecyleView lstProc2 = ViewBindings.findChildViewById(rootView, id);
            if (lstProc2 == null) {
                break missingId;
            }

            id = R.id.txt_header_left;
            TextView txtHeaderLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderLeft == null) {
                break missingId;
            }

            id = R.id.txt_header_main;
            TextView txtHeaderMain = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderMain == null) {
                break missingId;
            }

            id = R.id.txt_header_right;
            TextView txtHeaderRight = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderRight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivitySupplyMonitorBinding((ConstraintLayout) rootView, chart21, chart22, layCell, lstProc1,
                    lstProc2, txtHeaderLeft, txtHeaderMain, txtHeaderRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null is what keeps the @NonNull promise on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
