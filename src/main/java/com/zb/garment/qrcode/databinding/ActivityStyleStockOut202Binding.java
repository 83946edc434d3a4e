/*
 * Wraps one inflated activity_style_stock_out2_02 layout and holds typed references to its root
 * LinearLayout and the child views under it. inflate builds the view tree and passes it to bind,
 * and bind can also be called directly on a tree that already exists. bind looks up each required
 * child by ID in a fixed order. It either returns a fully populated instance or throws, naming the
 * first ID it could not find.
 */
package com.zb.garment.qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.garment.qrcode.R;

public final class ActivityStyleStockOut202Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as the root view, because bind passes the cast root for this parameter
     * instead of looking up a child.
     */
    @NonNull
    public final LinearLayout layCell;

    @NonNull
    public final LinearLayout layQty;

    @NonNull
    public final TextView txtColor;

    @NonNull
    public final TextView txtDate;

    /**
     * Declared and looked up as a LinearLayout. If the view under txt_h_time is some other type,
     * the assignment in bind throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final LinearLayout txtHTime;

    @NonNull
    public final TextView txtQty;

    @NonNull
    public final TextView txtSize;

    @NonNull
    public final TextView txtSortId;

    @NonNull
    public final TextView txtTime;

    private ActivityStyleStockOut202Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
                                            @NonNull LinearLayout layQty, @NonNull TextView txtColor,
                                            @NonNull TextView txtDate, @NonNull LinearLayout txtHTime,
                                            @NonNull TextView txtQty, @NonNull TextView txtSize,
                                            @NonNull TextView txtSortId, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.layCell = layCell;
        this.layQty = layQty;
        this.txtColor = txtColor;
        this.txtDate = txtDate;
        this.txtHTime = txtHTime;
        this.txtQty = txtQty;
        this.txtSize = txtSize;
        this.txtSortId = txtSortId;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStyleStockOut202Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the returned view is the layout's own root, which
     * bind must cast to LinearLayout; attaching is then done by hand. When attachToParent is true,
     * parent must be non-null because it is dereferenced.
     */
    @NonNull
    public static ActivityStyleStockOut202Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_style_stock_out2_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityStyleStockOut202Binding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException before any child
        // lookup runs.
        LinearLayout laySortId = (LinearLayout) rootView;
        // id is reassigned before every lookup, so when a lookup returns null it still holds that
        // view's ID for the error below. For example, if txt_date is absent the chain stops there,
        // the later lookups are skipped, and the message names txt_date.
        int id = R.id.lay_qty;
        LinearLayout layQty = ViewBindings.findChildViewById(rootView, id);
        if (layQty != null) {
            id = R.id.txt_color;
            TextView txtColor = ViewBindings.findChildViewById(rootView, id);
            if (txtColor != null) {
                id = R.id.txt_date;
                TextView txtDate = ViewBindings.findChildViewById(rootView, id);
                if (txtDate != null) {
                    id = R.id.txt_h_time;
                    LinearLayout txtHTime = ViewBindings.findChildViewById(rootView, id);
                    if (txtHTime != null) {
                        id = R.id.txt_qty;
                        TextView txtQty = ViewBindings.findChildViewById(rootView, id);
                        if (txtQty != null) {
                            id = R.id.txt_size;
                            TextView txtSize = ViewBindings.findChildViewById(rootView, id);
                            if (txtSize != null) {
                                id = R.id.txt_sort_id;
                                TextView txtSortId = ViewBindings.findChildViewById(rootView, id);
                                if (txtSortId != null) {
                                    id = R.id.txt_time;
                                    TextView txtTime = ViewBindings.findChildViewById(rootView, id);
                                    if (txtTime != null) {
                                        return new ActivityStyleStockOut202Binding((LinearLayout) rootView, laySortId,
                                                layQty, txtColor, txtDate, txtHTime, txtQty, txtSize, txtSortId, txtTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the numeric ID is turned into its resource
        // name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
