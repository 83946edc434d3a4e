/*
 * Binds the dialog_meal_setting layout: two TextViews, two LinearLayouts and a RecyclerView under
 * a LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds the five children in a set order and builds the holder only if all are present. After that
 * the fields never change, and getRoot returns the root.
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

public final class DialogMealSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnFinish;

    @NonNull
    public final LinearLayout layHeader;

    @NonNull
    public final LinearLayout layRow;

    /**
     * Exposed as found; nothing here sets an adapter or layout manager on it, so the caller has
     * to.
     */
    @NonNull
    public final RecyclerView lstItem;

    private DialogMealSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
            @NonNull TextView btnFinish, @NonNull LinearLayout layHeader,
            @NonNull LinearLayout layRow, @NonNull RecyclerView lstItem) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFinish = btnFinish;
        this.layHeader = layHeader;
        this.layRow = layRow;
        this.lstItem = lstItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMealSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMealSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns this layout's root; the parent, when present, only
        // provides layout parameters.
        View root = inflater.inflate(R.layout.dialog_meal_setting, parent, false);
        // A true attachToParent with a null parent makes parent.addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMealSettingBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it below.
        int id;
        // id always holds the lookup being tried, so a break carries the first missing id in the
        // order below.
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_finish;
            TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.lay_header;
            LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
            if (layHeader == null) {
                break missingId;
            }

            id = R.id.lay_row;
            LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
            if (layRow == null) {
                break missingId;
            }

            // Checked last, so lst_item is reported only when btn_back, btn_finish, lay_header and
            // lay_row were all found.
            id = R.id.lst_item;
            RecyclerView lstItem = ViewBindings.findChildViewById(rootView, id);
            if (lstItem == null) {
                break missingId;
            }

            // Casting the root here means a root that is not a LinearLayout throws
            // ClassCastException only after every child was found.
            return new DialogMealSettingBinding((LinearLayout) rootView, btnBack, btnFinish,
                    layHeader, layRow, lstItem);
        }
        // Gives the readable name of the failed id, for example package:id/lay_row when only
        // lay_row is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
