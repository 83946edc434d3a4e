/*
 * Binds the tv_fg_2 layout by finding, below a LinearLayout root, its logo, column-header and
 * header layouts, one auto-scrolling list and three header text views, and holding them in final
 * public fields. Both inflate overloads end in bind, the only caller of the private constructor,
 * which either returns a binding with all references set or throws naming the first missing id.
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
import com.zb.garment.qrcode.utils.AutoScrollRecyleView;
import com.zb.garment.qrcode.utils.MyImageView;

public final class TvFg2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView imgLogo;

    @NonNull
    public final LinearLayout layColumnHeader;

    @NonNull
    public final LinearLayout layHeader;

    @NonNull
    public final AutoScrollRecyleView lstItem;

    @NonNull
    public final TextView txtHeaderLeft;

    @NonNull
    public final TextView txtHeaderMain;

    @NonNull
    public final TextView txtHeaderRight;

    /**
     * Only stores the references; bind has already rejected any null.
     */
    private TvFg2Binding(@NonNull LinearLayout rootView, @NonNull MyImageView imgLogo,
                         @NonNull LinearLayout layColumnHeader, @NonNull LinearLayout layHeader,
                         @NonNull AutoScrollRecyleView lstItem, @NonNull TextView txtHeaderLeft,
                         @NonNull TextView txtHeaderMain, @NonNull TextView txtHeaderRight) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.layColumnHeader = layColumnHeader;
        this.layHeader = layHeader;
        this.lstItem = lstItem;
        this.txtHeaderLeft = txtHeaderLeft;
        this.txtHeaderMain = txtHeaderMain;
        this.txtHeaderRight = txtHeaderRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvFg2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvFg2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Inflates detached and adds the root by hand only when attachToParent is true, so a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.tv_fg_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvFg2Binding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break leaves the labeled block, it
        // names the view that was not found; with lay_header missing, for example, the message
        // names lay_header and the later lookups are skipped.
        int id;
        missingId: {
            // Lookups run in this fixed order, and the first missing view is the only one reported
            // even if several are absent.
            id = R.id.img_logo;
            MyImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.lay_column_header;
            LinearLayout layColumnHeader = ViewBindings.findChildViewById(rootView, id);
            if (layColumnHeader == null) {
                break missingId;
            }

            id = R.id.lay_header;
            LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
            if (layHeader == null) {
                break missingId;
            }

            id = R.id.lst_item;
            // The list is required; a layout variant without lst_item cannot be bound by this
            // class.
            AutoScrollRecyleView lstItem = ViewBindings.findChildViewById(rootView, id);
            if (lstItem == null) {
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

            // The root is cast only here, after all seven lookups succeed, so a non-LinearLayout
            // root that has every child fails with ClassCastException at this point.
            return new TvFg2Binding((LinearLayout) rootView, imgLogo, layColumnHeader, layHeader,
                    lstItem, txtHeaderLeft, txtHeaderMain, txtHeaderRight);
        }
        // Runs only after a break and turns the failing numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
