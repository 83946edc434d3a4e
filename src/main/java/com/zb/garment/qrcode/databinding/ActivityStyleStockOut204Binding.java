/*
 * Binds the activity_style_stock_out2_04 layout, holding its root LinearLayout plus three
 * TextViews that bind finds by ID; inflate calls bind after creating the tree. If any of the three
 * TextViews is missing, bind throws with that view's resource name.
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

public final class ActivityStyleStockOut204Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layCell;

    @NonNull
    public final TextView txtPackNo;

    @NonNull
    public final TextView txtPackQty;

    @NonNull
    public final TextView txtShipTo;

    private ActivityStyleStockOut204Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layCell,
                                            @NonNull TextView txtPackNo, @NonNull TextView txtPackQty,
                                            @NonNull TextView txtShipTo) {
        this.rootView = rootView;
        this.layCell = layCell;
        this.txtPackNo = txtPackNo;
        this.txtPackQty = txtPackQty;
        this.txtShipTo = txtShipTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStyleStockOut204Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStyleStockOut204Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own LinearLayout rather than parent,
        // which is what bind casts.
        View root = inflater.inflate(R.layout.activity_style_stock_out2_04, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityStyleStockOut204Binding bind(@NonNull View rootView) {
        // The root doubles as layCell. This cast throws ClassCastException before any lookup if
        // the root is some other view type.
        LinearLayout laySortId = (LinearLayout) rootView;
        // Lookups run in the order txt_pack_no, txt_pack_qty, txt_ship_to, and id holds the ID
        // last tried. For example, a missing txt_pack_qty yields a message naming txt_pack_qty,
        // and txt_ship_to is never searched.
        int id = R.id.txt_pack_no;
        TextView txtPackNo = ViewBindings.findChildViewById(rootView, id);
        if (txtPackNo != null) {
            id = R.id.txt_pack_qty;
            TextView txtPackQty = ViewBindings.findChildViewById(rootView, id);
            if (txtPackQty != null) {
                id = R.id.txt_ship_to;
                TextView txtShipTo = ViewBindings.findChildViewById(rootView, id);
                if (txtShipTo != null) {
                    // Reached only when all three TextViews were found, so every constructor
                    // argument is non-null.
                    return new ActivityStyleStockOut204Binding((LinearLayout) rootView, laySortId, txtPackNo, txtPackQty,
                            txtShipTo);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
