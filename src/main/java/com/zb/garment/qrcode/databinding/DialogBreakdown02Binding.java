/*
 * Binds the dialog_breakdown_02 layout, whose only required child is the txt_size TextView. bind
 * finds that view under the root, throws naming its ID if it is absent, and casts the root to
 * LinearLayout. With a single lookup there is no labeled block, and the check and throw sit
 * inline.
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

public final class DialogBreakdown02Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final TextView txtSize;

    private DialogBreakdown02Binding(@NonNull LinearLayout rootView, @NonNull TextView txtSize) {
        this.rootView = rootView;
        this.txtSize = txtSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBreakdown02Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBreakdown02Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root. parent is touched only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_breakdown_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBreakdown02Binding bind(@NonNull View rootView) {
        // The one required ID, fixed before the lookup so the error path can name it.
        int id = R.id.txt_size;
        TextView txtSize = ViewBindings.findChildViewById(rootView, id);
        if (txtSize == null) {
            // Reached only when txt_size is absent, and converts the ID into its resource name for
            // the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs only after txt_size is found. A missing ID is therefore reported before a
        // wrong root type would throw ClassCastException.
        return new DialogBreakdown02Binding((LinearLayout) rootView, txtSize);
    }
}
