/*
 * Binds the defect_list_item layout. inflate builds the tree, bind finds btn_function and
 * txt_caption by ID, and bind throws naming the first one absent. The root is stored privately for
 * getRoot and again in the public rootView field, so both point at one LinearLayout.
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

public final class DefectListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView_;

    public final TextView btnFunction;

    @NonNull
    public final LinearLayout rootView;

    public final TextView txtCaption;

    private DefectListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFunction,
            @NonNull LinearLayout rootView2, @NonNull TextView txtCaption) {
        this.rootView_ = rootView;
        this.btnFunction = btnFunction;
        this.rootView = rootView2;
        this.txtCaption = txtCaption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DefectListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefectListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false. A caller passing true must
        // also supply a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.defect_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefectListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_function;
            TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
            if (btnFunction == null) {
                break missingId;
            }

            // The root is cast only after btn_function is found. A layout missing that ID is
            // reported as a missing view, not as a ClassCastException.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.txt_caption;
            TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) {
                break missingId;
            }

            return new DefectListItemBinding((LinearLayout) rootView, btnFunction, rootView2,
                    txtCaption);
        }
        // Uses the ID left in id by the failed lookup to build a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
